/*
 * Asynchronous presence lookup that reports the result to a listener.
 */
package app.presence;

public interface PresenceLookup {
    void loadPresence(String id, PresenceListener listener);
}
