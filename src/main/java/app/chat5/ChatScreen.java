/*
 * Extends ChatHost with a listener hook for a game finish type, a suggestion source and an enabled
 * flag.
 */
package app.chat5;

import app.content.ChatCellLayouts;
import chat.suggestion.SuggestionSource;

public interface ChatScreen extends ChatHost {
    void attachListener(ChatCellLayouts.GameFinishType gameFinishType);

    SuggestionSource getSettings();

    boolean isEnabled();
}
