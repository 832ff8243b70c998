/*
 * Fetches message bodies for a batch of ChatUpdate entries and stores them through
 * IncomingMessageHandler. The batch is set with setMessages, returned by prepare and passed to
 * process. fetchAndStore indexes the requested updates by chat id, so each returned update can be
 * paired with the request that asked for it. The result is true only when the server answers with
 * a body and error code 0, even if no returned chat matched; with no token nothing is sent and the
 * result is false.
 */
package app.chat.sync;

import com.daltador.alive.common.help_classes.StringHelper;
import app.chat.ChatDatabase;
import app.network.AppLog;
import app.response2.FeedResponse;
import chat.message.ChatEntry;
import chat.message.ChatUpdate;
import chat.messages.IncomingMessageHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FetchMessagesTask extends SyncTask
{

    private List messages;

    public FetchMessagesTask(SyncService engine)
    {
        super("fetchMessages", engine);
    }

    protected Boolean fetchAndStore(List messages)
    {
        String token = ((SyncService)getEngine()).getToken();
        boolean result = false;
        if (!StringHelper.isEmpty(token))
        {
            // Keyed by chat id. If two requested updates share a chat id, the later one wins and
            // supplies the user ids passed to the handler.
            Map<String, ChatUpdate> dMap = new HashMap<>();
            for (Object message : messages)
            {
                ChatUpdate update = (ChatUpdate)message;
                dMap.put(update.getChatId(), update);
            }

            try
            {
                FeedResponse response = getConnection().getApiClient().fetchMessages(token, messages);
                if ((response != null) && response.hasBody() && response.getErrorCode() == 0)
                {
                    IncomingMessageHandler handler = new IncomingMessageHandler(getState());
                    String userId = getConnection().getAccount().getUid();

                    ChatDatabase base = getConnection().getDatabase();
                    for (ChatUpdate update : (List<ChatUpdate>) response.getMoments())
                    {
                        ChatUpdate oldUpdate = dMap.get(update.getChatId());
                        // Returned updates for chats that were not requested are skipped, as are
                        // chats not found locally.
                        if (oldUpdate != null)
                        {
                            ChatEntry chat = base.getChatRepository().findChat(update.getChatId(), false);
                            if (chat != null)
                            {
                                // Passes the requested update's user ids, not the response's,
                                // together with the user map for the chat's numeric id.
                                handler.saveIncomingMessages(chat,
                                                             base.getUserRepository().getMapByIntKey(chat.getId()),
                                                             update.getMessages(),
                                                             userId,
                                                             oldUpdate.getUserIds());

                            }
                        }
                    }

                    result = true;
                }
            }
            catch (Exception ex)
            {
                AppLog.logException(ex);
            }

        }

        return result;
    }

    @Override
    public List prepare()
    {
        return messages;
    }

    public void setMessages(List messages)
    {
        this.messages = messages;
    }

    @Override
    protected Object process(Object parameter)
    {
        return fetchAndStore((List) parameter);
    }
}
