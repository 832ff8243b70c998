/*
 * Stores one chat's batch of received messages, splitting each entry by type into a plain message
 * or a decorator. Plain messages are collected in a map keyed by server id and inserted in date
 * order before any decorator is processed. That map is then passed to processDecorators, so a
 * decorator can reach a target from the same batch without a query. Changed targets are written
 * back. Messages from other users that are not service messages go to the notifier unless the chat
 * is blocked.
 */
package chat.messages;

import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.MessageDecorator;

import users.UserInfo;
import app.chat.sync.ChatMessageDispatcher;
import chat.message.ChatEntry;
import chat.message.ChatMessage;
import chat.message.MessageEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IncomingMessageHandler extends ChatMessageMapper {

    public IncomingMessageHandler(ChatMessageDispatcher session) {
        super(session);
    }

    /**
     * Does nothing when chatEntry is null or the list is null or empty. skipIds holds server ids
     * to leave out. usersMap is keyed by the entry's user id string, and entries whose sender is
     * missing from it are dropped without notice.
     */
    public void saveIncomingMessages(ChatEntry chatEntry, Map<String, UserInfo> usersMap,
                                     List<MessageEntry> messageEntries, String myUuid, Set<Integer> skipIds) throws DBaseException {
        if (chatEntry != null && messageEntries != null &&
                messageEntries.size() != 0) {
            List<MessageDecorator> deleteRecords = new ArrayList<>();
            List<EntryChatMessage> notifyRecords = new ArrayList<>();
            Map<Integer, EntryChatMessage> tempMap = new HashMap<>();

            UserInfo sender;
            for (MessageEntry entryMessage : messageEntries) {
                if (getSecondAccountState().matches(entryMessage.getType()) ||
                        skipIds.contains(entryMessage.getId())) {
                    continue;
                }
                sender = usersMap.get(entryMessage.getUserId());
                if (sender != null) {
                    if (getFirstAccountState().matches(entryMessage.getType())) {
                        deleteRecords.add(buildDecorator(chatEntry, sender.getId(), entryMessage, myUuid));
                    } else {
                        EntryChatMessage chatMessage = buildEntryMessage(chatEntry, sender.getId(), entryMessage, myUuid);
                        applyVisibility(chatMessage, entryMessage);
                        // Keyed by server message id, so a later entry with the same id replaces
                        // the earlier one and only one copy is inserted.
                        tempMap.put(chatMessage.getMessageId(), chatMessage);
                        if (!chatMessage.isService() && !sender.getUid().equals(myUuid)) {
                            notifyRecords.add(chatMessage);
                        }
                        // A partial message gets a nanoTime timestamp and is queued as deferred on
                        // the dispatcher's out queue; a later subtype 8 decorator clears the flag
                        // and resets this timestamp to 0.
                        if (chatMessage.isPartial()) {
                            chatMessage.getDataModel(false).setTimestamp(System.nanoTime());
                            getSession().getOutQueue().addDeferred(chatMessage);
                        }
                    }
                }
            }
            if (!tempMap.isEmpty()) {
                List<EntryChatMessage> entryChatMessages = new ArrayList<>(tempMap.values());
                Collections.sort(entryChatMessages, ChatMessage.DATE_ORDER);
                getDataStore().getEntryDao().insertMessages(entryChatMessages);
            }

            if (deleteRecords.size() > 0) {
                // Runs after the insert, so decorators are applied only once their same-batch
                // targets have been stored.
                List<EntryChatMessage> dirty = processDecorators(deleteRecords, tempMap);
                if (dirty.size() > 0) {
                    getDataStore().getEntryDao().updateMessages(dirty);
                }
            }

            if (notifyRecords.size() > 0 && !chatEntry.isBlocked()) {
                getSession().getSession().getNotifier().showNotifications(chatEntry, notifyRecords, usersMap);
            }
        }
    }
}
