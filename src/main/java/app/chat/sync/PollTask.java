/*
 * Runs one poll round trip: it sends the drained outgoing items and OTF data, then applies the
 * server's answer to local storage. pollOnce throws an ApiException for each outcome other than
 * plain success. These are minus-4 without a token, minus-3 when there is nothing to send or sync,
 * minus-1 on a transport failure or empty body, the server's code on error, minus-5 when the
 * message sync reports more changes, and minus-6 when a resync was requested. Changes from each
 * step are merged into one map and saved once. Chats whose updates lack a version are collected
 * and synced at the end of the round.
 */
package app.chat.sync;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.chat.api_client.ApiException;
import com.daltador.chat.entities.MessageDecorator;

import app.chatsync.ChatSyncBase;
import app.common.AppDateFormatter;
import app.network.AppLog;
import app.response2.FeedResponse;
import app.account.AccountSession;
import users.UserInfo;
import chat.message.ChatEntry;
import chat.message.ChatMessage;
import chat.message.ChatUpdate;
import chat.message.IntMapEntry;
import chat.messages.OutgoingMessageProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class PollTask extends SyncTask
{
    /**
     * Chat ids from updates without a version. collectPendingIds fills the list, and it is cleared
     * after the follow-up sync at the end of pollOnce.
     */
    private List pendingChatIds = new ArrayList();
    private final OutgoingMessageProcessor poller;
    private ChatPreferencesHolder params;

    PollTask(SyncService engine)
    {
        super("poll", engine);
        poller = new OutgoingMessageProcessor(getState());
    }


    /**
     * Splits sent messages by the server's per-uuid state. State 0 keeps the message. State 2
     * re-queues it in the chat store and appends it after the kept ones. Any other state marks it
     * with 8, deletes its stored row and records its message id in that chat's ChatChanges. With a
     * null or empty error map, the list is returned unchanged.
     */
    private List filterErrors(List<ChatMessage> messages, IntMapEntry errors, Map changesHash)
    {

        if (errors == null || errors.size() == 0)
            return messages;

        final int size = messages.size();
        List result = new ArrayList(size);
        List restore = new ArrayList();

        for (ChatMessage message : messages)
        {
            try
            {
                final int state = errors.getIntValue(message.getUuid());
                switch (state)
                {
                case 0:
                    result.add(message);
                    continue; // all is fine;
                case 2:
                    restore.add(message);
                    break;      // add to store
                default:
                    break ;     // put error to message state
                }

                //mark error

                try
                {
                    AppLog.logDebug(String.format(Locale.US, "MESSAGE ERROR (%d): ChatID=%s, UserID=%s", state, message.getChatUID(), message.getUserUID()));
                }
                catch (Exception ex)
                {
                }

                if (state != 2)
                {
                    message.addState(8);    //mark out message as error

                    //Put the error state to DAO chat and message entries as well

                    AccountSession session = getConnection();
                    // Reuses one ChatChanges per chat uid, creating it from the stored chat on
                    // first use so later merges add to the same entry.
                    ChatChanges changes = (ChatChanges)changesHash.get(message.getChatUID());
                    if (changes == null)
                    {
                        ChatEntry chat = session.getDatabase().getChatRepository().findById(message
                                .getChatId());
                        if (chat != null)
                        {
                            changes = new ChatChanges(session.getAccount().getUid(), chat);
                            changesHash.put(chat.getChatId(), changes);
                        }
                    }

                    int messageId = 0;

                    // A decorator deletes its own row and reports its parent's message id. A plain
                    // message deletes its entry and its search-index row and reports its own id.
                    if (message.isDecorator())
                    {
                        MessageDecorator decorator = (MessageDecorator)message;
                        session.getDatabase().getChatDao().deleteById(decorator.getId());
                        messageId = decorator.getParentId();

                    }
                    else
                    {
                        session.getDatabase().getEntryDao().deleteMessage(message.getId());
                        session.getDatabase().getFtsIndexListener().deleteById(message.getId());
                        messageId = message.getMessageId();
                    }

                    if (changes != null)
                        changes.addOutMessage(messageId);
                }
            }
            catch (Exception ex)
            {
                // A failure on one message is logged and the loop continues; if the state lookup
                // throws, that message ends up in neither list.
                AppLog.logException(ex);
            }

        }


        getChatStore().enqueue(restore);  //restore messages that are not been sent yet
        result.addAll(restore);

        return result;
    }

    private void collectPendingIds(List<ChatUpdate> moments)
    {
        if (moments.size() > 0)
        {
            for (ChatUpdate update : moments)
            {
                if (update == null)
                    continue;

                if (!update.hasVersion())
                    pendingChatIds.add(update.getChatId());
            }
        }
    }

    private static boolean hasSyncFlag(ChatPreferencesHolder params)
    {
        if (params != null && params.getPreferences() != null)
        {
            int mode = params.getPreferences().getMode();
            // Bit 1 of the mode requests a sync even when there is nothing to send. For example,
            // mode 3 has it set and mode 2 does not.
            return (mode & 1) != 0;
        }

        return false;
    }


    private void applySettings(JSONArray objects)
    {
        if (objects == null || objects.length() == 0)
            return ;

        AccountSession session = getConnection();
        session.updateSettings(objects);
        // Sends OTF data after the response settings are applied; skipped when the array is null
        // or empty.
        getSettings().sendOtf();
    }

    protected Void pollOnce(ChatPreferencesHolder params) throws ApiException
    {
        String token = ((SyncService)getEngine()).getToken();
        if (StringHelper.isEmpty(token))
            throw ApiException.ofMinus4();


        if (params != null)
        {
            ChatOptions options = params.getPreferences();
            if (options != null)
            {
                UserInfo info = ((SyncService)getEngine()).getUserInfo();
                getState().requestSync().add(info.getUid());
                // When preferences are present, a sync for the user is queued and pending items
                // are flushed before the drain below.
                getChatStore().flushPending();

            }
        }


        List chatIds = getChatStore().drainPending();
        // Nothing drained, no pending sync flags and no sync bit in the mode means there is
        // nothing to do.
        if (chatIds.size() <= 0 && !getConnection().getSyncFlags().hasPending() && !hasSyncFlag(params))
            throw ApiException.ofMinus3();      //nothing to send and no sync requested

        JSONObject otfData = getPendingChats().collectPendingChats();

        FeedResponse response = null;
        try
        {
            ChatOptions options = (params != null) ? params.getPreferences() : null;
            response = getConnection().getApiClient().poll(chatIds, otfData, token, options);
        }
        catch (Exception ex)
        {
            AppLog.logException(ex);
            // The drained items and OTF data are put back before throwing, so the next poll sends
            // them again.
            getChatStore().enqueue(chatIds);
            getPendingChats().addAllPending(otfData);
            throw ApiException.ofMinus1();
        }


        if (response == null || !response.hasBody())
        {
            getChatStore().enqueue(chatIds);
            getPendingChats().addAllPending(otfData);
            throw ApiException.ofMinus1();
        }

        int error = response.getErrorCode();
        if (error != 0)
        {
            // On a server error the drained items are put back for the next poll.
            getChatStore().enqueue(chatIds);
            throw ApiException.ofCode(error);
        }

        int offset = response.getDto();
        getConnection().getAppSettings().setDto(offset);
        AppDateFormatter.setTimeOffset(offset);

        String importantMessage = response.getText();
        if (!TextUtils.isEmpty(importantMessage))
            getConnection().getAppSettings().setVsTime(importantMessage);


        Map changesHash = new HashMap();


        mergeChats(changesHash, getState().collectDeleted(response.getRooms()));


        int count = response.getMomentCount();
        // A count of zero or less leaves the stored moment count as it was.
        if (count > 0)
            getConnection().getUserState().setMomentCount(count);

        mergeChats(changesHash, getChatStore().drainExpired());


        //remember 'NoVersion' chat entries for later sync
        collectPendingIds(response.getMoments());


        // processOutMessages receives the filtered list, so messages in an error state are left
        // out and re-queued ones are kept.
        chatIds = filterErrors(chatIds, response.getChatBackground(), changesHash);

        mergeChats(changesHash, poller.processOutMessages(response.getMessages(), chatIds));

        ChatSyncBase syncBase = syncMessages(response.getMoments());
        if (syncBase != null)
            mergeChats(changesHash, syncBase);

        saveChats(changesHash);

        applySettings(response.getOtfs());

        if (syncBase != null && syncBase.isChanged())   //need polling
            throw ApiException.ofMinus5();

        // Consumes the resync request (1 becomes 0), so one request yields minus-6 only once.
        if (getConnection().getSyncFlags().getResyncRequest().compareAndSet(1, 0))
            throw ApiException.ofMinus6();


        // Reached only when no earlier exception was thrown. The versionless chats are then loaded
        // from the repository, synced and saved in a separate change map.
        if (pendingChatIds.size() > 0)
        {
            List chatUpdates = getConnection().getDatabase().getChatRepository().getMissingUsers(getConnection(), pendingChatIds);
            ChatSyncBase pendingSync = syncMessages(chatUpdates);
            pendingChatIds.clear();
            if (pendingSync != null)
            {
                Map pendingChanges = new HashMap();
                mergeChats(pendingChanges, pendingSync);
                saveChats(pendingChanges);
            }
        }

        return null;
    }

    @Override
    public ChatPreferencesHolder prepare()
    {
        return params;
    }

    @Override
    protected Object process(Object parameter) throws ApiException
    {
        return pollOnce((ChatPreferencesHolder) parameter);
    }

    public void setParams(ChatPreferencesHolder params)
    {
        this.params = params;
    }
}
