/*
 * Turns a list of message ids into view models keyed by message uuid for one conversation.
 * Messages are fetched from the profile's entry DAO for the conversation's numeric chat id. Each
 * message first updates the chat state's stored bounds through storeMessage, and then system,
 * hidden and deleted types are dropped. Of the deleted messages, the own message with the highest
 * id that meets collectLatest's conditions is kept aside and added after the loop.
 */
package app.chatlist;

import app.chat5.ChatMessageContainer;
import app.chat5.ChatState;
import app.common.AppDateFormatter;
import chat.message.MessageFlags;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.models.ModelMessageBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MessageViewBuilder {
    static final MessageFlags systemFilter = new MessageFlags(MessageFlags.SYSTEM_TYPES);
    static final MessageFlags hiddenFilter = new MessageFlags(MessageFlags.HIDDEN_TYPES);
    static final MessageFlags deletedFilter = new MessageFlags(MessageFlags.DELETED_TYPES);

    private final ConversationPresenter context;
    private final ChatPagerBase store;

    MessageViewBuilder(ConversationPresenter context, ChatPagerBase store) {
        this.context = context;
        this.store = store;
    }

    private static void logSkipped(ChatMessageContainer message) {
    }

    /**
     * One DAO query filtered by both the conversation's numeric id and the given ids.
     */
    private List fetchAll(List ids) {
        return getProfile().getDatabase().getEntryDao().queryByMessageIds(getContext().getChatNumericId(), ids);
    }

    static boolean isHidden(ChatMessageContainer message) {
        return hiddenFilter.contains(message.getType());
    }

    /**
     * System messages are also passed to logSkipped before this returns true.
     */
    static boolean isSystem(ChatMessageContainer message) {
        boolean flag = systemFilter.contains(message.getType());
        if (flag) {
            logSkipped(message);
        }
        return flag;
    }

    static boolean isDeleted(ChatMessageContainer message) {
        return deletedFilter.contains(message.getType());
    }

    public Map buildViewModels(List ids) {
        LatestHolder latest = new LatestHolder();
        // Null or empty ids return an empty map without touching the database.
        if (ids == null || ids.size() == 0)
            return new HashMap();

        ConversationPresenter context = getContext();
        Map result = new HashMap();
        for (ChatMessageContainer message : (List<ChatMessageContainer>) fetchAll(ids)) {
            // Runs before the filters, so skipped system, hidden and deleted messages still move
            // the stored bounds.
            storeMessage(message);
            // collectLatest is reached only for deleted messages that are neither system nor
            // hidden, and because it returns false every deleted message is skipped here.
            if ((isSystem(message) || isHidden(message))
                    || (isDeleted(message) && !collectLatest(message, latest)))
                continue;

            result.put(message.getUuid(), ModelMessageBase.createViewModel(message, context));
        }
        // The kept message is added last, as the only deleted message in the result.
        if (latest.hasItem()) {
            result.put(latest.getItem().getUuid(), ModelMessageBase.createViewModel(latest.getItem(), context));
        }

        return result;
    }

    public ConversationPresenter getContext() {
        return context;
    }

    protected UserSessionContext getProfile() {
        return getContext().getAccountSession();
    }

    public ChatPagerBase getStore() {
        return store;
    }

    /**
     * Records the message's day key in the store's selected ids and returns true when add reports
     * no change, so the first message of a day returns false.
     */
    boolean isDuplicateDate(ChatMessageContainer message) {
        return !store.getSelectedIds().add(AppDateFormatter.dateLineKey(message.getDate()));
    }

    // Remembers the newest matching own message; always returns false.
    boolean collectLatest(ChatMessageContainer message, LatestHolder holder) {
        // All five must hold: type2 and type3 both 2, a sender uid equal to the profile's, a
        // message number equal to the conversation's message count, and an id above the held one;
        // an empty holder gives 0, so ids of 0 or below are never kept.
        if (message.getType2() == 2
                && message.getType3() == 2
                && message.getUserUID().compareTo(getProfile().getUid()) == 0
                && getContext().getMessageCount() == message.getMessageNumber()
                && message.getMessageId() > holder.getItemId()) {

            holder.setItem(message);
        }
        return false;
    }

    /**
     * Returns false for messages that are not own and true otherwise; ids of 0 or below return
     * true without touching the bounds.
     */
    boolean storeBoundary(ChatMessageContainer message) {
        ChatState context = getContext();

        if (!context.isOwnMessage(message))
            return false;

        if (message.getMessageId() <= 0) {
            return true;
        }

        ChatMessageContainer first = context.getLastMessage();

        // removeFromQueue runs when the id is below getLastMessage's id or that message is absent;
        // markMessageRead runs when the id is above getFirstMessage's id or that is absent; both
        // can run for one message.
        if (first == null || message.getMessageId() < first.getMessageId()) {
            context.removeFromQueue(message);
        }

        ChatMessageContainer last = context.getFirstMessage();

        if (last == null || message.getMessageId() > last.getMessageId()) {
            context.markMessageRead(message);
        }
        return true;
    }

    // Updates the stored message bounds; returns false only if neither bound changed.
    boolean storeMessage(ChatMessageContainer message) {
        // With getLastMessage id 10 and getFirstMessage id 20: id 5 calls removeFromQueue and
        // returns true, id 25 calls markMessageRead and returns true, and id 15 calls neither and
        // returns false.
        boolean done = true;
        // Ids <= 0, or an isOwnMessage returning false, skip the bounds entirely and return true.
        if (message.getMessageId() > 0 && context.isOwnMessage(message)) {

            ChatState context = getContext();
            ChatMessageContainer first = context.getLastMessage();
            boolean updated = false;

            if (first == null || message.getMessageId() < first.getMessageId()) {
                context.removeFromQueue(message);
                updated = true;
            }

            ChatMessageContainer last = context.getFirstMessage();

            if (last == null || message.getMessageId() > last.getMessageId()) {
                context.markMessageRead(message);
            } else {
                done = updated;
            }
        }
        return done;
    }

    /**
     * Holds the best candidate for a single buildViewModels call, which creates a new holder each
     * time.
     */
    static class LatestHolder {
        private ChatMessageContainer item;

        public ChatMessageContainer getItem() {
            return item;
        }

        /**
         * 0 when empty, the starting bound that collectLatest compares against.
         */
        public int getItemId() {
            return item != null ? item.getMessageId() : 0;
        }

        boolean hasItem() {
            return item != null;
        }

        public void setItem(ChatMessageContainer item) {
            this.item = item;
        }
    }
}
