/*
 * Matches server confirmations of outgoing items with local records and groups the results per
 * chat. Items are sorted by chat UID, then id, and each is matched to a stored decorator or
 * message. Items whose id is at most the chat's read number are checked against a
 * MessageVisibilityFilter and deleted if listed there; the rest get the server entry as memento
 * and join the chat's OutgoingBatch. Stored messages not yet batched and lacking state bit 1 gain
 * state bit 4 and join too. Batches are then written back, their results collected, and changed
 * chats updated.
 */
package chat.messages;

import android.util.SparseArray;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.MessageDecorator;

import app.account.AccountSession;
import app.chat.sync.ChatMessageDispatcher;
import chat.message.ChatEntry;
import chat.message.ChatMessage;
import chat.message.MessageEntry;
import app.network.AppLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OutgoingMessageProcessor extends ChatMessageMapper {

    public OutgoingMessageProcessor(ChatMessageDispatcher session) {
        super(session);
    }

    // Orders by chat id, then by message id
    private static final Comparator MESSAGE_ORDER = new Comparator() {
        public int compareMessages(MessageEntry lhs, MessageEntry rhs) {
            int result = lhs.getChatId().compareTo(rhs.getChatId());
            if (result == 0) {
                // Subtraction yields the sign of the id difference, e.g. ids 7 and 12 give -5, so
                // 7 sorts first.
                result = lhs.getId().intValue() - rhs.getId().intValue();
            }
            return result;
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareMessages((MessageEntry) o1, (MessageEntry) o2);
        }
    };

    /**
     * Overwrites the local record's chat UID with the server's when the server sent a non-empty
     * one, and returns whichever UID is now set; that UID picks the chat for batching.
     */
    private static String syncChatUid(ChatMessage record, MessageEntry entryRecord) {
        if (!StringHelper.isEmpty(entryRecord.getChatId())) {
            record.setChatUID(entryRecord.getChatId());
        }
        return record.getChatUID();
    }

    private AccountSession getAccountSession() {
        return getSession().getSession();
    }

    /**
     * Decorator types are looked up by thread id in the chat DAO, other types in the entry DAO; a
     * null result means nothing is stored locally, and the item is skipped.
     */
    private ChatMessage selectRepository(int threadId, int messageType) {
        return getFirstAccountState().matches(messageType) ?
                getChatDao().findById(threadId) : getEntryDao().getMessage(threadId);
    }

    /**
     * One batch per local chat id, created with the current account uid on first use and reused
     * for every later item of that chat.
     */
    private OutgoingBatch getOrCreateEntry(SparseArray<OutgoingBatch> batches, ChatEntry entry) {
        OutgoingBatch batch = batches.get(entry.getId());
        if (batch==null){
            batch = new OutgoingBatch(getAccountSession().getAccount().getUid(), entry);
            batches.put(entry.getId(), batch);
        }
        return batch;
    }

    /**
     * For a subtype 4 decorator with delState 1, hides its target (found by chat and parent server
     * id) unless it is already hidden, and returns it for one batched update; otherwise returns
     * null.
     */
    private EntryChatMessage hideReceivedDecorator(MessageDecorator deleteRequest){
        if (deleteRequest.getSubType() == 4 &&
                deleteRequest.getDataModel(false).getDelState() == 1) {
            EntryChatMessage entryChatMessage = getEntryDao().getMessageByServerId(deleteRequest.getChatId(),
                    deleteRequest.getParentId());
            if (entryChatMessage != null && entryChatMessage.getHidden() != 1) {
                entryChatMessage.setHidden(1);
                return entryChatMessage;
            } else
                return null;
        }
        return null;
    }

    /**
     * Returns one result per chat batch written without error; null or empty items give an empty
     * list. An exception outside the per-batch writes is logged and stops processing, and whatever
     * results were gathered are returned.
     */
    public List processOutMessages(List<MessageEntry> items, List<ChatMessage> storedMessages) {
        if (items != null && items.size() != 0) {
            List outputList = new ArrayList<>();
            try {
                ChatEntry entry = null;

                // Sorting keeps items of one chat together, so the chat and its filter are looked
                // up once per run of such items.
                Collections.sort(items, MESSAGE_ORDER);
                SparseArray<OutgoingBatch> entryBatches = new SparseArray<>();
                MessageVisibilityFilter visibilityFilter = MessageVisibilityFilter.PASS_THROUGH;

                List<EntryChatMessage> hiddenHidden = new ArrayList<>();
                for (MessageEntry entryMessage : items) {
                    ChatMessage current = selectRepository(entryMessage.getThreadId(), entryMessage.getType());
                    if (current != null) {
                        String uuid = syncChatUid(current, entryMessage);
                        // A new chat resets the filter. A real filter is built only when this
                        // first item's id is at most the chat's read number, with that id as its
                        // scope, and it then serves every later item of the same chat.
                        if (entry == null || !entry.getChatId().equals(uuid)) {
                            visibilityFilter = MessageVisibilityFilter.PASS_THROUGH;
                            entry = getMessageDao().findChat(uuid, false);
                            if (entryMessage.getId() <= entry.getReadNumber()) {
                                visibilityFilter = new MessageVisibilityFilter(entry.getId(), entryMessage.getId(), getSession().getSession());
                            }
                        }

                        OutgoingBatch batch = getOrCreateEntry(entryBatches, entry);
                        if (getFirstAccountState().matches(current.getType())) {
                            if (visibilityFilter.isChatRecordHidden(entryMessage.getId())) {
                                getChatDao().deleteById(current.getId());
                                batch.addRemoved(current.getId(), current.getType());
                            } else {
                                MessageDecorator decorator = (MessageDecorator) current;
                                current.setMemento(entryMessage);
                                batch.addDecorator(decorator);
                                EntryChatMessage chatRecord = hideReceivedDecorator(decorator);
                                if (chatRecord != null) {
                                    hiddenHidden.add(chatRecord);
                                }
                            }
                        } else {
                            // A listed message is deleted from the entry DAO and from the FTS
                            // index listener before its removal is recorded in the batch.
                            if (visibilityFilter.isEntryHidden(entryMessage.getId())) {
                                getEntryDao().deleteMessage(current.getId());
                                getMemberDao().deleteById(current.getId());
                                batch.addRemoved(current.getId(), current.getType());
                            } else {
                                current.setMemento(entryMessage);
                                batch.addMessage((EntryChatMessage) current);
                            }
                        }
                    }
                }

                if (hiddenHidden.size()>0){
                    getEntryDao().updateMessages(hiddenHidden);
                }

                // Stored messages not already in their chat's batch are added only when state bit
                // 1 is clear, after state bit 4 is set. Types in the second group are ignored, and
                // a batch is created for chats that no item touched.
                for (ChatMessage item : storedMessages){
                    if (!getSecondAccountState().matches(item.getType())) {
                        OutgoingBatch batch = entryBatches.get(item.getChatId());
                        if (!(batch != null && batch.contains(item))) {
                            if ((item.getState() & 1) == 0) {
                                item.addState(4);
                                if (batch == null) {
                                    batch = getOrCreateEntry(entryBatches, getMessageDao().findChat(item.getChatUID(), false));
                                }
                                if (getFirstAccountState().matches(item.getType())) {
                                    batch.addDecorator((MessageDecorator) item);
                                } else {
                                    batch.addMessage((EntryChatMessage) item);
                                }
                            }
                        }
                    }
                }

                // Apply changes
                int size = entryBatches.size();
                List<ChatEntry> chatEntries = new ArrayList<>();
                // Each batch is written and reported inside its own try, so a failure is logged
                // and drops only that chat's result.
                for (int i = 0; i < size; i++) {
                    OutgoingBatch batch = entryBatches.valueAt(i);
                    try {
                        getEntryDao().updateMessages(batch.getMessages());
                        getChatDao().updateAll(batch.getDecorators());
                        if (batch.hasEvent()) {
                            getSession().getEventBus().onMessagesUpdated((List) batch.getEvent().getChatMessages());
                        }

                        if (batch.getChangeCount() != 0) {
                            chatEntries.add(batch.getChatEntry());
                        }
                        outputList.add(batch.getResult());
                    } catch (Exception e) {
                        AppLog.logError("RECEIVE OUT MESSAGES", e);
                    }
                }

                // Chats are updated once, after all batches, and only those whose batch recorded
                // changes.
                if (!chatEntries.isEmpty()) {
                    getMessageDao().updateChats(chatEntries);
                }
            } catch (Exception ex) {
                AppLog.logException(ex);
            }

            return outputList;
        } else {
            return new ArrayList<>();
        }
    }
}
