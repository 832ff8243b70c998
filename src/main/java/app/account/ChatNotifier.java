package app.account;

/**
 * Refreshes what the app shows of the chats after a sync.
 */
public interface ChatNotifier {

    void update();
}
