/*
 * Creates a chat on the server from a ChatRequest and mirrors the result into the local chat
 * repository. createChat checks the token and participant count, sends the participant uids, and
 * checks the returned update's type against resolveFlag before using it. If a local chat with the
 * returned id already exists, it is updated in place. Otherwise insertChat builds a new ChatEntry,
 * stores it, inserts user links and per-user states, and sets flags for the signed-in account.
 * Every failure, including a thrown exception, yields NO_ID instead of propagating.
 */
package app.chat.sync;

import android.text.TextUtils;

import app.chatsync.ChatListSync;
import app.chatsync.ChatSyncBase;
import app.network.AppLog;
import app.response2.SingleMomentResponse;
import app.account.AccountSession;
import users.UserInfo;
import chat.message.ChatEntry;
import chat.message.ChatRequest;
import chat.message.ChatUpdate;
import chat.message.UserChatState;
import com.daltador.alive.common.exceptions.DBaseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateChatTask extends SyncTask
{
    /**
     * Null sentinel returned by createChat on each failure path, so callers have to null-check the
     * result.
     */
    public static final String NO_ID = (String)null;

    public CreateChatTask(SyncService engine)
    {
        super("createChat", engine);
    }

    /**
     * Returns 1 as soon as any id belongs to the signed-in session, otherwise the given flag
     * unchanged. For example, ids [a, self] with flag 0 give 1, and ids [a, b] with flag 0 give 0.
     */
    private static int resolveFlag(AccountSession session, List<String> items, int flag)
    {
        //1 if the current user is among the items
        for (String name : items)
        {
            if (session.isSelf(name))
                return 1;
        }

        return flag;
    }

    private static List<String> extractUserIds(List<UserInfo> users)
    {
        // Keeps input order, so the id list lines up index for index with request.items.
        List<String> ids = new ArrayList<>();

        for (UserInfo user : users)
        {
            ids.add(user.getUid());
        }

        return ids;
    }

    protected String createChat(ChatRequest request)
    {
        try
        {
            SyncService engine = (SyncService)getEngine();

            String token = engine.getToken();
            if (TextUtils.isEmpty(token))
            {
                // Short pause before giving up when no token is set yet; the caller receives NO_ID
                // either way.
                Thread.sleep(200);
                return NO_ID;
            }

            final int size = request.items.size();
            // Fewer than two participants is rejected before any network call.
            if (size < 2)
                return NO_ID;

            List<String> users = extractUserIds(request.items);

            SingleMomentResponse response = getConnection().getApiClient().createChat(token, request, users);

            if (response == null || response.getError() != 0)
                return NO_ID;

            ChatUpdate update = response.getMoment();
            // The returned type has to equal 1 when the current user is among the participants,
            // and request.chatId otherwise. Any other value, or a missing update, is treated as
            // failure.
            if ((update == null) || (update.getType().intValue()) != resolveFlag(getConnection(), users, request.chatId))
                return NO_ID;

            ChatEntry chat = findChatById(update.getChatId());
            if (chat != null)
            {
                // Merges the server fields into the existing row before persisting it.
                chat.applyUpdate(update);
                getConnection().getDatabase().getChatRepository().updateChat(chat);
            }
            else
            {
                // request.user becomes the parent of the new chat, and request.items supply the
                // link rows.
                chat = insertChat(update, request.user, request.items);
            }

            return chat != null ? chat.getChatId() : NO_ID;
        }
        catch (Exception ex)
        {
            AppLog.logException(ex);
        }

        return NO_ID;
    }


    /**
     * Fills a ChatEntry from the server update and saves it before writing the links and user
     * states, which refer to chat.getId().
     */
    private ChatEntry insertChat(ChatUpdate items, UserInfo user, List<UserInfo> users) throws DBaseException
    {
        if (items == null)
            return null;

        String update = items.getChatId();

        ChatEntry chat = new ChatEntry();

        chat.setParentId(user.getId());

        chat.setChatIdString(update);
        chat.setDate(items.getDate());
        chat.setType(items.getType());
        chat.setName(items.getType2());
        chat.setVersion(items.getVersion());

        chat.setLanguage(getConnection().getLocaleInfo().getDefault());
        chat.applyUpdate(items);

        getConnection().getDatabase().getChatRepository().saveChatUser(chat);

        // Per-user states keyed by uid, parsed from the update. When the map is null or empty,
        // only the links are written.
        Map map = ChatSyncBase.parseLinkData(items);

        List links = ChatListSync.buildLinks(chat, items, users, map, getConnection().getLocaleInfo().getDefault());
        getConnection().getDatabase().getChatRepository().insertUserLinks(links);

        if ((map != null) && map.size() > 0)
        {
            String owner = getConnection().getAccount().getUid();

            for (UserInfo preference : users)
            {
                UserChatState link = (UserChatState)map.get(preference.getUid());
                if (link != null)
                {
                    link.setName(preference.getUid());
                    link.setChatId(chat.getId());
                    link.setUserId(preference.getId());

                    int permission = link.getPermission();

                    // Permission 1 sets no flag. Any other permission is applied to the chat's
                    // flags, but only for the entry whose uid matches the signed-in account.
                    if (permission != 1)
                    {
                        if (preference.getUid().equals(owner))
                            getState().setFlag(chat, permission, true);
                    }
                }
            }

            // Writes every parsed state, including entries for uids not in users; those keep
            // whatever chat and user ids they were parsed with.
            getConnection().getDatabase().getChatRepository().updateUserStates(map.values());
        }


        return chat;
    }


    private ChatEntry findChatById(String id)
    {
        return getConnection().getDatabase().getChatRepository().findChat(id, false);
    }

    @Override
    protected Object process(Object parameter)
    {
        return createChat((ChatRequest) parameter);
    }
}
