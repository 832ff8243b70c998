/*
 * Applies a batch of incoming chat updates to the local store, splitting them into chats not yet
 * stored and chats that already exist. For each update, sync resolves the chat by id and collects
 * member UIDs that have no cached user, then fetches all of them in one repository call before
 * either branch runs. New chats are inserted along with their member links and per-user states.
 * Existing chats get their receipts, missing member links and user states written in bulk. Each
 * processed chat yields a ChatUpdate with its feed flagged, and a changed reset GUID queues the
 * chat for deletion through the dispatcher.
 */
package app.chatsync;

import chat.message.ChatEntry;
import chat.message.ChatMember;
import chat.message.ReceiptEntry;
import chat.message.ReceiptMap;
import chat.message.ResetStateEntry;
import chat.message.UserChatState;

import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.chat.entities.ChatUserLink;

import app.chat.sync.ChatMessageDispatcher;

import app.network.AppLog;

import users.UserInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChatListSync extends ChatSyncBase {


    /**
     * Set to true only when a sync call queues deleted chats, and nothing in this class resets it,
     * so isChanged stays true from then on.
     */
    private boolean changed = false;

    public ChatListSync(ChatMessageDispatcher context) {
        super(context);
    }

    /**
     * Looks up the users of the update that are not cached yet. UIDs not found locally are added to toLoad.
     *
     * @param c - DTO
     * @param u - user UID -> UserInfo
     * @return false if the update lists no users
     */
    private boolean loadMissingUsers(chat.message.ChatUpdate c, Map u, List toLoad) {
        // Member UIDs come from the update's user list, but when the receipt map has more entries
        // its keys are used instead. resolveUsers and syncExistingChats apply the same rule, so
        // all three see the same member set.
        List links = c.getUsers();
        if (links.size() < c.getReceipts().size()) {
            links = c.getReceipts().getReceiptKeys();
        }
        if ((links == null) || (links.isEmpty())) {
            return false;
        }
        for (Iterator iterator = links.iterator(); iterator.hasNext(); ) {
            String UserUID = (String) iterator.next();
            // A UID already present in the map is skipped, even one mapped to null by an earlier
            // lookup, so each UID goes to getUserByName at most once per shared map.
            if (!u.containsKey(UserUID)) {
                UserInfo info = userRepository().getUserByName(UserUID);
                // Null results are stored as well, marking the UID as looked up; only these
                // unresolved UIDs are appended to toLoad for the batched fetch in sync.
                u.put(UserUID, info);
                if (info == null) {
                    toLoad.add(UserUID);
                }
            }
        }
        return true;
    }

    /**
     * Builds a new, not yet stored chat entity from an update, or returns null for a null update.
     */
    private ChatEntry toChat(chat.message.ChatUpdate update) {
        if (update == null) {
            return null;
        }
        String chatId = update.getChatId();
        ChatEntry chat = new ChatEntry();
        chat.setChatIdString(chatId);
        chat.setDate(update.getDate());
        chat.setType(update.getType());
        chat.setName(update.getType2());
        chat.setVersion(update.getVersion());
        chat.setLanguage(getCore().getLocaleInfo().getDefault());
        // applyUpdate runs after the explicit setters, so any field it writes from the update
        // takes precedence over the values set above.
        chat.applyUpdate(update);
        return chat;
    }

    /**
     * Returns null rather than an empty map when nothing needs fetching, which is why sync checks
     * for null before calling putAll.
     */
    private synchronized Map fetchUsers(List toFetch) {
        return toFetch.size() > 0 ? userRepository().getMapByIds(toFetch) : null;
    }

    /**
     * The link starts with empty data and zero state and type; key is stored as the Marker and
     * viewId as LastViewId.
     */
    private static ChatUserLink newChatUserLink(UserInfo u, ChatEntry chat, String key, int viewId, String language) {
        ChatUserLink link = new ChatUserLink();
        link.ChatId = chat.getId();
        link.UserId = u.getId();
        link.Data = "";
        link.State = 0;
        link.Type = 0;
        link.Language = language;
        link.LastViewId = viewId;
        link.Marker = key;
        link.userUID = u.getUid();
        link.chatUID = chat.getChatId();
        return link;
    }

    /**
     * Creates links for the users that are not members of the chat yet and adds them to the chat as members.
     */
    public static List buildLinks(ChatEntry chat,
                                  chat.message.ChatUpdate update,
                                  Collection users,
                                  Map states,
                                  String language) {

        // Without a receipt map an empty list is returned and no members are added to the chat.
        List userLinks = new ArrayList(users.size());
        ReceiptMap receipts = update.getReceipts();
        if (receipts == null) {
            return userLinks;
        }
        for (Iterator userIterator = users.iterator(); userIterator.hasNext(); ) {
            UserInfo user = (UserInfo) userIterator.next();

            // Users who already have a member item are skipped, so calling this again for the same
            // chat adds no duplicate links or items.
            if (chat.getItem(user.getUid()) != null) {
                continue;
            }
            ChatUserLink link;
            ReceiptEntry receipt = receipts.getReceipt(user.getUid());
            // A receipt supplies the marker GUID and last view id; a user without a receipt gets
            // an empty marker and view id 0.
            if (receipt != null) {
                link = newChatUserLink(user, chat, receipt.getGuid(), receipt.getLastViewId(), language);
            } else {
                link = newChatUserLink(user, chat, "", 0, language);
            }
            // ContentFlags are copied only when parsed state exists for the user; otherwise the
            // link keeps the value a new ChatUserLink starts with.
            UserChatState uc = (UserChatState) states.get(user.getUid());
            if (uc != null) {
                link.ContentFlags = uc.getContentFlags();
            }

            userLinks.add(link);
            // The member item mirrors the link, so later getItem calls, including the check above,
            // treat the user as a member.
            ChatMember item = new ChatMember();
            item.ContentFlags = link.ContentFlags;
            item.UserGlobalId = link.userUID;
            item.LastViewId = link.LastViewId;
            item.UserId = link.UserId;

            chat.putItem(item);

        }
        return userLinks;
    }

    /**
     * All or nothing: if any member UID maps to no UserInfo, whether absent or null, the method
     * returns null and the caller skips the whole chat. For UIDs a, b, c with b unresolved the
     * result is null, not a list of a and c.
     */
    private static List resolveUsers(chat.message.ChatUpdate update, Map users) {
        List selectedUsers = new ArrayList();
        List userUIDs = update.getUsers();

        if (userUIDs.size() < update.getReceipts().size()) {
            userUIDs = update.getReceipts().getReceiptKeys();
        }

        for (Iterator iterator = userUIDs.iterator(); iterator.hasNext(); ) {
            String userUID = (String) iterator.next();
            UserInfo u = (UserInfo) users.get(userUID);
            if (u == null) {
                return null;
            }
            else {
                selectedUsers.add(u);
            }
        }
        return selectedUsers;
    }

    private List syncNewChats(final Map chats, final Map updates, final Map users) throws DBaseException {
        List links;
        List chatRecords;
        List resultChats = new ArrayList(chats.size());
        // The callback passed to insertAccepted sets each chat's parent id to the local id of the
        // update author and returns false when that author's UID is not in users.
        chatRepository().insertAccepted(chats.values(), new Functions.IF1() {
            public Boolean matchUser(ChatEntry chat) {
                chat.message.ChatUpdate update = (chat.message.ChatUpdate) updates.get(chat.getChatId());


                // Every chat in chats was created from an update under the same chat id, so this
                // lookup finds its update.
                String user = update.getUserUid();
                UserInfo u = (UserInfo) users.get(user);
                if (u != null) {
                    chat.setParentId(u.getId());
                    return true;
                }
                return false;
            }

            @Override
            public Object call(Object o) {
                return matchUser((ChatEntry) o);
            }
        });


        // The account name is compared with member UIDs below to pick out this account's own
        // state.
        String ourUserID = getCore().getAccount().getName();
        links = new ArrayList();
        chatRecords = new ArrayList();
        Map states;
        List chatUsers;
        for (Iterator iterator = chats.values().iterator(); iterator.hasNext(); ) {
            ChatEntry chat = (ChatEntry) iterator.next();
            chat.message.ChatUpdate update = (chat.message.ChatUpdate) updates.get(chat.getChatId());
            chatUsers = resolveUsers(update, users);
            // A chat with any unresolved member gets no links, no states and no ChatUpdate in the
            // result.
            if (chatUsers == null) {
                continue;
            }
            states = parseLinkData(update);
            // linkRecords returns null when no states were parsed, which the null check below
            // handles.
            List linkRecords = linkRecords(chat, chatUsers, states);
            List buildLinks = buildLinks(chat, update, chatUsers, states, getCore().getLocaleInfo().getDefault());
            links.addAll(buildLinks);
            List usersUID = new ArrayList();
            for (Iterator userIterator = chatUsers.iterator(); userIterator.hasNext(); ) {
                UserInfo u = (UserInfo) userIterator.next();
                usersUID.add(u.getUid());
            }
            ChatUpdate ch = new ChatUpdate(ourUserID, chat, update, usersUID);
            if (linkRecords != null) {
                UserChatState uc;
                for (Iterator s = linkRecords.iterator(); s.hasNext(); ) {
                    uc = (UserChatState) s.next();
                    String userUID = uc.getName();
                    // Only this account's state counts, and only when it has permission two or
                    // three; every other state is skipped.
                    if (!((uc.isPermissionTwo() || uc.isPermissionThree()) && (userUID.equals(ourUserID)))) {
                        continue;
                    }
                    ch.setViewState(
                            uc.getPermission(),
                            true);
                }
                chatRecords.addAll(linkRecords);
            }
            ch.sendToFeed(1);
            resultChats.add(ch);
        }
        // Links and states are written in bulk after all chats are processed; a failure is logged
        // rather than thrown, so the results are returned either way.
        try {
            chatRepository().insertUserLinks(links);
            chatRepository().updateUserStates(chatRecords);
        } catch (Exception e) {
            AppLog.logException(e);
        }
        return resultChats;
    }

    private List syncExistingChats(List chats, final Map updates, Map users, List exists) {

        Map u;
        // Each batch of up to 40 ids collected in sync is fetched through getListByIds, and the
        // returned users are merged into users by UID.
        for (Iterator iterator = exists.iterator(); iterator.hasNext(); ) {
            List batch = (List) iterator.next();
            List l = userRepository().getListByIds(batch);
            for (Iterator userIterator = l.iterator(); userIterator.hasNext(); ) {
                UserInfo user = (UserInfo) userIterator.next();
                users.put(user.getUid(), user);
            }
        }

        List result = new ArrayList();
        try {
            // Chat rows are written first; a failure is logged and the per-chat work still runs.
            chatRepository().updateChats(chats);
        } catch (Exception e) {
            AppLog.logException(e);
        }

        String back = getCore().getAccount().getName();

        List receipts = new ArrayList();
        List userStates = new ArrayList();
        List missingUsers = new ArrayList();
        for (Iterator iterator = chats.iterator(); iterator.hasNext(); ) {
            ChatEntry chat = (ChatEntry) iterator.next();
            chat.message.ChatUpdate update = (chat.message.ChatUpdate) updates.get(chat.getChatId());
            // Receipts of known users come back with their chat and user ids set, and existing
            // members get their LastViewId refreshed.
            List r = linkUsers(chat, update, users);

            receipts.addAll(r);
            u = parseLinkData(update);
            int itemCount = chat.getItemCount();
            // More matched receipts than member items means the member list is incomplete. For
            // example, with 3 matched receipts and 2 items, buildLinks adds only the one user
            // without an item.
            if (r.size() > itemCount) {
                List chatUsers = resolveUsers(update, users);
                if (chatUsers != null) {
                    List buildLinks = buildLinks(chat, update, chatUsers, u, getCore().getLocaleInfo().getDefault());
                    missingUsers.addAll(buildLinks);
                }
            }
            List linkEntries = linkEntries(chat, users, u);
            List memberUIDs = new ArrayList();
            List updateUIDs = update.getUsers();
            if (updateUIDs.size() < update.getReceipts().size()) {
                updateUIDs = update.getReceipts().getReceiptKeys();
            }
            // Unlike resolveUsers, this list just leaves out unresolved UIDs instead of failing
            // the whole chat.
            for (Iterator m = updateUIDs.iterator(); m.hasNext(); ) {
                Object memberUID = m.next();
                if (users.get(memberUID) != null) {
                    memberUIDs.add(memberUID);
                }
            }
            ChatUpdate recent = new ChatUpdate(back, chat, update, memberUIDs);
            for (Iterator s = linkEntries.iterator(); s.hasNext(); ) {
                UserChatState uc = (UserChatState) s.next();
                if (!uc.getName().equals(back)) {
                    continue;
                }
                // The view state is set only when this account's blocked or muted permission
                // differs from the chat's current flag; for example, permission two set while
                // chat.isBlocked() is false.
                if (!(uc.isPermissionTwo() == chat.isBlocked() && uc.isPermissionThree() == chat.isMuted())) {
                    recent.setViewState(
                            uc.getPermission(),
                            true);
                }
            }
            userStates.addAll(linkEntries);
            result.add(recent);
            recent.sendToFeed(1);
            if (linkEntries.isEmpty()) {
                r.isEmpty();
            }
        }

        // Each bulk write runs in its own try, so a failure in one still lets the others run.
        if (!missingUsers.isEmpty()) {
            try {
                chatRepository().insertUserLinks(missingUsers);
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
        if (!receipts.isEmpty()) {
            try {
                chatRepository().updateChatUserLinks(receipts);
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
        if (!userStates.isEmpty()) {
            try {
                chatRepository().updateUserStates(userStates);
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
        return result;
    }

    @Override
    public synchronized List sync(List updates) throws DBaseException {
        //all missing users from all chats for one step update
        if ((updates == null) || (updates.size() == 0)) {
            // Null or empty input yields null, which syncAndCollect treats as nothing synced.
            return null;
        }
        // This is the cache that persists between calls, so users looked up in earlier syncs are
        // reused here.
        Map users = getUserCache();
        Map news = new HashMap();//newly created
        List exists = new ArrayList();
        ArrayList uids = new ArrayList();

        //chat id to update
        Map updateMap = new HashMap(updates.size());
        // Starts with one empty batch so the last-batch lookup below always finds an element.
        List exitsLists = new ArrayList();
        exitsLists.add(new ArrayList());

        List deleted = new ArrayList();

        for (Iterator i = updates.iterator(); i.hasNext(); ) {
            chat.message.ChatUpdate update = (chat.message.ChatUpdate) i.next();
            // Updates without a chat id are logged and dropped before they reach updateMap.
            if (StringHelper.isEmpty(update.getChatId())) {
                AppLog.logWarning("LOST CHAT ID IN : " + update.toString());
                continue;
            }
            // For a repeated chat id the later update replaces the earlier one in updateMap.
            updateMap.put(update.getChatId(), update);
            ChatEntry chat = findChat(update.getChatId());
            if (chat == null) {
                // A new chat is queued only when its update lists members; otherwise it is
                // dropped.
                if (loadMissingUsers(update, users, uids)) {
                    news.put(
                            update.getChatId(),
                            toChat(update));
                }
            } else {

                String resetString = chat.getParameters();
                // The reset check runs only when the update carries parameters. A reset GUID that
                // differs from the stored one queues the chat id for deletion, but the chat is
                // still updated below.
                if (!StringHelper.isEmpty(update.getParameters())) {
                    ResetStateEntry oldState = ResetStateEntry.fromJson(resetString);
                    ResetStateEntry resetState = ResetStateEntry.fromJson(update.getParameters());
                    if (!resetState.getResetGuid().equals(oldState.getResetGuid())) {
                        deleted.add(chat.getChatId());
                    }
                }

                chat.applyUpdate(update);
                exists.add(chat);
                // chat ids are grouped in batches of 40 for the user lookup
                List curBatch = (List) exitsLists.get(exitsLists.size() - 1);



                // A new batch starts once the last one holds 40 ids; 85 existing chats give
                // batches of 40, 40 and 5.
                if (curBatch.size() == 40) {
                    curBatch = new ArrayList(40);
                    exitsLists.add(curBatch);
                }
                curBatch.add(chat.getId());
                // More receipts than member items means members are missing, so their users are
                // loaded for syncExistingChats to build links.
                if (update.getReceipts().size() > chat.getItemCount()) {
                    // обновить таблицу участников чата, она не заполнена корректно
                    loadMissingUsers(update, users, uids);
                }
            }
        }
        // One fetch covers the unknown UIDs gathered from both new and existing chats.
        Map someUsers = fetchUsers(uids);
        if (someUsers != null) {
            users.putAll(someUsers);
        }
        List result = new ArrayList();
        if (news.size() > 0) {
            // New chats are handled before existing ones, so their results come first in the list.
            result.addAll(syncNewChats(news, updateMap, users));
        }
        if (exists.size() > 0) {

            result.addAll(syncExistingChats(exists, updateMap, users, exitsLists));
        }

        //deleted chats!
        if (deleted.size() > 0) {
            getContext().collectDeleted(deleted);
            changed = true;
        }

        return result;
    }

    @Override
    public boolean isChanged() {
        return changed;
    }
}
