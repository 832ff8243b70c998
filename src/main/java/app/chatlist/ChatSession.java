/*
 * Connects one chat-list entry to its two conversations and to a listener. getChatFor routes chat
 * ids from sync updates to the primary conversation, returned by getState, or to the secondary
 * one, returned by getSession. Unread counts, refreshes and text changes are forwarded to the
 * listener. attach and onPause bracket the active period: attach installs the listener, registers
 * with ChatManager and starts the status updater, and onPause undoes these steps and puts the
 * no-op listener back.
 */
package app.chatlist;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.ProfileDisplay;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ProgramControllerHelper;

import app.chat.sync.ChatChanges;
import app.chat5.ChatPresenter;
import app.chat5.ChatScreen;
import app.presence.PresenceListener;
import chat.message.ChatEntry;

import java.util.concurrent.atomic.AtomicReference;

public class ChatSession implements ChatListHost {
    private final CallConversation primaryChat;
    private StatusUpdater messageSync;
    private final GameConversation secondaryChat;
    private final ChatViewContext context;
    private final UserSessionContext account;
    private volatile ProfileDisplay currentUser;
    /**
     * Starts as the no-op listener and goes back to it in onPause, so notifications outside an
     * attach/onPause period are dropped.
     */
    private AtomicReference<Listener> listenerRef;
    /**
     * Volatile, so a change is seen by threads that call isInitialized or isPaused.
     */
    private volatile boolean initialized;

    ChatSession(UserSessionContext account, ChatViewContext model) {
        this.context = model;
        this.account = account;
        listenerRef = new AtomicReference<>(NoOpListener.INSTANCE);
        primaryChat = new CallConversation(this);
        secondaryChat = new GameConversation(this);
        messageSync = new StatusUpdater(this);
        currentUser = new ProfileDisplay(account, model.getUserProfile());
    }

    private Listener getListener() {
        return listenerRef.get();
    }

    /**
     * Returns null for a null or empty id, or for one that matches neither conversation; the
     * primary conversation is checked first.
     */
    private ConversationPresenter getChatFor(String chatId) {
        if (StringHelper.isNullOrEmpty(chatId))
            return null;
        if (chatId.equals(getState().getChatId()))
            return primaryChat;
        if (chatId.equals(getSession().getChatId()))
            return secondaryChat;
        return null;
    }

    private UserProfile getCurrentUser() {
        // Rebuilds the profile from the context once the current one reports invalid, so callers
        // get a current copy.
        if (!currentUser.isValid()) {
            currentUser = new ProfileDisplay(getAccount(), getContext().getUserProfile());
        }
        return currentUser;
    }

    /**
     * The user the chats are with, as a display profile kept up to date like getCurrentUser.
     */
    ProfileDisplay getPeer() {
        getCurrentUser();
        return currentUser;
    }

    @Override
    public ChatScreen getSession() {
        return secondaryChat;
    }

    @Override
    public ChatPresenter getState() {
        return primaryChat;
    }

    @Override
    public boolean isLoading() {
        return ProgramControllerHelper.getController().isConnected(false);
    }

    @Override
    public boolean isVisible() {
        return getContext().isActive() || getContext().isFocused();
    }

    @Override
    public boolean isEmpty() {
        return getContext().isEmpty();
    }

    /**
     * Blocked when the primary chat with the user carries the blocked flag; false without a chat.
     */
    @Override
    public boolean isBlocked() {
        ChatEntry chat = primaryChat.getChat();
        return chat != null && chat.isBlocked();
    }

    @Override
    public void attach(Listener listener) {
        // A second attach before onPause is ignored and keeps the first listener.
        if (initialized) {
            return;
        }
        // The listener is set before registration and before the status updater starts, so
        // notifications raised from then on reach it. initialized is set last.
        listenerRef.set(listener);
        ChatManager.applyUpdate(this);
        messageSync.start();
        initialized = true;
    }

    @Override
    public UserSessionContext getAccount() {
        return account;
    }

    @Override
    public ChatViewContext getContext() {
        return context;
    }

    boolean hasChatFor(String chatId) {
        return getChatFor(chatId) != null;
    }

    boolean containsUser(String id) {
        return getContext().containsUser(id);
    }

    public void addPresenceListener(PresenceListener listener) {
        getAccount().getPresenceLookup().loadPresence(getContext().getUserId(), listener);
    }

    StatusUpdater getMessageSync() {
        return messageSync;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Paused from onPause until the next attach.
     */
    boolean isPaused() {
        // Also true before the first attach.
        return !initialized;
    }

    boolean isOffline() {
        return ProgramControllerHelper.getController().isOffline();
    }

    @Override
    public void onPause() {
        // Cleared first, so a later attach goes through again.
        initialized = false;
        messageSync.stop();
        ChatManager.applyFinished(this);
        // Restores the no-op listener last, after ChatManager has been told the session finished.
        listenerRef.set(NoOpListener.INSTANCE);
    }

    public void registerUser() {
        ChatManager.sendText(getAccount(), getContext().getUserId());
    }

    void onUnread(int numberOfUnread) {
        getListener().onCountChanged(numberOfUnread);
    }

    void notifyRefresh() {
        getListener().onRefresh();
    }

    void notifyText(String unreadText) {
        getListener().onTextChanged(unreadText);
    }

    void dispatchAction(String chatId, ChatChanges.BundleReader new_last_message) {
        ConversationPresenter chat = getChatFor(chatId);
        if (chat != null) {
            // Updates for unknown chat ids are dropped.
            chat.onPeriodicOutMessageUpdate(new_last_message);
        }
    }

    void refreshUserIfChanged(String id) {
        // Ignores ids not in the context and then the account's own id. Any other user triggers
        // onItemSelected with the refreshed peer profile.
        if (!containsUser(id))
            return;
        if (StringHelper.areEqual(id, getAccount().getUserId())) {
            // updated current user
            return;
        }
        getListener().onItemSelected(getCurrentUser());
    }
}
