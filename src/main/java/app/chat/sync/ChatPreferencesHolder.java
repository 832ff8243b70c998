/*
 * Mutable holder for one ChatOptions, which stays null until assigned.
 */
package app.chat.sync;

public class ChatPreferencesHolder {
    ChatOptions preferences;

    public ChatOptions getPreferences() {
        return preferences;
    }

    public void setPreferences(ChatOptions preferences) {
        this.preferences = preferences;
    }
}
