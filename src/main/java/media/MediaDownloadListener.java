package media;

import java.util.List;

import app.chat.sync.ChatBroadcaster;
import chat.message.ChatMessage;

/**
 * Hears the chat events that concern downloads of message media: messages added or updated, the
 * account switched, and the broadcaster that publishes download progress.
 */
public interface MediaDownloadListener {

    void setBroadcaster(ChatBroadcaster broadcaster);

    void onMessagesUpdated(List messages);

    void onAccountChanged(String accountKey);

    void onMessageAdded(ChatMessage message);
}
