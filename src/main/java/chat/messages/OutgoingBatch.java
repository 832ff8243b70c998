package chat.messages;

import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.MessageDecorator;

import app.chat.sync.ChatChanges;
import chat.message.ChatEntry;
import chat.message.ChatMessage;
import chat.message.MessageBatch;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * What the server's answer on sent messages changes in one chat: the messages and decorators to
 * rewrite, the ones removed, and the chat changes to broadcast. Items that carry an asset are
 * gathered into one MessageBatch, the event posted on the session's bus.
 */
class OutgoingBatch {
    private final ChatEntry chatEntry;
    private final ChatChanges result;
    private final List<EntryChatMessage> messages = new ArrayList<>();
    private final List<MessageDecorator> decorators = new ArrayList<>();
    private final Set<String> keys = new HashSet<>();
    private MessageBatch event;
    private int changeCount;

    OutgoingBatch(String userUid, ChatEntry chatEntry) {
        this.chatEntry = chatEntry;
        this.result = new ChatChanges(userUid, chatEntry);
    }

    /**
     * A message is known by its type and local id, as decorators and messages have ids of their
     * own tables.
     */
    private static String keyOf(int id, int type) {
        return type + ":" + id;
    }

    private void record(int id, int type) {
        keys.add(keyOf(id, type));
        result.addOutMessage(id);
        changeCount++;
    }

    void addRemoved(int id, int type) {
        record(id, type);
    }

    void addDecorator(MessageDecorator decorator) {
        decorators.add(decorator);
        record(decorator.getId(), decorator.getType());
        if (decorator.hasAsset()) {
            getOrCreateEvent().addDecorator(decorator);
        }
    }

    void addMessage(EntryChatMessage message) {
        messages.add(message);
        record(message.getId(), message.getType());
        if (message.hasAsset()) {
            getOrCreateEvent().addChatMessage(message);
        }
    }

    boolean contains(ChatMessage item) {
        return keys.contains(keyOf(item.getId(), item.getType()));
    }

    private MessageBatch getOrCreateEvent() {
        if (event == null) {
            event = new MessageBatch();
        }
        return event;
    }

    List<EntryChatMessage> getMessages() {
        return messages;
    }

    List<MessageDecorator> getDecorators() {
        return decorators;
    }

    boolean hasEvent() {
        return event != null;
    }

    MessageBatch getEvent() {
        return event;
    }

    int getChangeCount() {
        return changeCount;
    }

    ChatEntry getChatEntry() {
        return chatEntry;
    }

    ChatChanges getResult() {
        return result;
    }
}
