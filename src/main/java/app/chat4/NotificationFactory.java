/*
 * Static builders that turn a chat message, or a moment, into a ChatEntry for notification
 * display. Each chat builder sets channel 1, the chat id as sender, the origin as token (empty
 * when origin is empty), a random UUID marker, origin tag "Lch" and state 0, then attaches one
 * NotificationEntry with the message id, number, type2, time, styles and text to the entry's meta.
 * A builder returns null for messages it does not handle, and the notify flag is 1 whenever chat
 * flag bit 0x20 is set, otherwise it comes from resolveFlag. Dependency keys group entries:
 * chatKey per chat, a per-message key for non-call decorators, and momentKey for moments.
 */
package app.chat4;

import android.text.TextUtils;

import chat.message.ChatView;
import chat.message.ChatMessage;
import chat.message.MessageFlags;

import app.chat.entries.CallInfo;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.SecurityHelper;
import com.daltador.alive.servers.push.NotificationEntry;
import com.daltador.chat.entities.EntriesPayment;
import com.daltador.chat.entities.MessageDecorator;

import app.content.ChatCellLayouts;

import app.core.MessageTextHelper;

import app.entries.ChatEntry;
import app.entries.EntryMeta;

import app.feed2.MomentEntry;

import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

import payment.PaymentFields;

public abstract class NotificationFactory {

    /**
     * Returns null for calls. The count is raised by one from the new entry's starting value, and
     * the dependency is chatKey, so every message of a chat shares one key while the marker stays
     * unique.
     */
    static ChatEntry buildChatEntry(ProfileAccess profile, ChatView item, ChatMessage message, String origin, String key) {
        ChatEntry entry;
        int state;
        String text;
        EntryMeta meta;
        NotificationEntry notification;
        app.chat.entries.ChatEntry msgModel;
        boolean isCall = message.isCall();
        if (isCall) {
            return null;
        }
        entry = new ChatEntry();
        entry.setType(item.getDisplayType());
        entry.setSubType(message.getType());
        entry.setChannel(1);
        entry.setSender(item.getChatId());
        entry.setToken(TextUtils.isEmpty(origin) ? "" : origin);
        entry.setDependency(chatKey(item.getChatId()));
        entry.setMarker(UUID.randomUUID().toString());
        entry.setOrigin("Lch");
        entry.setState(0);
        meta = entry.getMeta();
        // A reference name is set only for chat type 2 with a non-empty name.
        if (item.getType() == 2 && !TextUtils.isEmpty(item.getName())) {
            meta.setRefName(item.getName());
        }
        if ((item.getFlags() & 0x20) != 0) {
            state = 1;
        } else {
            state = resolveFlag(item.getStateOf(profile.getUserId()), message);
        }
        entry.setNotify(state);
        meta.addUser(message.getUserUID());
        meta.setBonusExp(message.getDataModel(false).getBexp());
        msgModel = message.getDataModel(false);
        notification = new NotificationEntry();
        notification.setMessageId(message.getMessageId());
        notification.setMessageNumber(message.getMessageNumber());
        notification.setType2(message.getType2());
        notification.setTime(message.getDateString());
        // Text starts empty, so an exception before it is assigned leaves the notification with an
        // empty message rather than null; a failure in the payment block keeps text already built.
        text = "";
        try {
            // Transfers get payment text built from the order's fields, loaded through
            // PaymentFields.addMany with mapPaymentKey; other types use the resolved text with
            // styles stripped.
            if (message.getType() == MessageFlags.TYPE_TRANSFER) {
                PaymentFields info = new PaymentFields();
                info.addMany(message.getDataModel(false).getOrder().toJObject(), EntriesPayment.PIECE_FIELDS, name -> mapPaymentKey(name));
                text = MessageTextHelper.paymentText(meta.getUserName(), info.getPaymentType(), info.getAmount(), info.getCurrency());
            } else {
                text = SecurityHelper.stripStyles(resolveText(profile, item, message, key));
            }
            // Transfer info is attached for any payment message whose order is present, no matter
            // which text branch ran.
            if (message.isPayment()) {
                JsonEntry payment = message.getDataModel(false).getOrder();
                if (payment != null) {
                    PaymentFields fields = new PaymentFields();
                    fields.addMany(payment.toJObject(), EntriesPayment.PIECE_FIELDS, name -> mapPaymentKey(name));
                    notification.setTransferInfo(fields);
                }
            }
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
        notification.setMessage(text);
        notification.setVisibleStyle(msgModel.getVstl());
        notification.setSenderStyle(msgModel.getSstl());
        meta.addMessage(notification);
        meta.setChatType(item.getType());
        entry.setCount(entry.getCount() + 1);
        return entry;
    }

    /**
     * Requires a MessageDecorator, since the parent id is read by an unchecked cast outside any
     * try. Returns null when the chat is deleted up to the message's pmnum, and for a call unless
     * its data model has type 2 and call params whose non-empty caller id matches the sender,
     * ignoring case.
     */
    static ChatEntry buildDecoratorEntry(ChatView chat, String accountId, ChatMessage message, String origin) {
        NotificationEntry entry;
        app.chat.entries.ChatEntry dataModel;
        CallInfo callInfo = null;
        int dNum = message.getDataModel(false).getPmnum();
        // Example: deleteTo 10 with pmnum 10 returns null; pmnum 11 goes on.
        if (chat.getDeleteTo() >= dNum) {
            return null;
        }
        if (message.isCall()) {
            dataModel = message.getDataModel(false);

            if (dataModel == null || dataModel.getType() != 2) {
                return null;
            }

            callInfo = dataModel.getCallParams();

            if (callInfo == null || StringHelper.isNullOrEmpty(callInfo.getCallerId())) {
                return null;
            }

            if (!callInfo.getCallerId().equalsIgnoreCase(message.getUserUID())) {
                return null;
            }
        }
        ChatEntry store = new ChatEntry();
        store.setCount(1);
        store.setType(chat.getDisplayType());
        store.setSubType(message.getType());
        store.setChannel(1);
        store.setSender(chat.getChatId());
        ChatEntry chatEntry = store;
        String objStr = TextUtils.isEmpty(origin) ? "" : origin;
        store.setToken(objStr);
        // Calls share the chat-wide key; other messages get their own, e.g. chat c1 with message
        // id 42 gives "decorator:c1_42".
        store.setDependency(message.isCall() ? "chat:" + chat.getChatId() : "decorator:" + chat.getChatId() + "_" + message.getMessageId());
        chatEntry.setMarker(UUID.randomUUID().toString());
        chatEntry.setOrigin("Lch");
        chatEntry.setState(0);
        EntryMeta entryMeta = chatEntry.getMeta();
        if (chat.getType() == 2 && !TextUtils.isEmpty(chat.getName())) {
            entryMeta.setRefName(chat.getName());
        }
        int nFlag = (chat.getFlags() & 0x20) != 0 ? 1 : resolveFlag(chat.getStateOf(accountId), message);
        chatEntry.setNotify(nFlag);
        // Unlike buildChatEntry, the sender is stored as userId as well as added to the users.
        entryMeta.setUserId(message.getUserUID());
        entryMeta.addUser(message.getUserUID());
        entryMeta.setBonusExp(message.getDataModel(false).getBexp());
        // callInfo is non-null only on the call path, so missed calls are recorded only for calls
        // with a positive count.
        if (callInfo != null && callInfo.getMissedCalls() > 0) {
            entryMeta.setMissedCalls(callInfo.getMissedCalls());
        }

        int pMessageId = ((MessageDecorator) message).getParentId();
        dataModel = message.getDataModel(false);
        entry = new NotificationEntry();
        entry.setMessageId(message.getMessageId());
        entry.setMessageNumber(message.getMessageNumber());
        entry.setType2(message.getType2());
        entry.setTime(message.getDateString());
        entry.setMessage(MessageTextHelper.getLabelForMessage(message));
        entry.setParentMessageId(pMessageId);
        entry.setVisibleStyle(dataModel.getVstl());
        entry.setSenderStyle(dataModel.getSstl());
        // The parent number is the same pmnum value checked against deleteTo above.
        entry.setParentMessageNumber(dNum);
        entryMeta.addMessage(entry);
        entryMeta.setChatType(chat.getType());
        return chatEntry;
    }

    /**
     * Returns null unless the message is a game message that is not a step-info status. The count
     * is fixed at 1, and the sender is stored only as userId, not added to the users list.
     */
    static ChatEntry buildGameEntry(ChatView item, String accountId, ChatMessage message, String origin) {
        ChatEntry entry;
        int state;
        String text;
        EntryMeta meta;
        NotificationEntry notification;
        app.chat.entries.ChatEntry msgModel;
        String chatId = item.getChatId();
        String userId = message.getUserUID();
        if (!message.isGame() || message.isGameStepInfoStatus()) {
            return null;
        }
        entry = new ChatEntry();
        entry.setType(item.getDisplayType());
        entry.setSubType(message.getType());
        entry.setChannel(1);
        entry.setSender(chatId);
        entry.setToken(TextUtils.isEmpty(origin) ? "" : origin);
        entry.setDependency(chatKey(chatId));
        entry.setMarker(UUID.randomUUID().toString());
        entry.setOrigin("Lch");
        entry.setState(0);
        entry.setCount(1);
        ChatCellLayouts.GameStepType type = ChatCellLayouts.GameStepType.of(message.getType2());
        if ((item.getFlags() & 0x20) != 0) {
            state = 1;
        } else {
            state = resolveFlag(item.getStateOf(accountId), message);
            // When resolveFlag gives 1 and the message lacks some TYPE_GAME_ALERT bit,
            // notification is narrowed: the step must be in notifyingSteps, and an answer step
            // also needs an answer state other than 1. Example: an answer step with answer state 1
            // gives 0.
            if (state == 1 && (message.getType() & MessageFlags.TYPE_GAME_ALERT) != MessageFlags.TYPE_GAME_ALERT) {
                HashSet set = new HashSet(Arrays.asList(ChatCellLayouts.GameStepType.notifyingSteps()));
                state = (set.contains(type)
                        && (type != ChatCellLayouts.GameStepType.ANSWER_STEP_STATUS
                        || (type == ChatCellLayouts.GameStepType.ANSWER_STEP_STATUS
                        && message.getDataModel(false).getAnswerState() != 1)))
                        ? 1 : 0;
            }
        }
        entry.setNotify(state);
        meta = entry.getMeta();
        meta.setUserId(userId);
        meta.setBonusExp(message.getDataModel(false).getBexp());
        msgModel = message.getDataModel(false);
        notification = new NotificationEntry();
        notification.setMessageId(message.getMessageId());
        notification.setMessageNumber(message.getMessageNumber());
        notification.setType2(message.getType2());
        notification.setTime(message.getDateString());
        notification.setVisibleStyle(msgModel.getVstl());
        notification.setSenderStyle(msgModel.getSstl());
        text = MessageTextHelper.gameNotificationTextFor(message, accountId);
        notification.setMessage(SecurityHelper.stripStyles(text));
        // Step details are stored only when every TYPE_GAME_STEP bit is set: the finish reason for
        // a finish step, and the question number as the round for question and answer steps.
        if ((message.getType() & MessageFlags.TYPE_GAME_STEP) == MessageFlags.TYPE_GAME_STEP) {
            ChatCellLayouts.GameStepType step = ChatCellLayouts.GameStepType.of(message.getType2());
            switch (step) {
                case FINISH_STEP_STATUS:
                    meta.setGmFinish(message.getDataModel(false).getReason());
                    break;
                case QUESTION_STEP_STATUS:
                case ANSWER_STEP_STATUS:
                    meta.setGmRound(message.getDataModel(false).getQueNum());
                    break;
                default:
                    break;
            }
        }
        meta.addMessage(notification);
        meta.setChatType(item.getType());
        return entry;
    }

    /**
     * Moments get type 8, sender "moment", origin "Mom", notify 1 and the moment's own count, and
     * carry no NotificationEntry, only its date as the meta's max date.
     */
    static ChatEntry buildMomentEntry(MomentEntry moment) {
        ChatEntry entry = new ChatEntry();
        entry.setType(8);
        entry.setSubType(moment.type);
        entry.setSender("moment");
        entry.setDependency(momentKey(moment.type));
        entry.setToken("");
        entry.setState(0);
        entry.setCount(moment.count);
        entry.setNotify(1);
        entry.setMarker(UUID.randomUUID().toString());
        entry.setOrigin("Mom");
        entry.setChannel(1);
        EntryMeta meta = entry.getMeta();
        meta.setMaxDate(moment.date);
        return entry;
    }

    /**
     * Concatenation turns a null id into "chat:null".
     */
    static String chatKey(String chatId) {
        return "chat:" + chatId;
    }

    /**
     * Keeps the number after the label, so types sharing one label, like 3 and 5, stay distinct: 3
     * gives "comments:3", and 4 gives "undefined:4".
     */
    private static String momentKey(int momentType) {
        String type;
        switch (momentType) {
            case 1:
                type = "followers";
                break;
            case 2:
                type = "reactions";
                break;
            case 3:
            case 5:
                type = "comments";
                break;
            default:
                type = "undefined";
        }
        return type + ":" + momentType;
    }

    /**
     * Gives 0 only when the state is 1 and the message number is above 1, else 1. Example: state 1
     * with number 1 gives 1, state 1 with number 5 gives 0, and state 0 gives 1.
     */
    private static int resolveFlag(int flag, ChatMessage message) {
        if ((flag == 1) && message.getMessageNumber() > 1) {
            flag = 0;
        } else {
            flag = 1;
        }
        return flag;
    }

    /**
     * The localized texts are used only when both the TYPE_TEXT and TYPE_LOCALIZED bits are set;
     * the text for key is tried first, then the default text.
     */
    private static String resolveText(ProfileAccess profile, ChatView item, ChatMessage message, String key) {
        int flags = MessageFlags.TYPE_TEXT | MessageFlags.TYPE_LOCALIZED;
        String text = null;
        if ((message.getType() & flags) == flags) {
            EntriesText texts = message.getDataModel(false).getTexts();
            text = texts.getText(key);
            if (TextUtils.isEmpty(text)) {
                text = texts.getDefaultText();
            }
        }
        if (TextUtils.isEmpty(text)) {
            // fall back to the default textual representation of the message
            text = MessageTextHelper.getMessageTextWithType(profile, message, item.getType());
        }
        return text;
    }

    /**
     * Exact, case-sensitive match: only "id" is renamed, to "order_id".
     */
    private static String mapPaymentKey(String key) {
        String result;
        if ("id".equals(key)) {
            result = "order_id";
        } else {
            result = key;
        }
        return result;
    }

}
