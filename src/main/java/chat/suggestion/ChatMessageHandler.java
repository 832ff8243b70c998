/*
 * Routes handler messages to a game-suggestion listener: what code 0 reports a dismissal, code 1
 * passes the id from arg1 with the entry from obj, and other codes are ignored.
 */
package chat.suggestion;

import android.os.Handler;
import android.os.Message;

import com.daltador.chat.entities.EntryChatMessage;

public class ChatMessageHandler extends Handler {
    private GameSuggestionListener listener;

    public void setListener(GameSuggestionListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                if (listener != null) {
                    listener.onSuggestionDismissed();
                }
                break;
            }
            case 1: {
                if (listener != null) {
                    int messageId = msg.arg1;
                    // For code 1, obj must hold an EntryChatMessage, or the cast throws
                    // ClassCastException on the handler's thread.
                    EntryChatMessage entry = (EntryChatMessage) msg.obj;
                    listener.onSuggestionMessage(messageId, entry);
                }
                break;
            }
        }
    }
}
