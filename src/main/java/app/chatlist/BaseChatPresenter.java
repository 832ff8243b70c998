/*
 * Holds the state behind one conversation screen: the account's own profile plus the other
 * participants, the current chat entry, and two sets of message UUIDs used for highlighting and
 * first-sight checks. Outgoing messages pass through prepareMessage, which stamps chat and sender
 * ids and records the UUID, and then reach the sync engine's outgoing queue through dispatchEvent.
 * Subclasses supply the chat through setChat and react in onChatChanged. Most message-building
 * methods need a chat to be set first, because prepareMessage reads it without a null check.
 */
package app.chatlist;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.LanguageHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.ProfileDisplay;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.UserInfo;
import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.MessageDecorator;

import app.chat.entries.ModeType;
import app.chat.sync.PendingChats;
import app.chat5.ChatMessageContainer;
import app.chat5.ChatState;
import app.download3.MediaDownloadManager;
import chat.message.ChatEntry;
import chat.message.ChatMessage;
import chat.message.MessageBatch;
import chat.message.MessageFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public abstract class BaseChatPresenter implements ChatState {
    /**
     * Set only through setChat, which ignores null, so once non-null it stays non-null.
     */
    private ChatEntry chat;
    private final UserSessionContext account;
    /**
     * Profiles keyed by id; getUserById may replace an entry with a fresh copy.
     */
    private final Map<String, UserInfo> usersById;
    /**
     * Participant ids in insertion order. Index 0 holds the account's own profile from the
     * constructor, and addUser neither adds that id again nor adds duplicates.
     */
    private final List<String> userIds;
    /**
     * UUIDs recorded by setInputText; isHighlighted checks outgoing messages against this set.
     */
    private final Set<String> ignoredKeys;
    /**
     * UUIDs seen by isOwnMessage; isProcessed reads the set without adding to it.
     */
    private final Set<String> processedKeys;
    /**
     * Stored by removeFromQueue and returned by getLastMessage.
     */
    private ChatMessageContainer firstMessage;
    /**
     * Stored by markMessageRead and returned by getFirstMessage.
     */
    private ChatMessageContainer latestMessage;

    /**
     * Seeds both the map and the id list with the account's own profile, so getPendingAck works
     * before any user is added.
     */
    public BaseChatPresenter(UserSessionContext account) {
        this.account = account;
        ProfileDisplay primaryAck = new ProfileDisplay(account, account.getAccount());
        usersById = new HashMap<>();
        usersById.put(primaryAck.getId2(), primaryAck);
        userIds = new ArrayList<>();
        userIds.add(0, primaryAck.getId2());
        ignoredKeys = new HashSet<>();
        processedKeys = new HashSet<>();
    }

    /**
     * Returns null for a zero or negative count so that mapNotNull drops it.
     */
    private static Integer toPositiveCount(UserInfo it) {
        int count = it.getCount();
        return count > 0 ? count : null;
    }

    /**
     * Joins the positive counts of all known users with commas. For example, counts 3, 0 and 5
     * give "3,5", in the map's iteration order, which HashMap leaves unspecified. With no positive
     * count the result is an empty text.
     */
    private String joinPositiveCounts() {
        List<Integer> counts = Functions.mapNotNull(usersById.values(), BaseChatPresenter::toPositiveCount);
        return counts.size() > 0 ? TextUtils.join(",", counts) : "";
    }

    private static Boolean isSameId(String id, String id2) {
        return StringHelper.areEqual(id2, id);
    }

    /**
     * Returns the user's country. The id must be in usersById, since getUserById returns null for
     * unknown ids.
     */
    private String getNameById(String userId) {
        return getUserById(userId).getCountry();
    }

    private static String identity(String it) {
        return it;
    }

    /**
     * Also returns the country, with the same need for a known id.
     */
    private String getDisplayNameById(String it) {
        return getUserById(it).getCountry();
    }

    /**
     * Hands the batch to the sync engine's outgoing queue.
     */
    private void dispatchEvent(MessageBatch msg) {
        getAccountSession().getSyncEngine().getState().getOutQueue().submit(msg);
    }

    private ChatMessage createMessageOfType(int type) {
        return createMessage(type, 0, 0);
    }

    /**
     * Builds a data message addressed to every participant id for the current chat, then runs it
     * through prepareMessage; a chat must be set.
     */
    private ChatMessage createMessage(int tag, int subType1, int subType) {
        return prepareMessage(MessageFactory.createDataMessage(tag, subType1, subType, getUserIds(), chat.getChatId()));
    }

    private MediaDownloadManager getMessageService() {
        return getAccountSession().getDownloadManager();
    }

    private List<String> getUserIds() {
        return userIds;
    }

    PendingChats getFeedService() {
        return getAccountSession().getSyncEngine().getState().getEventDispatcher();
    }

    ChatEntry getChat() {
        return chat;
    }

    @Override
    public String getInputText() {
        // Picks a language in three steps: the own profile's interests, then the second
        // participant's country if LanguageUtils accepts it for this session, then the default
        // language. For example, with empty interests and a usable country, the country is
        // returned.
        String interests = getPendingAck().getInterests();
        if (StringHelper.isNullOrEmpty(interests)) {
            UserInfo primary = getPrimaryAck();
            String candidate = primary != null ? primary.getCountry() : null;
            if (candidate != null && LanguageUtils.isLanguageUsable(candidate, getAccountSession())) {
                interests = candidate;
            }
        }
        if (StringHelper.isNullOrEmpty(interests)) interests = LanguageHelper.getDefaultLanguage();
        return interests;
    }

    public int getChatNumericId() {
        // -1 stands for no chat.
        if (chat == null) return -1;
        return chat.getId();
    }

    @Override
    public void setInputText(String text) {
        // Records the text, which prepareMessage passes as a message UUID, so that isHighlighted
        // can match it later; a repeated value is kept once.
        ignoredKeys.add(text);
    }

    UserInfo getUserById(String id) {
        // Returns null for an unknown id. An entry that is no longer valid is replaced in the map
        // by its copy, so later lookups get the copy too.
        UserInfo info = usersById.get(id);
        if (info != null && !info.isValid()) {
            info = info.copy();
            usersById.put(id, info);
        }
        return info;
    }

    int getChatCount() {
        // Without a chat the result is 1. With a chat, the second participant must exist, because
        // getPrimaryAck's result is dereferenced.
        return hasChat() ? getChat().getStateOf(getPrimaryAck().getId2()) : 1;
    }

    public List<String> getUserNames() {
        // Countries of all participants in userIds order, own profile first.
        return Functions.map(userIds, this::getNameById);
    }

    public Map<String, String> getUserNameMap() {
        return Functions.toMap(userIds, BaseChatPresenter::identity, this::getDisplayNameById);
    }

    /**
     * Mutates and returns the same message. It takes the chat UID and numeric id from the current
     * chat and the sender ids from the own profile at index 0. It sets message id -1, so
     * setChatListener skips the message, and number 0. It creates a new UUID only when none is
     * set, then records that UUID for isHighlighted. For a message with an asset, the joined
     * participant counts go into its data model; a JSONException is logged and the message is
     * still returned.
     */
    protected ChatMessage prepareMessage(ChatMessage message) {
        ChatEntry chat = getChat();
        message.setChatUID(chat.getChatId());
        message.setChatId(chat.getId());
        message.setUserId(getPendingAck().getId());
        message.setUserUID(getPendingAck().getId2());
        message.setMessageId(-1);
        message.setMessageNumber(0);
        if (StringHelper.isNullOrEmpty(message.getUuid())) {
            message.setUuid(MessageFactory.buildChatUid(chat.getChatId()));
        }
        setInputText(message.getUuid());
        if (message.hasAsset()) {
            try {
                message.getDataModel(false).setCounts(joinPositiveCounts());
            } catch (JSONException e) {
                LogHelper.error(e);
            }
        }

        return message;
    }

    @Override
    public UserInfo getPendingAck() {
        // The own profile at index 0.
        return getUserById(userIds.get(0));
    }

    @Override
    public void setChatListener(ChatMessage message) {
        // Only messages with a positive id are passed to the download manager, so messages fresh
        // from prepareMessage with id -1 are skipped. Any exception from the cancel is logged, not
        // thrown.
        if (message.getMessageId() > 0) {
            try {
                getMessageService().cancelTask(message);
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }
    }

    @Override
    public boolean isOwnMessage(ChatMessageContainer msg) {
        // Set.add returns true only the first time a UUID is seen. A second call with the same
        // message therefore returns false, and the first call is what makes isProcessed true.
        return processedKeys.add(msg.getUuid());
    }

    @Override
    public ChatMessageContainer getFirstMessage() {
        return latestMessage;
    }

    @Override
    public ChatMessageContainer getLastMessage() {
        return firstMessage;
    }

    @Override
    public void markMessageRead(ChatMessageContainer lastMessage) {
        this.latestMessage = lastMessage;
    }

    @Override
    public String getCursor() {
        return LanguageUtils.getAccountLanguage(getAccountSession());
    }

    protected ChatMessage sendDecoratedMessage(MessageDecorator expression) {
        // The decorator itself is prepared and placed in the batch, so the batch carries the
        // stamped ids; a chat must be set.
        ChatMessage msg = prepareMessage(expression);
        dispatchEvent(new MessageBatch().addDecorator(expression));
        return msg;
    }

    protected ChatMessage sendMessageFromChat(ModeType mode, ChatMessageContainer msg) {
        // The wrapped entry message is prepared before sendEntryMessage adds it to a batch; the
        // mode argument is not read.
        EntryChatMessage opt = msg.getMessage();
        prepareMessage(opt);
        return sendEntryMessage(opt);
    }

    public String getUserProperty(String id) {
        // Returns the user's about text; the id must be known.
        return getUserById(id).getAbout();
    }

    protected void sendMessageWithType(int tag, int subType1, int subType) {
        ChatEntry chat = getChat();
        // Without a chat nothing is built or sent.
        if (chat == null) return;
        dispatchEvent(new MessageBatch().addEntry(createMessage(tag, subType1, subType)));
    }

    public boolean containsUser(String userUid) {
        // Matches any participant, own profile included, using StringHelper's equality.
        return Functions.find(userIds, id -> isSameId(userUid, id)) != null;
    }

    protected EntryChatMessage sendEntryMessage(EntryChatMessage msg) {
        // Sends the chat message together with a newly created type-0 data message in one batch.
        // The passed message is not prepared here, so callers prepare it first, as
        // sendMessageFromChat does.
        dispatchEvent(new MessageBatch().addChatMessage(msg)
                .addEntry(createMessageOfType(0)));
        return msg;
    }

    public UserSessionContext getAccountSession() {
        return account;
    }

    @Override
    public String getChatId() {
        return chat != null ? chat.getChatId() : "";
    }

    public boolean hasChat() {
        return chat != null;
    }

    protected final void setChat(ChatEntry entry) {
        // A null entry is ignored and onChatChanged is not called. Otherwise the chat is stored
        // before the hook runs, so the hook can read getChat.
        if (entry != null) {
            this.chat = entry;
            onChatChanged(entry);
        }
    }

    @Override
    public boolean isMentioned(String userId) {
        // True only for a known user whose profile is verified.
        UserProfile profile = getUserById(userId);
        return profile != null && profile.isVerifiedUser();
    }

    @Override
    public boolean isHighlighted(ChatMessageContainer chatMessage) {
        // Only outgoing messages count, and only those whose UUID went through setInputText, for
        // example via prepareMessage.
        return !chatMessage.isIncoming() && ignoredKeys.contains(chatMessage.getUuid());
    }

    @Override
    public int getStatus() {
        return chat != null ? chat.getMaxNumber() : 1;
    }

    protected void addUser(UserProfileData someUser) {
        // The own profile's id is never added as a participant.
        if (StringHelper.areEqual(userIds.get(0), someUser.getId2())) return;
        // put replaces an existing profile, but the id is appended only when the map had no entry.
        // Repeated calls for user A therefore update the profile while userIds stays [own, A].
        if (usersById.put(someUser.getId2(), new ProfileDisplay(getAccountSession(), someUser)) == null) {
            userIds.add(someUser.getId2());
        }
    }

    public boolean isProcessed(ChatMessageContainer msg) {
        return processedKeys.contains(msg.getUuid());
    }

    public int getChatStatus() {
        return hasChat() ? getChat().getLastItemId() : -1;
    }

    @Override
    public UserInfo getPrimaryAck() {
        // The second id in userIds, the first user added by addUser. With no such user, the
        // default id given to getOrDefault is looked up instead.
        String id = Functions.getOrDefault(userIds, 1, "");
        return getUserById(id);
    }

    protected int getSentCount(String userId) {
        ChatEntry chat = getChat();
        // 0 without a chat.
        return chat != null ? chat.getPermissionOf(userId) : 0;
    }

    /**
     * Called by setChat after a non-null chat is stored.
     */
    protected abstract void onChatChanged(ChatEntry chat);

    @Override
    public void removeFromQueue(ChatMessageContainer msg) {
        this.firstMessage = msg;
    }

    @Override
    public int getCount() {
        // 1 without a chat, like getStatus.
        return chat != null ? chat.getNextStep() : 1;
    }
}
