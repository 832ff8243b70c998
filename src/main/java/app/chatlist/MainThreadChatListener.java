/*
 * Wraps a conversation view so that every callback runs on the account handler's thread and the
 * view is held only weakly. Each public callback hands a private helper to runOnMain. When the
 * helper runs, it looks up the view and calls the method matching the public callback, falling
 * back to a no-op view once the real one has been collected. Callers obtain instances through
 * wrap.
 */
package app.chatlist;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.UserSessionContext;

import java.lang.ref.WeakReference;

import app.chat5.ChatHost;
import app.chat5.ChatMessageContainer;
import chat.state.ChatState;

public class MainThreadChatListener implements ConversationPresenter.ConversationView {
    /**
     * Shared fallback used when the weak reference is empty.
     */
    private final static ConversationPresenter.ConversationView NO_OP = new NoOpChatListener();
    /**
     * Weak, so queued callbacks do not keep the view reachable.
     */
    private final WeakReference<ConversationPresenter.ConversationView> listenerRef;
    private final UserSessionContext account;

    private MainThreadChatListener(UserSessionContext account, ConversationPresenter.ConversationView chatListener) {
        this.account = account;
        this.listenerRef = new WeakReference<>(chatListener);
    }

    private ConversationPresenter.ConversationView getListener() {
        // Resolved when the callback runs, so a view collected while a callback waits in the queue
        // gets the no-op instead.
        ConversationPresenter.ConversationView listener = this.listenerRef.get();
        return listener != null ? listener : NO_OP;
    }

    private void onDelete(ChatHost host) {
        getListener().onConversationReady(host);
    }

    private void onEvent(ChatHost host, ChatMessageContainer msg) {
        getListener().onMessageChanged(host, msg);
    }

    private void onStart(ChatHost host) {
        getListener().onConversationAttached(host);
    }

    private void onReady(ChatHost host) {
        getListener().onConversationDetached(host);
    }

    private void onFetched(ChatState response) {
        getListener().onFlagsUpdated(response);
    }

    private void onPagesLoaded(ChatState response) {
        getListener().onMessagesBound(response);
    }

    private void onPageAppended(ChatState response) {
        getListener().onResumeState(response);
    }

    private void onEntry(ChatHost chat) {
        getListener().onViewChanged(chat);
    }

    private void onActionSent(CharSequence title, CharSequence message, Functions.IAction1 result) {
        getListener().showDialog(title, message, result);
    }

    private void onTyping(CharSequence text) {
        getListener().showMessageIfNotEmpty(text);
    }

    private void runOnMain(Functions.IAction runnable) {
        UserSessionContext conManager = this.account;
        // Runs inline when already on the handler's looper thread. From any other thread the call
        // is posted and returns at once, so the callback happens later.
        if (!conManager.getHandler().getHandler().getLooper().isCurrentThread()) {
            conManager.getHandler().post(runnable::run);
        } else {
            runnable.run();
        }
    }

    /**
     * Each call builds a new wrapper around the given view.
     */
    public static ConversationPresenter.ConversationView wrap(UserSessionContext account, ConversationPresenter.ConversationView chatListener) {
        return new MainThreadChatListener(account, chatListener);
    }

    @Override
    public void onConversationAttached(ChatHost host) {
        runOnMain(() -> onStart(host));
    }

    @Override
    public void onMessagesBound(ChatState response) {
        runOnMain(() -> onPagesLoaded(response));
    }

    @Override
    public void onConversationDetached(ChatHost host) {
        runOnMain(() -> onReady(host));
    }

    @Override
    public void onResumeState(ChatState response) {
        runOnMain(() -> onPageAppended(response));
    }

    @Override
    public void onViewChanged(ChatHost host) {
        runOnMain(() -> onEntry(host));
    }

    @Override
    public void onFlagsUpdated(ChatState response) {
        runOnMain(() -> onFetched(response));
    }

    @Override
    public void showMessageIfNotEmpty(CharSequence chat_typing) {
        runOnMain(() -> onTyping(chat_typing));
    }

    @Override
    public void showDialog(CharSequence title, CharSequence message, Functions.IAction1 onClickListener) {
        runOnMain(() -> onActionSent(title, message, onClickListener));
    }

    @Override
    public void onMessageChanged(ChatHost chat, ChatMessageContainer msg) {
        runOnMain(() -> onEvent(chat, msg));
    }

    @Override
    public void onConversationReady(ChatHost host) {
        runOnMain(() -> onDelete(host));
    }
}
