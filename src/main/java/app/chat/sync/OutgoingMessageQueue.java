/*
 * Feeds outgoing messages into a concurrent pending queue that drainPending empties, and into a
 * deferred list that drainExpired turns into change sets once messages outlive the session's defer
 * timeout. submit hands a batch's chat messages and decorators to a task run through
 * session.execute, which stores the new rows, queues them, fires media events for items with
 * assets and broadcasts per-chat changes; the batch's plain entries are queued on the caller's
 * thread. flushPending rebuilds the pending queue from database rows marked pending, deleting any
 * message whose chat row is gone or which falls within the chat's deleted range.
 */
package app.chat.sync;

import android.util.SparseArray;

import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.MessageDecorator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.account.AccountSession;
import app.network.AppLog;
import app.chat.ChatDatabase;
import chat.message.ChatEntry;
import chat.message.ChatMessage;
import chat.message.MessageBatch;
import chat.message.MessageFlags;

public class OutgoingMessageQueue {
    private final MessageFlags primaryGroup = new MessageFlags(MessageFlags.PRIMARY_TYPES);
    private final MessageFlags secondaryGroup = new MessageFlags(MessageFlags.SECONDARY_TYPES);
    /**
     * Thread-safe queue, filled by submit, enqueue, flushPending and the dispatchResult task, and
     * emptied by drainPending and flushPending.
     */
    private final Queue<ChatMessage> pendingQueue = new ConcurrentLinkedQueue<>();
    /**
     * Holds messages until drainExpired finds them older than the defer timeout.
     */
    private LinkedList<ChatMessage> deferredList = new LinkedList<>();
    private final ChatMessageDispatcher owner;

    public OutgoingMessageQueue(ChatMessageDispatcher chatMessageDispatcher) {
        owner = chatMessageDispatcher;
    }

    private static void enqueueAll(Queue<ChatMessage> queue, Iterable<? extends ChatMessage> items) {
        for(ChatMessage message : items) {
            queue.add(message);
        }
    }

    private ChatMessageDispatcher getOwner() {
        return owner;
    }

    @SuppressWarnings("all")
    private void dispatchResult(final MessageBatch batch) {
        if(!batch.hasAnyItems()) {
            return;
        }
        getSession().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if(batch.hasChatMessages()) {
                        List<EntryChatMessage> newItems = batch.filterNewEntries(batch.getChatMessages());

                        getDatabase().getEntryDao().insertMessages(newItems);
                        enqueueAll(pendingQueue, batch.getChatMessages());

                        Map<String, ChatChanges> changesMap = new HashMap<>();
                        String userUid = getSession().getAccount().getUid();

                        for (EntryChatMessage message : newItems) {
                            if (message.hasAsset()) {
                                getOwner().getEventBus().onMessageAdded(message);
                            }
                            String chatUid = message.getChatUID();
                            // Change sets are built lazily per chat uid, with one lookup per chat;
                            // a message whose chat is missing gets no change flag, even though it
                            // was inserted and queued.
                            ChatChanges changes = changesMap.get(chatUid);
                            if (changes == null) {
                                ChatEntry chatEntry = getDatabase().getChatRepository().findChat(chatUid, false);
                                if (chatEntry == null) {
                                    continue;
                                }
                                changes = new ChatChanges(userUid, chatEntry);
                                changesMap.put(chatUid, changes);
                            }
                            changes.flagEvent(message.getId());
                        }
                        getOwner().getBroadcaster().sendUpdates(changesMap);
                    }
                    if (batch.hasDecorators()) {
                        List<MessageDecorator> newDecorators = batch.filterNewEntries(batch.getDecorators());

                        getDatabase().getChatDao().saveAll(newDecorators);
                        enqueueAll(pendingQueue, batch.getDecoratorsWithoutAsset());
                        for (MessageDecorator decorator : newDecorators) {
                            if (decorator.hasAsset()) {
                                getOwner().getEventBus().onMessageAdded(decorator);
                            }
                        }
                    }
                    if(batch.hasPendingDecorators()) {
                        enqueueAll(pendingQueue, batch.getPendingDecorators());
                    }
                } catch (Exception e) {
                    AppLog.logException(e);
                }
            }
        });
    }

    /**
     * Primary types are removed through the chat dao, as filterDeleted treats them as decorators;
     * others go through the entry dao and are also removed from the search index. Exceptions are
     * logged, not thrown.
     */
    private void handleFailure(ChatMessage message) {
        try {
            if (primaryGroup.contains(message.getType())) {
                getDatabase().getChatDao().deleteById(message.getId());
            } else {
                getDatabase().getEntryDao().deleteMessage(message.getId());
                getDatabase().getFtsIndexListener().deleteById(message.getId());
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * Returns the message if it is still to be sent, or null after deleting it. Chat rows are
     * cached in tempCache for one flush. When deleteTo is above 0, the chat's message with that
     * number marks the deletion point: a decorator is dropped if its parent id is at or below that
     * message's message id, any other message if its own id is at or below that message's id.
     * Example: a marker with id 120 drops an entry with id 118 and keeps 121. If no marker is
     * found, the message is kept.
     */
    private ChatMessage filterDeleted(ChatMessage message, SparseArray<ChatEntry> tempCache, SparseArray<ChatEntry> deletedCache) {
        ChatEntry chatEntry = tempCache.get(message.getChatId());
        if(chatEntry == null) {
            chatEntry = getDatabase().getChatRepository().findById(message.getChatId());
            if(chatEntry == null) {
                handleFailure(message);
                return null;
            } else {
                tempCache.put(chatEntry.getId(), chatEntry);
            }
        }
        int deleteTo = chatEntry.getDeleteTo();
        if(deleteTo > 0) {
            EntryChatMessage lastDeletedMessage = getDatabase().getEntryDao().getMessageByNumber(chatEntry.getId(), deleteTo);
            if(lastDeletedMessage != null) {
                if(primaryGroup.contains(message.getType())) {
                    if(((MessageDecorator)message).getParentId() <= lastDeletedMessage.getMessageId()) {
                        handleFailure(message);
                        return null;
                    }
                } else if(lastDeletedMessage.getId() >= message.getId()){
                    handleFailure(message);
                    return null;
                }
            }
        }
        return message;
    }

    public void submit(MessageBatch batch) {
        if(batch == null) {
            return;
        }
        // dispatchResult only schedules its task, so the entries below can reach the pending queue
        // ahead of this batch's chat messages.
        dispatchResult(batch);
        if(batch.hasEntries()) {
            enqueueAll(pendingQueue, batch.getEntries());
        }
    }

    public void addDeferred(ChatMessage message) {
        // Null messages are ignored.
        if(message != null) {
            deferredList.add(message);
        }
    }

    @SuppressWarnings("all")
    protected Iterable<ChatChanges> drainExpired() {
        Map<String,ChatChanges> chatMap = new HashMap<>();
        try {
            if(deferredList.size() == 0) {
                return new ArrayList<>();
            }
            Iterator<ChatMessage> iterator = deferredList.iterator();
            long cutOff = System.nanoTime();
            AccountSession session = getSession();
            String userUid = session.getAccount().getUid();
            while(iterator.hasNext()) {
                ChatMessage message = iterator.next();
                if((cutOff - message.getDataModel(false).getTimestamp()) > session.getDeferTimeout()) {
                    ChatChanges changes = chatMap.get(message.getChatUID());
                    if(changes == null) {
                        ChatEntry chatEntry = session.getChatDatabase().getChatRepository().findById(message.getChatId());
                        if(chatEntry != null) {
                            changes = new ChatChanges(userUid, chatEntry);
                            chatMap.put(message.getChatUID(), changes);
                        }
                    }
                    if(changes != null) {
                        changes.addOutMessage(message.getMessageId());
                    }
                    iterator.remove();
                }
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }
        return chatMap.values();
    }

    /**
     * Polls until the queue is empty; items added by other threads during the loop may be included
     * or left for the next call.
     */
    public List<ChatMessage> drainPending() {
        List<ChatMessage> result = new ArrayList<>();
        for(;;) {
            ChatMessage message = pendingQueue.poll();
            if(message == null) {
                break;
            }
            result.add(message);
        }
        return result;
    }

    /**
     * Skips secondary-group types and does no database work, unlike submit. An empty collection
     * does nothing; the collection must not be null, since size() is called on it.
     */
    public void enqueue(Collection<? extends ChatMessage> messages) {
        if(messages.size() > 0) {
            for(ChatMessage message : messages) {
                if(!secondaryGroup.contains(message.getType())) {
                    pendingQueue.add(message);
                }
            }
        }
    }

    protected ChatDatabase getDatabase() {
        return getSession().getChatDatabase();
    }

    protected AccountSession getSession() {
        return owner.getSession();
    }

    /**
     * Clears the queue first and then reloads it from the database: pending entries, together with
     * pending decorators that have no asset, are run through filterDeleted. If nothing is pending,
     * the queue is left empty.
     */
    public void flushPending() {
        try {
            pendingQueue.clear();
            List<MessageDecorator> pendingDecorators = new ArrayList<>();
            List<ChatMessage> pendingMessages = new ArrayList<>(getDatabase().getEntryDao().getPendingMessages());
            List<MessageDecorator> decorators = getDatabase().getChatDao().findPending();
            if(decorators.size() > 0) {
                for(MessageDecorator decorator : decorators) {
                    if(decorator.hasAsset()) {
                        pendingDecorators.add(decorator);
                    } else {
                        pendingMessages.add(decorator);
                    }
                }
            }
            if(pendingMessages.isEmpty() && pendingDecorators.isEmpty()) {
                return;
            }
            // Both caches live for one flush only, so a chat row is read from the database at most
            // once per call.
            SparseArray<ChatEntry> tempCache = new SparseArray<>();
            SparseArray<ChatEntry> deletedCache = new SparseArray<>();
            if(!pendingMessages.isEmpty()) {
                List<ChatMessage> filteredMessages = new ArrayList<>(pendingMessages.size());
                for(ChatMessage message : pendingMessages) {
                    if((message = filterDeleted(message, tempCache, deletedCache)) != null) {
                        filteredMessages.add(message);
                    }
                }
                enqueueAll(pendingQueue, filteredMessages);
            }
            if(!pendingDecorators.isEmpty()) {

            }
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }
}
