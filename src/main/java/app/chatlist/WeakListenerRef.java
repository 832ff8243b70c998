/*
 * Pairs a chat UID key with a weakly held message listener. getListener returns null once the
 * listener has been collected, so callers must check the result.
 */
package app.chatlist;

import java.lang.ref.WeakReference;

class WeakListenerRef {
    private final WeakReference<ChatManager.MessageListener> listenerRef;
    private final String key;

    public WeakListenerRef(String chatUid, ChatManager.MessageListener listener) {
        this.key = chatUid;
        listenerRef = new WeakReference<>(listener);
    }

    public ChatManager.MessageListener getListener() {
        return listenerRef.get();
    }

    public String getKey() {
        return key;
    }
}
