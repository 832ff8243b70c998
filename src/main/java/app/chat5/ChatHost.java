package app.chat5;

import app.chatlist.ConversationPresenter;
import app.chatlist.UserProfile;
import app.dorbeno.ChatDataSource;
import app.dorbeno.LanguagePickerHost;
import chat.message.ItemInfo;
import chat.state.ChatLastSeenReporter;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.VerificationStatus;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.IModelMessageSingle;
import com.daltador.alive.models.ModelNewMessagesLine;
import media.TextItem;
import media.TimedText;

import org.json.JSONObject;

import session.SessionClient;

/**
 * Declares what a chat host must provide: adding, binding, updating, selecting and removing
 * ChatMessageContainer entries, and reporting chat and view state such as scroll position, paging,
 * typing and connection. It also takes listeners and a filter, and returns a JSONObject from
 * toJson. Because it extends ChatState and SessionClient, an implementation must also supply every
 * method declared there. ChatPresenter and ChatScreen build on this interface.
 */
public interface ChatHost extends ChatState, SessionClient {
    void restoreState();

    /** Lets the peer's pictures show in this chat. */
    void acceptPictures();

    /** Hides the chat from the chat list. */
    void hide();

    /** True once messages of this chat were changed and need saving. */
    boolean hasChanges();

    void appendMessage(IModelMessageSingle iModelMessageSingle, int mode);

    void bindMessage(ChatMessageContainer chatMessageContainer, TextItem textItem);

    void bindView(ChatMessageContainer chatMessageContainer, TimedText timedText);

    boolean canDeleteMessage(ChatMessageContainer chatMessageContainer, int itemType);

    void clearInput();

    void clearMessages();

    boolean containsUser(String userId);

    UserSessionContext getAccountSession();

    /**
     * The other user of the conversation.
     */
    com.daltador.alive.entities.profile.ProfileDisplay getPeer();

    /**
     * This is a separate method from ChatState.getStatus, so an implementing class must provide
     * both.
     */
    int getChatStatus();

    ChatLastSeenReporter getItemFilter();

    long getItemTime(IChatItem iChatItem);

    /**
     * This is separate from ChatState.getCount, and both need an implementation.
     */
    int getMessageCount();

    ChatDataSource getMessageSource();

    UserProfile getMessageView(ChatMessageContainer chatMessageContainer);

    int getScrollOffset();

    /**
     * ChatPresenter redeclares this method with a ChatInputPresenter return type, which Java
     * accepts only while ChatInputPresenter is assignable to LanguagePickerHost, so changing this
     * return type must keep that relation.
     */
    LanguagePickerHost getRenderer();

    int getUnreadCount();

    int getViewMode();

    VerificationStatus getHeaderInfo();

    String getUserProperty(String userId);

    boolean hasChat();

    boolean isActive();

    boolean isConnected();

    boolean isEditing();

    boolean isGame();

    boolean isLoadingMore();

    boolean isPaused();

    boolean isRefreshing();

    boolean isReloading();

    boolean isScrolledUp();

    boolean isTyping();

    void onPause();

    void refreshMessages();

    void removeMessage(ChatMessageContainer chatMessageContainer);

    void reset();

    void scrollToPosition(int position);

    void selectMessage(ChatMessageContainer chatMessageContainer);

    void setAdapterListener(ConversationPresenter.ConversationView conversationView);

    void setFilter(ChatLastSeenReporter chatLastSeenReporter);

    void setMessageListener(ItemInfo itemInfo);

    /**
     * This has the same parameter list as updateMessageState below. Both are separate
     * declarations, and an implementation supplies each.
     */
    void setMessageState(ChatMessageContainer chatMessageContainer, int state);

    void setMode(int mode);

    void showNewMessages(ModelNewMessagesLine modelNewMessagesLine);

    boolean isAtBottom();

    void updateItem(ChatMessageContainer chatMessageContainer, ChatMessageItem chatMessageItem);

    void updateMessageState(ChatMessageContainer chatMessageContainer, int state);

    JSONObject toJson();
}
