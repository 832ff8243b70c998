/*
 * Runs one poll round against the chat API. It drains queued outgoing messages and pending chat
 * read positions and sends them with the session token. From the response it applies the time
 * offset, deleted rooms, expired messages, per-message errors, outgoing message results, chat list
 * updates and Otfs. Changes are gathered per chat id with mergeChats and broadcast in one batch
 * with saveChats. Outcomes the caller must act on are thrown as ApiException codes, which
 * SyncService.handlePollError routes. The request set through setRequest is what prepare returns.
 */
package app.chat.sync;

import android.text.TextUtils;

import app.account.AccountSession;
import app.chatsync.ChatSyncBase;
import app.common.AppDateFormatter;
import app.network.AppLog;
import app.response2.FeedResponse;
import chat.message.ChatEntry;
import chat.message.ChatMessage;
import chat.message.ChatUpdate;
import chat.message.IntMapEntry;
import chat.messages.OutgoingMessageProcessor;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.chat.api_client.ApiException;
import com.daltador.chat.entities.MessageDecorator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

abstract class PollTask2 extends SyncTask {

    /**
     * When null or without preferences, the poll sends only what is queued.
     */
    private ChatPreferencesHolder request;
    private final OutgoingMessageProcessor messageProcessor;

    /**
     * Chat ids from moments that have no version, filled by collectChatIds and cleared after the
     * follow-up sync at the end of poll.
     */
    private List pendingChatIds = new ArrayList();

    PollTask2(SyncService service) {
        super("poll", service);
        messageProcessor = new OutgoingMessageProcessor(getState());
    }

    @Override
    protected Object process(Object input) throws ApiException {
        return poll((ChatPreferencesHolder)input);
    }

    /**
     * errors maps message uuid to a code. Code 0 keeps the message, and code 2 queues it again
     * while still returning it. Any other code marks the message with state 8, deletes it locally,
     * records its id as an out message in its chat's change set and drops it. For example, codes
     * 0, 2 and 5 on three messages return the first two and delete the third. A message whose
     * handling throws is logged and dropped.
     */
    private List filterMessages(List messages, IntMapEntry errors, Map changeSets) {
        if (errors == null || errors.size() == 0) return messages;

        List filtered = new ArrayList(messages.size());
        ArrayList retryMessages = new ArrayList();

        for (Object rawMessage : messages) {
            ChatMessage message = (ChatMessage) rawMessage;
            try {
                int errorCode = errors.getIntValue(message.getUuid());
                if (errorCode == 0) {
                    filtered.add(message);
                    continue;
                }

                try {
                    String logMessage = String.format(Locale.US,"MESSAGE ERROR (%d): ChatID=%s, UserID=%s", errorCode, message.getChatUID(), message.getUserUID());
                    AppLog.logDebug(logMessage);
                } catch (Exception e) {
                }

                if (errorCode != 2) {
                    message.addState(8);
                    AccountSession session = getConnection();

                    // The change set is looked up by chat UID and, if absent, created from the
                    // repository and stored under the chat entry's id.
                    ChatChanges chg = (ChatChanges)changeSets.get(message.getChatUID());
                    if (chg == null) {
                        ChatEntry chat = session.getDatabase().getChatRepository().findById(message.getChatId());
                        if (chat != null) {
                            chg = new ChatChanges(session.getAccount().getUid(), chat);
                            changeSets.put(chat.getChatId(), chg);
                        }
                    }

                    int messageId;
                    // A decorator is deleted from the chat DAO and reported under its parent's id;
                    // a plain message is deleted from the entry DAO and the full-text index.
                    if (message.isDecorator()) {
                        MessageDecorator decorator = (MessageDecorator)message;
                        session.getDatabase().getChatDao().deleteById(decorator.getId());
                        messageId = decorator.getParentId();
                    } else {
                        session.getDatabase().getEntryDao().deleteMessage(message.getId());
                        session.getDatabase().getFtsIndexListener().deleteById(message.getId());
                        messageId = message.getMessageId();
                    }
                    if (chg != null) {
                        chg.addOutMessage(messageId);
                    }

                    continue;
                }

                retryMessages.add(message);
            } catch (Exception ex) {
                AppLog.logException(ex);
            }
        }

        // Retried messages go back on the outgoing queue and are still passed on to
        // processOutMessages.
        getChatStore().enqueue(retryMessages);
        filtered.addAll(retryMessages);

        return filtered;
    }

    private void collectChatIds(List moments) {
        if (moments.size() > 0) {
            for (Object moment : moments) {
                ChatUpdate update = (ChatUpdate) moment;
                if (update != null && !update.hasVersion()) {
                    pendingChatIds.add(update.getChatId());
                }
            }
        }
    }

    private static boolean hasPendingFlag(ChatPreferencesHolder request) {
        // True only when the preferences mode has bit 1 set.
        return request != null && request.getPreferences() != null && (request.getPreferences().getMode() & 1) != 0;
    }

    /**
     * Does nothing for a null or empty array; otherwise the Otfs are applied to the session and
     * then announced.
     */
    private void applyChanges(JSONArray otfs) {
        if (otfs == null || otfs.length() == 0) return;

        AccountSession session = getConnection();
        session.applyOtfs(otfs);

        ChatBroadcaster settings = getSettings();
        settings.sendOtf();
    }

    protected Void poll(ChatPreferencesHolder request) throws ApiException {
        String sessionToken = ((SyncService)getEngine()).getToken();
        if (StringHelper.isNullOrEmpty(sessionToken)) {
            // A missing token is reported as -4, which handlePollError answers by clearing the
            // token and starting a login.
            throw ApiException.ofMinus4();
        }

        // With preferences this is a full poll. The user is put up for sync and held messages are
        // moved into the pending queue before it is drained.
        if (request != null && request.getPreferences() != null) {
            getState().requestSync().add(((SyncService)getEngine()).getUserInfo().getUid());
            getChatStore().flushPending();
        }

        List pendingMessages = getChatStore().drainPending();

        // Nothing drained, no sync requested and no pending-mode flag gives -3, which makes
        // SyncService cancel the sync. Since nothing was drained, nothing is lost.
        if (pendingMessages.size() <= 0 && !getConnection().getSyncState().isRequested() && !hasPendingFlag(request)) {
            throw ApiException.ofMinus3();
        }

        JSONObject pendingChats = getPendingChats().collectPendingChats();

        FeedResponse response;
        try {
            ChatOptions options = null;
            if (request != null) {
                options = request.getPreferences();
            }
            response = getConnection().getChatApi().poll(pendingMessages, pendingChats, sessionToken, options);
        } catch (Exception ex) {
            // On a transport failure both the messages and the chat ids are queued again, so the
            // next poll resends them.
            AppLog.logException(ex);
            getChatStore().enqueue(pendingMessages);
            getPendingChats().addAllPending(pendingChats);
            throw ApiException.ofMinus1();
        }

        if (response == null || !response.hasBody()) {
            getChatStore().enqueue(pendingMessages);
            getPendingChats().addAllPending(pendingChats);
            throw ApiException.ofMinus1();
        }

        int errorCode = response.getErrorCode();
        if (errorCode != 0) {
            // A server error code queues the messages again and passes the code unchanged to
            // handlePollError.
            getChatStore().enqueue(pendingMessages);
            throw ApiException.ofCode(errorCode);
        }

        int serverDto = response.getDto();
        // The server's Dto value is stored in the settings and also set as the global time offset
        // used for date formatting.
        getConnection().getAppSettings().setDto(serverDto);
        AppDateFormatter.setTimeOffset(serverDto);

        String extraData = response.getText();
        if (!TextUtils.isEmpty(extraData)) {
            getConnection().getAppSettings().setVsTime(extraData);
        }

        Map changeSets = new HashMap();
        // Change sets are merged in a fixed order: deleted rooms, expired messages, message
        // errors, out-message results, then the chat list sync. A later set for the same chat is
        // merged into the earlier one.
        mergeChats(changeSets, getState().collectDeleted(response.getRooms()));

        int momentCount = response.getMomentCount();
        if (momentCount > 0) {
            getConnection().getMomentStore().setUnreadCount(momentCount);
        }

        Iterable expired = getChatStore().drainExpired();
        mergeChats(changeSets, expired);
        collectChatIds(response.getMoments());

        // Filtering must come first, so that failed messages are already deleted and left out when
        // the server's message results are processed.
        pendingMessages = filterMessages(pendingMessages, response.getChatBackground(), changeSets);
        Iterable outChangeSets = messageProcessor.processOutMessages(response.getMessages(), pendingMessages);
        mergeChats(changeSets, outChangeSets);

        ChatSyncBase chatSync = syncMessages(response.getMoments());
        if (chatSync != null) mergeChats(changeSets, chatSync);
        // The broadcast and the Otfs happen before the -5 and -6 checks, so this round's changes
        // are delivered even when the task then ends with an error.
        saveChats(changeSets);
        applyChanges(response.getOtfs());

        if (chatSync != null && chatSync.isChanged()) {
            throw ApiException.ofMinus5();
        }

        // The resync flag is consumed once by moving it from 1 to 0, and the change is reported as
        // -6.
        if (getConnection().getSyncState().getResyncFlag().compareAndSet(1, 0)) {
            throw ApiException.ofMinus6();
        }

        if (pendingChatIds.size() > 0) {
            // The follow-up sync of missing users uses its own map and broadcast, separate from
            // the main batch.
            chatSync = syncMessages(getConnection().getDatabase().getChatRepository().getMissingUsers(getConnection(), pendingChatIds));
            pendingChatIds.clear();
            if (chatSync != null) {
                Map pendingChangeSets = new HashMap();
                mergeChats(pendingChangeSets, chatSync);
                saveChats(pendingChangeSets);
            }
        }

        return null;
    }

    @Override
    public ChatPreferencesHolder prepare() {
        return request;
    }

    public void setRequest(ChatPreferencesHolder value) {
        request = value;
    }
}
