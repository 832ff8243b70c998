/*
 * Collects outgoing chat data in four separate lists: entries, chat messages, decorators and
 * pending decorators. Each list is created only on its first add, so each getter returns null
 * until something of that kind has been added. The add methods return the batch, so calls can be
 * chained.
 */
package chat.message;

import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.MessageDecorator;

import java.util.ArrayList;
import java.util.List;

public class MessageBatch {

    private List entries;
    private List chatMessages;
    private List decorators;
    private List pendingDecorators;

    public MessageBatch addDecorator(MessageDecorator decorator) {

        if (null == decorators) {
            decorators = new ArrayList();
        }
        decorators.add(decorator);

        return this;
    }

    public MessageBatch addPendingDecorator(MessageDecorator message) {

        if (null == pendingDecorators) {
            pendingDecorators = new ArrayList();
        }
        pendingDecorators.add(message);
        return this;
    }

    public MessageBatch addEntry(ChatMessage message) {

        if (null == entries) {
            entries = new ArrayList();
        }
        entries.add(message);

        return this;
    }

    public MessageBatch addChatMessage(EntryChatMessage message) {

        if (null == chatMessages) {
            chatMessages = new ArrayList();
        }
        chatMessages.add(message);

        return this;
    }

    public Iterable getDecorators() {
        return decorators;
    }

    /**
     * Requires at least one earlier addDecorator call, because iterating the lazily created list
     * while it is still null throws NullPointerException. The result is a new list holding only
     * the decorators whose hasAsset() is false.
     */
    public Iterable getDecoratorsWithoutAsset() {

        List filtered = new ArrayList();
        for (MessageDecorator item : (List<MessageDecorator>) decorators) {
            if (!item.hasAsset()) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    public Iterable getPendingDecorators() {
        return pendingDecorators;
    }

    public Iterable getEntries() {
        return entries;
    }

    /**
     * Works on the given items, not on this batch. It keeps messages whose id is zero or negative,
     * so ids 5, 0 and -1 give [0, -1]. Every element is cast to ChatMessage.
     */
    public List filterNewEntries(Iterable items) {

        List filtered = new ArrayList();
        for (ChatMessage message : (Iterable<ChatMessage>) items) {
            if (message.getId() <= 0) {
                filtered.add(message);
            }
        }
        return filtered;
    }

    public boolean hasDecorators() {
        return null != decorators && !decorators.isEmpty();
    }

    public boolean hasPendingDecorators() {
        return null != pendingDecorators && !pendingDecorators.isEmpty();
    }

    public boolean hasEntries() {
        return null != entries && !entries.isEmpty();
    }

    public boolean hasChatMessages() {
        return null != chatMessages && !chatMessages.isEmpty();
    }

    public Iterable getChatMessages() {
        return chatMessages;
    }

    /**
     * True when there are chat messages, decorators or pending decorators; entries are not counted
     * here.
     */
    public boolean hasAnyItems() {
        return hasChatMessages() || hasDecorators() | hasPendingDecorators();
    }
}
