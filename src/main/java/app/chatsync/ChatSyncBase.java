/*
 * Shared base for chat synchronizers. It keeps a user cache keyed by UID, reaches the chat and
 * user repositories through the session cache, and offers static helpers that attach local chat
 * and user ids to incoming receipts and per-user states. syncAndCollect runs the subclass's sync
 * and stores each result's ChatChanges feed, which iterating the instance then returns in order.
 * ChatUpdate wraps one synced chat with its DTO, its feed and an optional ViewState.
 */
package app.chatsync;

import android.text.TextUtils;

import chat.message.ChatEntry;
import chat.message.ChatMember;
import chat.message.ChatState;
import chat.message.ReceiptEntry;
import chat.message.UserChatState;

import com.daltador.alive.common.exceptions.DBaseException;

import app.base.BaseController;

import app.chat.sync.ChatChanges;
import app.chat.sync.ChatMessageDispatcher;

import repository.ChatRepository;
import app.chat.UserRepository;

import users.UserInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class ChatSyncBase extends BaseController implements Iterable {

    private final ChatMessageDispatcher context;
    /**
     * Maps UID to UserInfo and may hold null for UIDs looked up but not found; getUserCache hands
     * out this same map, so callers fill it in place.
     */
    private Map userCache = new HashMap<>();
    /**
     * Feeds build up across syncAndCollect calls and are never cleared here.
     */
    private List syncedFeeds = new ArrayList<>();
    private Map pendingChats = new HashMap<>();

    public ChatSyncBase(ChatMessageDispatcher context) {
        super(context.getSession());
        this.context = context;
    }

    /**
     * Receipts whose key maps to no user are dropped. The kept receipt objects are modified in
     * place with the local chat and user ids, and the LastViewId of an existing member is
     * refreshed from them.
     */
    protected static List linkUsers(ChatEntry chat, chat.message.ChatUpdate update, Map users) {
        List receipts = update.getReceipts().getReceipts();
        List links = new ArrayList(receipts.size());
        for (Object rawReceipt : receipts) {
            ReceiptEntry receipt = (ReceiptEntry) rawReceipt;
            UserInfo u = (UserInfo) users.get(receipt.getKey());
            if (u != null) {
                receipt.setChatId(chat.getId());
                receipt.setUserId(u.getId());
                links.add(receipt);
                ChatMember item = chat.getItem(u.getUid());
                if (item != null) {
                    item.LastViewId = receipt.getLastViewId();
                }
            }
        }
        return links;
    }

    /**
     * Any parse failure is caught and yields an empty map, so malformed data behaves like no
     * per-user states at all.
     */
    public static Map parseLinkData(chat.message.ChatUpdate update) {
        String data = update.getData();
        Map links;
        if (!TextUtils.isEmpty(data)) {
            try {
                ChatState state = new ChatState(data);
                links = state.getUserStates();
            } catch (Exception e) {
                links = new HashMap();
            }
        } else {
            links = new HashMap();
        }
        return links;
    }

    /**
     * Returns null, not an empty list, when there are no states; otherwise it returns the states
     * of the given users, filled in place with chat id, user id and UID.
     */
    public static List linkRecords(ChatEntry chat, Collection users, Map states) {
        List links = null;
        if ((states != null) && (states.size() > 0)) {
            links = new ArrayList(states.size());
            for (Object o : users) {
                UserInfo user = (UserInfo) o;
                UserChatState state = (UserChatState) states.get(user.getUid());
                if (state != null) {
                    state.setChatId(chat.getId());
                    state.setUserId(user.getId());
                    state.setName(user.getUid());
                    links.add(state);
                }
            }
        }
        return links;
    }

    /**
     * Walks the states rather than the users, dropping any state whose UID has no user in the map,
     * and always returns a list, possibly empty.
     */
    protected static List linkEntries(ChatEntry chat, Map users, Map linkMap) {
        List links = new ArrayList(linkMap.size());
        for (Iterator iterator = linkMap.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iterator.next();
            UserInfo user = (UserInfo) users.get(entry.getKey());
            if (user != null) {
                UserChatState state = (UserChatState) entry.getValue();
                state.setChatId(chat.getId());
                state.setUserId(user.getId());
                state.setName(user.getUid());
                links.add(state);
            }
        }

        return links;
    }

    /**
     * A null result from sync is passed through and records no feeds.
     */
    public List syncAndCollect(List updates) throws DBaseException {
        List synced = sync(updates);
        if (synced != null) {
            for (Iterator iterator = synced.iterator(); iterator.hasNext(); ) {
                ChatUpdate cu = (ChatUpdate) iterator.next();
                syncedFeeds.add(cu.feed);
            }
        }
        return synced;
    }

    abstract public boolean isChanged();

    abstract protected List sync(List updates) throws DBaseException;

    protected ChatEntry findChat(String updateChatId) {
        return chatRepository().findChat(updateChatId, true);
    }

    protected ChatMessageDispatcher getContext() {
        return context;
    }

    public Map getUserCache() {
        return userCache;
    }

    @Override
    public Iterator iterator() {
        return syncedFeeds.iterator();
    }

    protected ChatRepository chatRepository() {
        return getCache().getChatRepository();
    }

    protected UserRepository userRepository() {
        return getCache().getUserRepository();
    }



    /**
     * Immutable pair of a last view id and an unread flag, attached to a ChatUpdate.
     */
    public static class ViewState {

        public final int lastViewId;
        public final boolean unread;

        public ViewState(int lastViewId, boolean unread) {
            this.lastViewId = lastViewId;
            this.unread = unread;
        }

    }

    public static class ChatUpdate {

        public final chat.message.ChatUpdate dto;
        public final ChatEntry chat;
        ChatChanges feed;
        private ViewState viewState;

        ChatUpdate(String back, ChatEntry chat, chat.message.ChatUpdate c, Collection users) {
            this.dto = c;
            this.chat = chat;
            // The feed is built from the account name and the chat; sendToFeed adds flags to it
            // and getMessages returns its user ids.
            this.feed = new ChatChanges(back, chat);
        }


        public void sendToFeed(int changes) {
            feed.addFlag(changes);
        }

        public ViewState getViewState() {
            return viewState;
        }

        public void setViewState(int lastViewId, boolean unread) {
            viewState =
                    new ViewState(lastViewId,
                            unread
                    );
        }

        public Iterable getMessages() {
            return feed.getUserIds();
        }

    }
}
