/*
 * Presents a one-to-one conversation with a peer: it finds or creates the chat entry for that
 * peer, sends user actions on messages as decorators through the base presenter, and pushes chat
 * state to a ConversationView. setAdapterListener stores the view in an atomic reference, and
 * onPause swaps it for a no-op listener, so callbacks that arrive after a pause reach nothing.
 * Loading, restriction dialogs and view snapshots run on the single executor, while database
 * writes, notification clearing and flag saves run on the pool executor. Actions queued with
 * addPendingAction wait until loadConversation attaches the chat and then run once.
 */
package app.chatlist;

import android.content.Context;

import alive.dao.ChatRoomDao;
import com.daltador.alive.entities.profile.ProfileDisplay;
import alive.dao.ProfileRepository;
import app.chat.entries.ModeType;
import app.chat.sync.ChatChanges;
import app.chat.sync.MessageFlags;
import app.chat3.Message2;
import app.chat5.ChatHost;
import app.chat5.ChatMessageContainer;
import app.chat5.ChatMessageItem;
import app.core.AppContainer;
import app.core.ExecutorPools;
import app.model5.DorbenoModule;
import app.model5.PhraseItem;
import chat.message.ChatEntry;
import chat.message.ChatMember;
import chat.message.ChatMessage;
import chat.message.ChatRequest;
import chat.message.ChatTypes;
import chat.message.ItemInfo;
import chat.message.MessageFactory;
import chat.message.SpecialIds;
import chat.message.UserChatState;
import chat.state.ChatLastSeenReporter;
import chat.state.ChatState;

import com.daltador.alive.R;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.help_classes.AbstractFlags;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.AccountRestrictions;
import com.daltador.alive.entities.profile.ProfileData;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.entities.profile.VersionFeatures;
import com.daltador.alive.help_classes.DateShifter;
import com.daltador.alive.help_classes.DetailsPanel;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.Quota;
import com.daltador.alive.help_classes.VerificationStatus;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.IModelMessageSingle;
import com.daltador.alive.models.ModelNewMessagesLine;
import com.daltador.alive.servers.chat.chat_container.ConversationException;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.MessageDecorator;
import com.daltador.chat.entities.UserState;

import media.TextItem;
import media.TimedText;

import users.UserInfo;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the message cache and the conversation kind; the host session supplies the
 * account, context, peer, pause and offline state and the message sync backend.
 */
public abstract class ConversationPresenter extends BaseChatPresenter implements ChatHost {
    /**
     * Receives everything the presenter produces. Several callbacks, such as onMessagesBound,
     * onResumeState and onFlagsUpdated, are called from executor threads rather than from the
     * caller's thread.
     */
    public interface ConversationView {

        void onFlagsUpdated(ChatState chat);

        void showDialog(CharSequence title, CharSequence message, Functions.IAction1<Context> action);

        void onMessageChanged(ChatHost chat, ChatMessageContainer msg);

        void onConversationAttached(ChatHost chat);

        void showMessageIfNotEmpty(CharSequence message);

        void onResumeState(ChatState state);

        void onMessagesBound(ChatState chat);

        void onConversationDetached(ChatHost chat);

        void onViewChanged(ChatHost chat);

        void onConversationReady(ChatHost chat);
    }

    /**
     * One shared no-op view, installed at construction and on pause, so getView returns a usable
     * object whenever no real view is attached and callers need no null check.
     */
    private static final NoOpChatListener EMPTY_STATE = new NoOpChatListener();
    /**
     * Soft reference to the line that marks where new messages begin; showNewMessages hides the
     * previous line before replacing it, and sendDraft clears it.
     */
    private SoftReference<ModelNewMessagesLine> newMessagesLine = new SoftReference<>(null);
    private final ChatSession host;
    /**
     * Atomic because setAdapterListener and onPause write it, while tasks on both executors read
     * it through getView.
     */
    private AtomicReference<ConversationView> viewRef;
    /**
     * Ids already handed out by getItemTime. The set only grows, so no id is returned twice during
     * this presenter's life.
     */
    private final HashSet<Long> usedIds = new HashSet<>();
    /**
     * Chat date captured at the first onChatChanged and not replaced later; on pause, if the
     * chat's date has moved away from it, saveConversation writes this first value back.
     */
    private String date = null;
    /**
     * Read number at the most recent onChatChanged; reloadMessages clears the chat's notifications
     * only while it still equals the chat's read number.
     */
    private int viewId = -1;
    /**
     * Peer's last viewed id, or -1 when unknown. setAdapterListener sets it, and applyFlags,
     * running on the single executor, only ever raises it.
     */
    private volatile int lastViewedId = -1;
    /**
     * Set by setAdapterListener and cleared in onPause's finally block; onPeriodicOutMessageUpdate
     * drops updates while it is false.
     */
    private volatile boolean resumed;
    /**
     * Set to true whenever this presenter sends content, and not reset anywhere in this class;
     * hasChanges reports it.
     */
    private volatile boolean contentChanged;
    /**
     * Null means nothing is queued, which is also what isReloading checks. addPendingAction fills
     * the list, and takePendingActions or a restriction failure in loadConversation empties it.
     */
    private volatile List<Functions.IAction> pendingActions;
    /**
     * Highest position passed to scrollToPosition; getUnreadCount returns it.
     */
    private int lastItemNumber;
    /**
     * Reporter set through setFilter. It may be null, so every send path checks it before calling
     * sendLastSeen.
     */
    private ChatLastSeenReporter dataSource;
    /**
     * Writer bound to this presenter; bindView passes voice media to it before it builds the audio
     * decorator.
     */
    private final MediaFileWriter listener;


    /**
     * Passes the host's account to the base presenter, starts with the no-op view and adds the
     * current user from the host context.
     */
    ConversationPresenter(ChatSession host) {
        super(host.getAccount());
        this.host = host;
        this.viewRef = new AtomicReference<>(EMPTY_STATE);
        this.listener = new MediaFileWriter(this);
        addUser(host.getContext().getCurrentUser());
    }

    /**
     * Source of the state snapshots used for resume, queries and flag updates; sendDraft resets
     * it.
     */
    abstract ChatStateController getMessageCache();

    /**
     * Updates the chat only when forced or when the item is newer by id or by number. For example,
     * with last item id 10 and max number 50, an item with id 10 and number 51 applies, while id
     * 10 with number 50 applies only if forced. A missing chat or a null item does nothing.
     */
    private void applyMessageItem(ItemInfo item, boolean force) {
        ChatEntry chat = getChat();
        if (chat == null) {
            return;
        }

        if (item != null && (force || chat.getLastItemId() < item.getItemId() || chat.getMaxNumber() < item.getItemNumber())) {
            chat.updateFromItem(item);
            // Marking as read touches the feed service, the chat notifications and the database, so it
            // runs on the pool executor.
            ExecutorPools.poolExecutor.execute(() -> markReadAndSave(chat));
        }
    }

    @Override
    public boolean isPaused() {
        return host.isPaused();
    }


    /**
     * Detaches the view first, so no callback reaches the old view. It then clears notifications
     * if everything was read and runs any pause tasks on the pool executor. The finally block
     * clears resumed even on the early return when no chat is loaded.
     */
    @Override
    public void onPause() {
        viewRef.set(EMPTY_STATE);
        try {
            if (getChat() == null)
                return;
            reloadMessages();
            List<Runnable> task = collectPauseTasks();
            if (task.size() > 0) {
                ExecutorPools.poolExecutor.execute(() -> runAll(task));
            }
        } finally {
            resumed = false;
        }
    }

    /**
     * Errors are only logged, so onPause always reaches its pause tasks and the reset of resumed.
     */
    private void reloadMessages() {
        try {
            ChatEntry chat = getChat();
            if (chat == null)
                return;
            if (viewId == chat.getReadNumber()) {
                getAccountSession().getSyncEngine().getConnection().getNotifier().clearChat(chat.getChatId());
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }


    @Override
    public int getViewMode() {
        // Returns -1 while no chat is loaded.
        return getChat() != null ? getChat().getLastViewNumber() : -1;
    }

    /**
     * Runs loadConversation on the single executor, so it is ordered with the other view work
     * submitted there.
     */
    void scheduleReload() {
        ExecutorPools.getSingleExecutor().submit(this::loadConversation);
    }

    /**
     * Resolves the chat on the calling thread when it is not there yet, as scheduleReload does.
     */
    public void ensureLoaded() {
        if (getChat() == null) {
            loadConversation();
        }
    }

    /**
     * Checks message permission for the peer and kind before any lookup. A refusal drops the
     * queued actions and shows the restriction dialog. Otherwise the chat is found or created,
     * set, and the queued actions run. When no chat results, the queued actions stay queued.
     */
    private void loadConversation() {
        int kind = this.conversationKind();
        try {
            AccountRestrictions.checkMessagePermission(this.getAccountSession(), getPeer(), kind);
        } catch (ConversationException e) {
            this.pendingActions = null;
            this.showRestrictionDialog(ContextHelper.getString(R.string.action_restricted), e.getMessage(), e.getAction());
            return;
        }
        ChatEntry conversation = this.findOrCreateConversation(kind);
        if (conversation != null) {
            this.setChat(conversation);
            notifyAttached(conversation);
        }
    }

    /**
     * Chat type used for the permission check, the local lookup and the creation request.
     */
    abstract int conversationKind();

    @Override
    public int getScrollOffset() {
        return this.lastViewedId;
    }

    // Looks the chat up locally; otherwise tries up to 8 times to create it on the server.
    private ChatEntry findOrCreateConversation(int kind) {
        ChatEntry entry = this.findConversation(this.getPeer().getUid(), kind);
        if (entry == null) {
            String draft = null;
            int retries = 8;
            try {
                // Repeats only while the result is null or empty, so composeMessageText runs at
                // most 8 times and stops at the first non-empty text.
                while (retries > 0 && StringHelper.isNullOrEmpty(draft)) {
                    draft = this.composeMessageText();
                    --retries;
                }
                // If every attempt came back empty, entry stays null and loadConversation leaves
                // the chat unset.
                if (!StringHelper.isNullOrEmpty(draft)) {
                    entry = this.messageStore().findChat(draft, true);
                    // Adds flag 4 to a chat that is not archived and stores the new type. Any
                    // exception in this block is logged, and whatever entry was assigned by then
                    // is returned.
                    if (!entry.isArchived()) {
                        entry.addFlags(4);
                        this.messageStore().updateChatType(entry);
                    }
                }
            } catch (Exception ex) {
                LogHelper.error(ex);
            }
        }
        return entry;
    }

    /**
     * Builds the state sent with a creation request. Timestamps come from the profile tier values,
     * and each user gets a member state with permission 1. The user whose uid equals id
     * contributes only the chat timestamp; every other user also gets a trash state from the
     * account filters and its profile as JSON. A JSON failure is logged and the info is returned
     * without member states.
     */
    private chat.message.ChatState buildChatInfo(String id, ArrayList<UserProfileData> users) {
        chat.message.ChatState info = new chat.message.ChatState();
        DetailsPanel.LinkConfig.ValueSettings variables = AppContainer.getProfileData().getProfileTier().getValues();
        info.setTimestampGroup(variables.getGoodTs());
        info.setTimestampPart(variables.getPerfectTs());
        try {
            List<UserChatState> states = new ArrayList<>(users.size());
            for (UserProfileData user : users) {
                UserChatState entity = new UserChatState();
                entity.setName(user.getUid());
                entity.setPermission(1);
                if (user.getUid().equals(id)) {
                    info.setTimestamp(ProfileUtils.getTimestamp(user));
                } else {
                    int violations;
                    ProfileData profileData;
                    profileData = user.getProfileData();
                    violations = AccountRestrictions.matchesFilter(this.getAccountSession(), profileData, user);
                    // A filter result of 1 becomes 0 when ChatManager reports the user as active.
                    if (violations == 1 && ChatManager.isActive(this.getAccountSession(), user.getUid())) {
                        violations = 0;
                    }
                    entity.setTrashState(violations);
                    if (VersionFeatures.isEnabled()) {
                        // With the version feature enabled, a copy of the profile data is
                        // serialized instead of the object held by the user.
                        profileData = profileData.copy();
                    }
                    entity.setTrashFs(profileData.toJson());
                }
                states.add(entity);
            }
            info.setUserStates(states);
        } catch (JSONException ex) {
            LogHelper.error(ex);
        }
        return info;
    }

    /**
     * Posts the resume snapshot on the single executor; setAdapterListener calls this only when
     * the chat has messages.
     */
    private void scheduleLoad() {
        ExecutorPools.getSingleExecutor().submit(this::applyResume);
    }

    /**
     * Stores a type 4 message for the chat, moves the delete boundary to the max number, drops the
     * new messages line and resets the cache. It then applies the stored message to the chat. The
     * adapter reports the chat's own max number, so the number test alone would never pass, and
     * force makes the update happen.
     */
    private void sendDraft(ChatEntry entry) {
        try {
            EntryChatMessage msg = MessageFactory.createSimpleMessage(4, entry.getChatId());
            ChatMessageContainer container = new ChatMessageContainer(msg);
            persistEntry(ModeType.ZERO, container);
            entry.updateDeleteTo(entry.getMaxNumber());
            this.newMessagesLine.clear();
            this.getMessageCache().reset();
            this.applyMessageItem(new ItemInfoAdapter(this, entry, msg), true);
            this.getView().onConversationAttached(this);
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    /**
     * Sends a message of the given type with modification type 0 and no reference; does nothing
     * before a chat is loaded.
     */
    @Override
    public void setMode(int mode) {
        if (!hasChat()) {
            return;
        }

        sendMessageWithType(mode, 0, 0);
    }

    /**
     * Sends a modification of type 1 that refers to the parent's message number; a parent without
     * a positive number is ignored.
     */
    @Override
    public void appendMessage(IModelMessageSingle parent, int mode) {
        if (!hasChat())
            return;
        if (parent != null && parent.getMessageNumber() > 0) {
            sendMessageWithType(mode, 1, parent.getMessageNumber());
        }
    }

    /**
     * Checked path: a send restriction shows its dialog and the method returns false without
     * adding the decorator.
     */
    private boolean addMessage(ChatMessageContainer root, final MessageDecorator msg) {
        return addMessageInternal(root, msg, false);
    }

    @Override
    public void setMessageListener(ItemInfo item) {
        applyMessageItem(item, false);
    }

    /**
     * Any status other than None blocks sending and shows the matching restriction text.
     */
    boolean canSendMessages() {
        VerificationStatus status = this.currentRestriction();
        if (status != VerificationStatus.None) {
            showSendRestriction(status);
            return false;
        }
        return true;
    }

    /**
     * change set to true skips the restriction check, as updateItem does. Otherwise the order is
     * fixed: hide the new messages line, attach the decorator to its container, then send it.
     */
    private boolean addMessageInternal(ChatMessageContainer messageContainer, final MessageDecorator msg, boolean change) {
        if (!change && !canSendMessages()) {
            return false;
        }


        this.showNewMessages(null);
        messageContainer.addDecorator(msg);
        this.sendDecoratedMessage(msg);
        return true;
    }


    /**
     * Sends the container's message through the base presenter, reports last seen when a reporter
     * is set, marks content as changed and may flag the chat on its first visible message. The
     * base presenter must return an EntryChatMessage for the cast to hold.
     */
    protected EntryChatMessage persistEntry(ModeType mode, ChatMessageContainer msg) {

        EntryChatMessage message = (EntryChatMessage) this.sendMessageFromChat(mode, msg);
        if (this.dataSource != null) {
            this.dataSource.sendLastSeen();
        }
        this.onContentChanged();
        this.maybeScheduleSave(message);
        return message;
    }

    @Override
    public VerificationStatus getHeaderInfo() {
        return AccountRestrictions.getVerificationStatus(getAccountSession());
    }

    /**
     * action may be null, in which case the dialog offers nothing to run.
     */
    void showRestrictionDialog(CharSequence title, CharSequence msg, Functions.IAction1<Context> action) {
        getView().showDialog(title, msg, action);
    }

    /**
     * Maps the status to its text. Only NotVerifiedExtended gets an action, which opens the trust
     * and confirmation settings. Any status outside the three checked ones gets an empty message
     * and no action.
     */
    private void showSendRestriction(VerificationStatus status) {
        String message = "";

        Functions.IAction1<Context> action = null;

        if (status == VerificationStatus.Default) {
            message = ContextHelper.getString(R.string.action_restricted_send_messages);
        }

        if (status == VerificationStatus.NotVerified) {
            message = ContextHelper.getString(R.string.action_restricted_verify_send_messages);
        }

        if (status == VerificationStatus.NotVerifiedExtended) {
            message = ContextHelper.getString(R.string.action_restricted_ts_verify_send_messages);
            action = ConversationPresenter::openSettings;
        }

        showRestrictionDialog(ContextHelper.getString(R.string.action_restricted), message, action);
    }

    /**
     * Same mapping as showSendRestriction, using the photo texts.
     */
    void showPhotosRestriction(VerificationStatus status) {
        String message = "";

        Functions.IAction1<Context> action = null;

        if (status == VerificationStatus.Default) {
            message = ContextHelper.getString(R.string.action_restricted_send_photos);
        }
        if (status == VerificationStatus.NotVerified) {
            message = ContextHelper.getString(R.string.action_restricted_verify_send_photos);
        }
        if (status == VerificationStatus.NotVerifiedExtended) {
            message = ContextHelper.getString(R.string.action_restricted_ts_verify_send_photos);
            action = ConversationPresenter::openSettingsForPhotos;
        }

        showRestrictionDialog(ContextHelper.getString(R.string.action_restricted), message, action);
    }

    private static void openSettings(Context context) {
        context.startActivity(ActivitySettings.trustAndConfirmationIntent(context));
    }

    private static void openSettingsForPhotos(Context context) {
        context.startActivity(ActivitySettings.trustAndConfirmationIntent(context));
    }

    @Override
    public void requestMessages() {
        // Posts a bound-messages snapshot for an empty quota.
        postMessageFlag(Quota.EMPTY);
    }


    /**
     * Keeps the first date so that a later change can be detected on pause, while viewId follows
     * every change.
     */
    @Override
    protected void onChatChanged(ChatEntry entry) {
        if (this.date == null) {
            this.date = entry.getDate();
        }
        this.viewId = entry.getReadNumber();
    }

    /**
     * Returns true when photos are restricted. The dialog is posted to the single executor, so the
     * caller returns before it appears.
     */
    @Override
    public boolean checkPhotoRestriction() {
        VerificationStatus status = pendingRestriction();
        if (status != VerificationStatus.None) {
            ExecutorPools.getSingleExecutor().execute(() -> this.showPhotosRestriction(status));
            return true;
        }
        return false;
    }

    /**
     * Currently holds at most the date-restoring task from buildViewTask.
     */
    private List<Runnable> collectPauseTasks() {
        ArrayList<Runnable> actions = new ArrayList<>();
        addIfNotNull(actions, buildViewTask());
        return actions;
    }

    private static void addIfNotNull(List<Runnable> actions, Runnable command) {
        if (command != null) {
            actions.add(command);
        }
    }

    /**
     * Returns null unless the chat's date differs from the one recorded first.
     */
    private Runnable buildViewTask() {
        if (!hasDateChanged()) {
            return null;
        }

        final ConversationPresenter presenter = this;
        return presenter::saveConversation;
    }

    /**
     * False while there is no chat or no recorded date.
     */
    private boolean hasDateChanged() {
        return getChat() != null && this.date != null && !this.date.equals(getChat().getDate());
    }

    /**
     * Writes the first recorded date back onto the chat and inserts it into the store; onPause
     * runs it on the pool executor.
     */
    private void saveConversation() {
        try {
            ChatEntry entry = this.getChat();
            if (entry != null) {
                entry.setDate(this.date);
                this.messageStore().insertChatUser(entry);
            }
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }

    /**
     * The other user of the conversation.
     */
    public ProfileDisplay getPeer() {
        return host.getPeer();
    }

    @Override
    public ChatLastSeenReporter getItemFilter() {
        return getFilter();
    }

    @Override
    public boolean isConnected() {
        return host.isLoading();
    }

    /**
     * True between setAdapterListener and onPause.
     */
    @Override
    public boolean isActive() {
        return resumed;
    }

    /**
     * True while actions wait for the chat to be attached.
     */
    @Override
    public boolean isReloading() {
        return pendingActions != null;
    }

    /**
     * Reads the chat again from the store and applies it.
     */
    @Override
    public void restoreState() {
        if (!hasChat())
            return;
        // A null lookup result keeps the current chat.
        ChatEntry entry = messageStore().findChat(getChatId(), true);
        if (entry != null) {
            setChat(entry);
        }
    }

    @Override
    public void removeMessage(ChatMessageContainer message) {
        if (!hasChat())
            return;
        // Goes through the checked path, so a send restriction blocks the delete decorator.
        addMessage(message, MessageFactory.createDeleteDecorator(message.getMessage()));
    }

    @Override
    public void setFilter(ChatLastSeenReporter filter) {
        dataSource = filter;
    }

    @Override
    public ChatLastSeenReporter getFilter() {
        return dataSource;
    }

    /**
     * A positive state shifts the decorator's date by that amount before sending. The container is
     * also saved on the pool executor whether or not the restriction blocked the decorator.
     */
    @Override
    public void setMessageState(ChatMessageContainer message, int state) {
        if (!hasChat())
            return;
        MessageDecorator msg = MessageFactory.createIconDecorator(message.getMessageId(), message.getMessageNumber(), getChatId());
        if (state > 0) {
            DateShifter.shiftDate(msg, state);
        }
        addMessage(message, msg);
        saveMessageAsync(message);
    }

    private void saveMessageAsync(ChatMessageContainer message) {
        ConversationPresenter presenter = this;
        ExecutorPools.poolExecutor.submit(() -> presenter.persistMessage(message));
    }

    /**
     * Inserts the single message; database errors are logged and otherwise ignored.
     */
    private void persistMessage(ChatMessageContainer container) {
        try {
            this.getAccountSession().getDatabase().getEntryDao().insertMessages(Collections.singletonList(container.getMessage()));
        } catch (DBaseException ex) {
            LogHelper.error(ex);
        }
    }

    /**
     * The cast requires the chat repository of the session database to be a ChatRoomDao.
     */
    private ChatRoomDao messageStore() {
        return (ChatRoomDao) this.getAccountSession().getDatabase().getChatRepository();
    }

    /**
     * Builds the snapshot on the single executor and hands it to whichever view is attached when
     * that task runs.
     */
    public void postMessageFlag(Quota quota) {
        ExecutorPools.getSingleExecutor().submit(() -> pushMessageUpdate(quota));
    }

    private void pushMessageUpdate(Quota quota) {
        getView().onMessagesBound(getMessageCache().buildForQuery(quota));
    }

    boolean isResumed() {
        return resumed;
    }

    /**
     * Without a chat nothing happens. A failing last-seen report is logged and the view is still
     * told to refresh.
     */
    @Override
    public void refreshMessages() {
        if (getChat() != null) {
            try {
                if (this.dataSource != null) this.dataSource.sendLastSeen();
            } catch (Exception ex) {
                LogHelper.error(ex);
            }
            getView().onViewChanged(this);
        }
    }

    /**
     * Only favourite phrases increase their use count.
     */
    void refreshFavorite(PhraseItem item) {
        if (item != null && item.isFavorite()) {
            DorbenoModule.getInstance(getAccountSession()).incrementFavoriteUseCount(item.getPhrase());
        }
    }

    /**
     * Marks the message hidden locally before sending the translit decorator. The hidden flag
     * stays set even when the send restriction blocks the decorator.
     */
    @Override
    public void updateMessageState(ChatMessageContainer msg, int state) {
        if (!hasChat()) return;
        MessageDecorator decorator = MessageFactory.createTranslitDecorator(msg.getMessageId(), msg.getMessageNumber(), this.getChatId());
        if (state > 0) {
            DateShifter.shiftDate(decorator, state);
        }
        msg.getMessage().setHidden(1);
        addMessage(msg, decorator);
    }

    /**
     * Updates are dropped while the presenter is not resumed; otherwise they are decoded on the
     * single executor.
     */
    final void onPeriodicOutMessageUpdate(ChatChanges.BundleReader b) {
        if (!this.isResumed()) {
            return;
        }
        ExecutorPools.getSingleExecutor().submit(() -> applyFlags(b));
    }

    /**
     * Each flag of the bundle is checked on its own in a fixed order: 8 forwards events to the
     * backend, 2 posts a filtered snapshot, 4 posts a snapshot of the out messages, and 1 raises
     * lastViewedId. When both 2 and 4 are present, the view gets two onFlagsUpdated calls. An
     * exception is logged and skips the remaining checks.
     */
    private void applyFlags(ChatChanges.BundleReader b) {
        try {
            AbstractFlags flags = new MessageFlags(b.getWhat());
            if (flags.containsAll(8)) {
                getBackend().handlePayloads(b.getEvents());
            }
            if (flags.containsAll(2)) {
                getView().onFlagsUpdated(getMessageCache().buildForFilter(Quota.EMPTY));
            }
            if (flags.containsAll(4)) {
                ArrayList messages = b.getOutMessages();
                getView().onFlagsUpdated(getMessageCache().buildFromList(messages));
            }

            if (flags.containsAll(1)) {
                int offset = this.lastViewIdOf(getChat());
                // Only moves forward: a lower or equal peer value causes no view update.
                if (offset > this.lastViewedId) {
                    this.lastViewedId = offset;
                    this.getView().onViewChanged(this);
                }
            }

        } catch (Exception o) {
            LogHelper.error(o);
        }
    }

    /**
     * Clears the chat's notifications; errors are logged.
     */
    private void loadChatMembers(ChatEntry entry) {
        try {
            getAccountSession().getSyncEngine().getConnection().getNotifier().clearChat(entry.getChatId());
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    private void applyResume() {
        getView().onResumeState(getMessageCache().resume());
    }

    /**
     * Sets the flags on the member object in memory, then persists its state. A missing member is
     * skipped and errors are logged.
     */
    private void updateUserFlags(String userId, int flags) {
        try {
            ChatEntry entry = getChat();
            ChatMember chatItem = entry.getItem(userId);
            if (chatItem != null) {
                chatItem.ContentFlags = flags;
                messageStore().updateUserState(new UserState(entry.getId(), chatItem));
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    @Override
    public int getUnreadCount() {
        return lastItemNumber;
    }

    /**
     * Queued actions run once loadConversation attaches the chat, or are discarded when the
     * permission check fails.
     */
    void addPendingAction(Functions.IAction action) {
        if (pendingActions == null) {
            pendingActions = new ArrayList<>();
        }
        pendingActions.add(action);
    }

    /**
     * Status checked before sending messages; pendingRestriction is its counterpart for photos.
     */
    public VerificationStatus currentRestriction() {
        return AccountRestrictions.getDefaultVerificationStatus(this.getAccountSession(), this.getPeer());
    }

    public VerificationStatus pendingRestriction() {
        return AccountRestrictions.getPhotoVerificationStatus(this.getAccountSession(), this.getPeer());
    }

    /**
     * Hands over the list and clears the field, so each queued action runs at most once.
     */
    List<Functions.IAction> takePendingActions() {
        List<Functions.IAction> actions = this.pendingActions;
        this.pendingActions = null;
        return actions;
    }

    void showToast(int textId) {
        getView().showMessageIfNotEmpty(ContextHelper.getString(textId));
    }

    /**
     * Wraps a string resource and an optional dialog action in the exception type that
     * loadConversation turns into a restriction dialog.
     */
    ConversationException restrictionException(int messageId, Functions.IAction1<Context> action) {
        return new ConversationException(ContextHelper.getString(messageId), action);
    }

    /**
     * Queues the chat in the feed service, clears its notifications and saves it. A failure skips
     * the later steps and is logged.
     */
    private void markReadAndSave(ChatEntry chat) {
        try {
            this.getFeedService().addPending(this.getChatId());
            this.getAccountSession().getSyncEngine().getConnection().getNotifier().clearChat(chat.getChatId());
            this.messageStore().updateChat(chat);
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    /**
     * Runs the queued actions in the order they were added, on the thread that loaded the chat.
     */
    private void notifyAttached(ChatEntry chat) {
        getView().onConversationDetached(this);
        List<Functions.IAction> actions = takePendingActions();
        if (actions != null) {
            for (Functions.IAction action : actions) {
                action.run();
            }
        }
    }

    @Override
    protected ChatMessage sendDecoratedMessage(MessageDecorator msg) {
        // After the base send, does the same follow-up as persistEntry: last seen, content changed
        // and the first-visible flag.
        ChatMessage message = super.sendDecoratedMessage(msg);
        if (this.dataSource != null) {
            this.dataSource.sendLastSeen();
        }
        this.onContentChanged();
        this.maybeScheduleSave(msg);
        return message;
    }

    // Flags the chat once the first visible message is added.
    private void maybeScheduleSave(ChatMessage message) {
        // 0x20 is the bit flagAndSave adds as 32. Because that save runs later, several visible
        // messages sent before it runs can each schedule it. A chat must be loaded at this point.
        if ((getChat().getFlags() & 0x20) == 0) {
            if (message.isVisible() || (message.isDecorator() && ((MessageDecorator) message).isVisibleDecorator())) {
                ExecutorPools.poolExecutor.execute(this::flagAndSave);
            }
        }
    }

    private void flagAndSave() {
        // The flag is set in memory before the store write, so it stays set there even if the
        // write fails.
        this.getChat().addFlags(32);
        try {
            this.messageStore().updateChatType(getChat());
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }

    private void onContentChanged() {
        contentChanged = true;
    }

    @Override
    public boolean hasChanges() {
        return contentChanged;
    }

    /**
     * Clears bit 1 of the own member's content flags, the bit that isTyping reads as pictures
     * disabled.
     */
    @Override
    public void acceptPictures() {
        ChatEntry entry = getChat();
        if (entry == null)
            return;
        ChatMember member = entry.getItem(getAccountSession().getUserId());
        // For example, flags 5 become 4; a missing member or non-positive flags store 0. The write
        // happens on the pool executor.
        int flags = member != null && member.ContentFlags > 0 ? member.ContentFlags & ~1 : 0;
        setUserContentFlags(getAccountSession().getUserId(), flags);
    }

    @Override
    public void hide() {
        ChatEntry entry = getChat();
        if (entry == null)
            return;
        // Wraps the chat in a one-entry group and marks it hidden in the sync state on the pool
        // executor.
        app.chat.sync.MessageGroup group = new app.chat.sync.MessageGroup(entry.getChatId(), Collections.<chat.message.ChatView>singletonList(entry));
        ExecutorPools.poolExecutor.execute(() -> getAccountSession().getSyncEngine().getState().markHidden(Collections.singletonList(group)));
    }

    /**
     * Polynomial string hash with multiplier 31 over the UTF-16 chars, started from a fixed seed
     * instead of 0; the long products wrap on overflow.
     */
    private static long hashId(String id) {
        long hash = 1125899906842597L;
        final int length = id.length();
        for (int i = 0; i < length; i++) {
            hash = 31 * hash + id.charAt(i);
        }
        return hash;
    }

    /**
     * A task that throws stops the tasks after it; the error is logged.
     */
    private static void runAll(List<Runnable> actions) {
        try {
            for (Runnable action : actions) {
                action.run();
            }
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }

    @Override
    public void clearMessages() {
        ChatEntry chat = this.getChat();
        if (chat == null) {
            return;
        }
        // Clears the chat's notifications on the pool executor.
        ExecutorPools.poolExecutor.execute(() -> loadChatMembers(chat));
    }

    @Override
    public void selectMessage(ChatMessageContainer message) {
        if (!hasChat()) {
            return;
        }
        MessageDecorator msg = MessageFactory.createDecoratorWithNumber(message.getMessageId(), message.getMessageNumber(), getChatId());
        // Goes through the checked path, so a send restriction blocks it.
        addMessage(message, msg);
    }

    MediaFileWriter getListener() {
        return listener;
    }

    @Override
    public boolean isLoadingMore() {
        ChatEntry chat = getChat();
        // True when messages exist past the last viewed number, for example max 40 against last
        // view 35.
        return chat != null && chat.getMaxNumber() > chat.getLastViewNumber();
    }

    @Override
    public void bindView(ChatMessageContainer root, TimedText media) {
        if (!hasChat()) {
            return;
        }
        // The media is passed to the writer even if the send restriction then blocks the audio
        // decorator.
        getListener().saveVoiceMessage(media);
        MessageDecorator msg = MessageFactory.createAudioDecorator(media, root);
        addMessage(root, msg);
    }

    @Override
    public void bindMessage(ChatMessageContainer root, TextItem item) {
        if (hasChat()) {
            MessageDecorator msg = MessageFactory.createTextDecorator(item, root);
            addMessage(root, msg);
        }

    }


    @Override
    public void showNewMessages(ModelNewMessagesLine messagesLine) {
        // Hides the previous line if the soft reference still holds it; passing null just hides
        // the old line.
        ModelNewMessagesLine modelNewMessagesLine = newMessagesLine.get();
        if (modelNewMessagesLine != null) {
            modelNewMessagesLine.hide();
        }
        newMessagesLine = new SoftReference<>(messagesLine);
    }

    @Override
    public void updateItem(ChatMessageContainer container, ChatMessageItem msg) {
        if (!this.hasChat()) {
            return;
        }

        // Builds and prepares a decorator from the item, stamps the chat id on the item's
        // decorator and processes a decorated message for the account. It then adds the decorator
        // with change set, so no send restriction applies.
        MessageDecorator msgg = MessageFactory.createChatMessageDecorator(msg);
        this.prepareMessage(msgg);
        msg.getDecorator().setChatUID(this.getChatId());
        Message2.createDecorated(this.getChatId(), msg.getDecorator().getDecorId(), msgg).process(getAccountSession());
        addMessageInternal(container, msgg, true);

    }

    @Override
    protected void sendMessageWithType(int messageType, int modificationType, int referenceNumber) {
        super.sendMessageWithType(messageType, modificationType, referenceNumber);
        // Type 0 does not count as changed content.
        if (messageType != 0) {
            this.onContentChanged();
        }
    }

    @Override
    public void setUserContentFlags(String userId, int flags) {
        ConversationPresenter presenter = this;
        // Runs the member update and its store write on the pool executor.
        ExecutorPools.poolExecutor.execute(() -> presenter.updateUserFlags(userId, flags));
    }

    @Override
    public void clearInput() {
        final ChatEntry localEntry = getChat();
        if (localEntry == null) {
            return;
        }
        // Captures the chat now, so the draft goes to this chat even if another chat is set before
        // the single executor runs it.
        ExecutorPools.getSingleExecutor().submit(() -> sendDraft(localEntry));
    }

    @Override
    public boolean isAtBottom() {
        chat.message.ChatState stateData = currentChatInfo();
        // False without a chat or without state data.
        return stateData != null && stateData.isActive();
    }


    @Override
    public boolean isRefreshing() {
        ChatEntry entry = getChat();
        // True while the max number differs from the delete boundary; sendDraft brings them
        // together.
        return entry != null && (entry.getMaxNumber() != entry.getDeleteTo());
    }

    int unreadCount() {
        // Count reported by the base presenter for the peer's uid.
        return getSentCount(getPeer().getUid());
    }

    @Override
    public UserProfile getMessageView(ChatMessageContainer s) {
        return s == null ? null : getUserById(s.getUserUID());
    }

    @Override
    public boolean isGame() {
        return false;
    }

    // Hashes the item's UUID; on a collision, hashes random UUIDs until the id is unused.
    @Override
    public long getItemTime(IChatItem item) {
        long hash = hashId(item.getUUID());
        // A UUID whose hash was already handed out gets a random replacement, repeated until the
        // hash is unused.
        while (!usedIds.add(hash)) {
            hash = hashId(UUID.randomUUID().toString());
        }
        return hash;
    }

    @Override
    public boolean isEditing() {
        ChatEntry entry = getChat();
        UserSessionContext session = getAccountSession();
        // True without a chat or a session, or when the other member's global id is one of the
        // known special ids.
        return entry == null || session == null || SpecialIds.isKnownId(entry.findOtherItem(session.getUserId()).UserGlobalId);
    }

    /**
     * Non-negative own content flags decide by bit 1. Negative flags fall back to the member's
     * entry in the chat state data. A missing chat, missing state data, missing entry or any
     * exception gives true, while a missing own member gives false.
     */
    @Override
    public boolean isTyping() {
        try {
            ChatEntry entry = this.getChat();
            if (entry == null)
                return true;
            ChatMember member = entry.getItem(this.getAccountSession().getUserId());
            if (member == null) {
                return false;
            }
            if (member.ContentFlags >= 0) {
                return (member.ContentFlags & 1) != 0;
            } else {
                chat.message.ChatState stateData = currentChatInfo();
                if (stateData == null) {
                    return true;
                }
                UserChatState state = (UserChatState) stateData.getUserStates().get(member.UserGlobalId);
                return state == null || (state.getContentFlags() & 1) != 0;
            }
        } catch (Exception ignored) {
            return true;
        }
    }

    private chat.message.ChatState currentChatInfo() {
        ChatEntry entry = getChat();
        return entry != null ? entry.getStateData() : null;
    }


    private int lastViewIdOf(ChatEntry entry) {

        ChatMember member = entry.findOtherItem(this.getAccountSession().getUserId());
        // Returns -1 when the chat has no other member.
        return member != null ? member.LastViewId : -1;
    }

    StatusUpdater getBackend() {
        return host.getMessageSync();
    }

    @Override
    public void reset() {
        // Registers the user with the host session.
        host.registerUser();
    }

    /**
     * Marks the presenter resumed and attaches the view before anything else, so the sends and
     * posts that follow reach it. With a chat present, it sends type 3, records the peer's last
     * viewed id and posts the resume snapshot if the chat has any messages. Without a chat, only
     * the view is attached.
     */
    @Override
    public void setAdapterListener(ConversationView view) {
        this.resumed = true;
        this.viewRef.set(view);
        ChatEntry chat = this.getChat();
        if (chat != null) {
            this.setMode(3);
            this.lastViewedId = this.lastViewIdOf(chat);
            final int number = chat.getMaxNumber();
            if (number > 0) {
                this.scheduleLoad();
            }
        }
    }

    public ConversationView getView() {
        return this.viewRef.get();
    }

    @Override
    public void scrollToPosition(int position) {
        // Keeps the maximum: positions 5, 12 and 8 leave 12.
        if (position > lastItemNumber)
            lastItemNumber = position;
    }

    @Override
    public void onMessageShown(ChatMessageContainer message) {
        // Reads the field once, so a concurrent setFilter cannot swap the reporter between the
        // check and the call.
        ChatLastSeenReporter reporter = dataSource;
        if (reporter != null) {
            reporter.getSeenTracker().markSeen(message);
        }
    }

    @Override
    public boolean isScrolledUp() {
        ChatEntry entry = this.getChat();
        if (entry == null) {
            return false;
        }
        ChatMessageContainer lastMessage = this.getLastMessage();
        // True when the last message's number lies beyond the chat's next step.
        return lastMessage != null && entry.getNextStep() < lastMessage.getMessageNumber();
    }

    @Override
    public ChatMessageContainer getTopMessage() {
        ChatMessageContainer message = getLastMessage();
        // Returns null for a last message whose number lies strictly between 0 and the delete
        // boundary. With a boundary of 20, number 15 gives null, while 20 or 0 returns the
        // message.
        return message != null && message.getMessageNumber() > 0 && message.getMessageNumber() < getMessageCount() ? null : message;
    }

    @Override
    public int getMessageCount() {
        return this.getChat() != null ? this.getChat().getDeleteTo() : 0;
    }

    @Override
    public JSONObject toJson() {
        ChatEntry entry = this.getChat();
        // Returns an empty object while no chat is loaded.
        return entry == null ? new JSONObject() : entry.toChatUpdate().toJObject();
    }

    @Override
    public boolean isOffline() {
        return host.isOffline();
    }

    @Override
    public boolean checkOfflineMode() {
        // Shows the offline toast before returning true.
        boolean offline = host.isOffline();
        if (offline) {
            showToast(R.string.feature_is_not_available_in_offline_mode);
        }
        return offline;
    }

    /**
     * Prefers a chat of exactly this kind, otherwise the first chat whose type is in the same
     * group; a null list or no match gives null.
     */
    private ChatEntry findConversation(String userId, int kind) {
        List<ChatEntry> userChats = messageStore().findByUserUid(userId);
        if (userChats != null) {
            for (ChatEntry chat : userChats) {
                if (chat.getType() == kind) {
                    return chat;
                }
            }
        }
        int group = ChatTypes.getGroup(kind);
        if (userChats != null && !userChats.isEmpty()) {
            for (ChatEntry chat : userChats) {
                if (group == ChatTypes.getGroup(chat.getType())) {
                    return chat;
                }
            }
        }
        return null;
    }

    /**
     * Builds a creation request for the peer and the own account. The peer's profile is read from
     * the account service by uid, or updated through it when absent. Both users go into the
     * request with the info from buildChatInfo, and the sync engine turns the request into the
     * text that findChat is given.
     */
    private String composeMessageText() {
        UserProfileData local = this.getPeer().getUser();
        ProfileRepository repository = this.getAccountSession().getProfileServices().getAccountService();
        UserProfileData data = repository.getProfileByName(local.getUid());
        data = data == null ? repository.updateAsync(local) : data;
        UserProfileData user = this.getAccountSession().getAccount();
        ArrayList<UserProfileData> users = new ArrayList<>();
        users.add(data);
        users.add(user);
        ChatRequest request = new ChatRequest(this.conversationKind());
        request.user = user;
        request.sender = this.buildChatInfo(user.getUid(), users);
        request.items = new ArrayList<>(users);
        return this.getAccountSession().getSyncEngine().buildRequest(request);
    }

    /**
     * Sends a typed decorator of kind 1 and returns whether it was added, so a send restriction
     * shows its dialog and yields false.
     */
    @Override
    public boolean canDeleteMessage(ChatMessageContainer root, int itemType) {
        if (!hasChat())
            return false;
        MessageDecorator msg = MessageFactory.createTypedDecorator(1, root.getMessageId(), itemType, root.getMessageNumber(), getChatId(), root);
        return addMessage(root, msg);
    }

}
