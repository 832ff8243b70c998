/*
 * Callback that receives suggestion dismissals and suggestion messages, each message paired with
 * an int and an entry.
 */
package chat.suggestion;

import com.daltador.chat.entities.EntryChatMessage;

public interface GameSuggestionListener {

    void onSuggestionDismissed();

    void onSuggestionMessage(int i, EntryChatMessage entry);
}
