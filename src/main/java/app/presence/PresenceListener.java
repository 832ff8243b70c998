/*
 * Receives a presence result. The default does nothing, so subclasses override onPresence, which
 * PresenceFetcher calls on its background thread.
 */
package app.presence;

public abstract class PresenceListener {
    public void onPresence(PresenceStatus presenceStatus) {
    }
}
