package app.chatlist;

import com.daltador.alive.entities.profile.UserSessionContext;

import app.chat5.ChatPresenter;
import app.chat5.ChatScreen;

/**
 * The chat list of one user as the dialogues screen drives it: its two conversations, its state,
 * and a listener that hears of changes between attach and onPause.
 */
public interface ChatListHost extends ChatEvent {

    /** The secondary conversation. */
    ChatScreen getSession();

    /** The primary conversation. */
    ChatPresenter getState();

    boolean isLoading();

    boolean isVisible();

    boolean isEmpty();

    void attach(Listener listener);

    UserSessionContext getAccount();

    ChatViewContext getContext();

    void onPause();

    interface Listener {
        void onRefresh();

        void onItemSelected(UserProfile item);

        void onTextChanged(String text);

        void onCountChanged(int count);
    }
}
