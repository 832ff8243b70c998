/*
 * Listener that ignores every event. ChatSession holds INSTANCE while it is not attached, so its
 * notifications go nowhere.
 */
package app.chatlist;

public class NoOpListener implements ChatListHost.Listener {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public void onRefresh() {
    }

    @Override
    public void onItemSelected(UserProfile info) {
    }

    @Override
    public void onTextChanged(String unreadText) {
    }

    @Override
    public void onCountChanged(int data) {
    }
}
