/*
 * Wraps a chat list listener so that each callback is reposted to the profile's handler. The
 * wrapped listener is held weakly, and once it is collected, calls go to the shared no-op EMPTY
 * instead. Callbacks are dropped entirely when the profile is not active at posting time.
 */
package app.chatlist;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.UserSessionContext;

import java.lang.ref.WeakReference;

public class WeakCallbackDispatcher implements ChatListHost.Listener {
    public static final NoOpListener EMPTY;

    static {
        EMPTY = new NoOpListener();
    }

    /**
     * Weak, so the dispatcher does not keep the listener alive; the caller must hold its own
     * strong reference or callbacks reach EMPTY.
     */
    private final WeakReference listenerRef;
    private final UserSessionContext profile;

    private WeakCallbackDispatcher(UserSessionContext profile, ChatListHost.Listener inner) {
        listenerRef = new WeakReference(inner);
        this.profile = profile;
    }

    private ChatListHost.Listener getListener() {
        ChatListHost.Listener listener = (ChatListHost.Listener) listenerRef.get();
        // Resolved when the posted action runs, so a listener collected after posting gets nothing
        // and EMPTY receives the call.
        return listener == null ? EMPTY : listener;
    }

    private void forwardLevel(int level) {
        getListener().onCountChanged(level);
    }

    private void forwardFinished() {
        getListener().onRefresh();
    }

    private void forwardItem(UserProfile item) {
        getListener().onItemSelected(item);
    }

    private void forwardText(String text) {
        getListener().onTextChanged(text);
    }

    // Posts the action to the profile's handler unless the profile is already released.
    private void postIfAlive(final Functions.IAction action) {
        final UserSessionContext profile = this.profile;
        // Checked once at posting; the action later runs on the handler without checking again.
        if (profile.isActive()) {
            profile.getHandler().post(action::run);
        }
    }

    /**
     * Each call makes a new dispatcher, so wrapping the same listener twice gives two independent
     * wrappers.
     */
    public static ChatListHost.Listener wrap(UserSessionContext profile, ChatListHost.Listener wrapped) {
        return new WeakCallbackDispatcher(profile, wrapped);
    }

    @Override
    public void onRefresh() {
        postIfAlive(() -> forwardFinished());
    }

    @Override
    public void onItemSelected(UserProfile item) {
        postIfAlive(() -> forwardItem(item));
    }

    @Override
    public void onTextChanged(String text) {
        postIfAlive(() -> forwardText(text));
    }

    @Override
    public void onCountChanged(int level) {
        postIfAlive(() -> forwardLevel(level));
    }
}
