/*
 * Conversation view whose callbacks all do nothing. MainThreadChatListener uses one shared
 * instance in place of a view that has been collected, so forwarded callbacks need no null checks.
 */
package app.chatlist;

import com.daltador.alive.common.help_classes.functions.Functions;

import app.chat5.ChatHost;
import app.chat5.ChatMessageContainer;
import chat.state.ChatState;

public class NoOpChatListener implements ConversationPresenter.ConversationView {
    @Override
    public void onConversationAttached(ChatHost host) {

    }

    @Override
    public void onMessagesBound(ChatState response) {

    }

    @Override
    public void onConversationDetached(ChatHost host) {

    }

    @Override
    public void onResumeState(ChatState response) {

    }

    @Override
    public void onViewChanged(ChatHost host) {

    }

    @Override
    public void onFlagsUpdated(ChatState response) {

    }

    @Override
    public void showMessageIfNotEmpty(CharSequence chat_typing) {

    }

    /**
     * The click callback is never invoked.
     */
    @Override
    public void showDialog(CharSequence title, CharSequence message, Functions.IAction1 onClickListener) {

    }

    @Override
    public void onMessageChanged(ChatHost host, ChatMessageContainer msg) {

    }

    @Override
    public void onConversationReady(ChatHost host) {

    }
}
