package app.contract;

import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.ui.view.live.LoadType;
import com.tencent.imsdk.v2.V2TIMMessage;

import app.content.ChatRoomMember;
import app.presenter.LifecycleView;
import callbacks.LoadListener;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * Message handling, paging and send all live in one contract, so every implementer must supply
 * each of them.
 */
public interface ChatView extends LifecycleView {
    void addMessage(MessageChatModel messageChatModel);

    /**
     * Returns a raw List built from one message, so the element type is not checked at compile
     * time.
     */
    List buildItems(MessageChatModel messageChatModel);

    /**
     * Subscriptions added to this container can be disposed together; after dispose, later
     * additions are disposed at once.
     */
    CompositeDisposable getDisposables();

    ChatRoomMember getMember();

    String getSessionId();

    boolean isAtBottom();

    boolean isLoading();

    void onLoad(LoadType loadType);

    void onMessageReceived(V2TIMMessage v2TIMMessage);

    void onMessageUpdated(V2TIMMessage v2TIMMessage);

    void onSend(String str);

    void scrollToBottom();

    void setLoadListener(LoadListener loadListener);

    void showError(int code, String str);

    ChatRoomMember getChatInfo();

    List getActionMenu(MessageChatModel messageChatModel);

    void revokeMessage2(MessageChatModel messageChatModel);

    void sendText(String str);

    CompositeDisposable getDisposableSet();

    void addChatListener(LoadListener loadListener);

    void loadHistory(LoadType loadType);

    void loadChatLimit();

    boolean canSend();

    void joinTeam(int i, String str);

    void deleteMessage(V2TIMMessage v2TIMMessage);

    void resendMessage(V2TIMMessage v2TIMMessage);

    boolean isMenuAllowed();
}
