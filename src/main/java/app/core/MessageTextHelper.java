/*
 * Builds the user-facing text for chat messages: call summaries, list previews, game
 * notifications, payment lines, and spannable bodies with styles, links, smiles and a translation
 * icon. For calls, fromCall and fromMessage both go through buildCallState, which groups the
 * container's call items by type, picks the deciding item and a show type, then applyCallText
 * turns that into formatted text on the returned state. For previews, getMessageTextWithType picks
 * a localized text and then messagePreviewText may replace it with a media label. formatLinkedText
 * first asks detectLinkFlags which formatting passes to run, then applies them in a fixed order.
 */
package app.core;

import android.content.Context;
import com.daltador.alive.help_classes.TimeFormatter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.Patterns;
import android.util.SparseArray;

import app.chat.entries.ChatEntry;
import app.chat.entries.TextFlags;
import app.chat.smiles.EmailReplacer;
import app.chat.smiles.LinkReplacer;
import app.chat.smiles.LinkSpan;
import app.chat.smiles.SmileSpanCreator;
import app.chat.smiles.UriReplacer;
import app.chat5.ChatMessageContainer;
import app.chat5.ChatMessageItem;
import app.common.UidTextList;
import app.constants.SortTypes;
import app.content.ChatCellLayouts;
import app.entries.EntryMeta;
import app.entries.EntryView;
import payment.PaymentFields;
import chat.message.ChatMessage;
import chat.message.MessageFlags;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.AbstractFlags;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.spannable.ImageTextSpanCreator;
import com.daltador.alive.common.help_classes.spannable.StyleSpanCreator;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.common.serialization.models.JTitle;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.EmojiHolder;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.models.MessageCallOngoingState;
import com.daltador.alive.models.ModelMessageCall;
import com.daltador.chat.entities.EntriesLink;
import com.daltador.chat.entities.EntriesMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public abstract class MessageTextHelper {
    /**
     * Orders call items by date, earliest first, so index 0 after sorting is the earliest item of
     * a type; buildCallState uses it to choose the deciding item.
     */
    private static final Comparator keyComparator;
    static {
        keyComparator = (o1, o2) -> {
            return compareByKey((ChatMessageItem) o1, (ChatMessageItem) o2);
        };
    }

    /**
     * Fills callState.Text only for finished calls: it picks an icon tag, builds the status text,
     * optionally wraps it in a color tag, and runs applyTextFormatting. If the status text is null
     * or empty, for example for a show type that callStatusText does not handle, Text is left as
     * it was.
     */
    private static void applyCallText(MessageCallOngoingState callState) {
        if (!callState.IsFinished) {
            return;
        }
        // Call type 2 selects the first icon tag; every other call type gets the second one.
        String icon = callState.CallType == 2 ? "<i#012>" : "<i#010>";
        // The duration comes from the call params of EndDecorator, the item chosen in
        // buildCallState, so this line depends on that item having been set.
        String duration = TimeFormatter.formatDuration(callState.EndDecorator.getDataModel(false).getCallParams().getDuration(), true);
        String text = callStatusText(callState.ShowType, duration, callState.CallsCount);
        if (!TextUtils.isEmpty(text)) {
            if (callState.WithColor) {
                if (callState.ShowType == 1 || callState.ShowType == 2) {
                    // Only show types 1 and 2 are colored, and only for aggregated states built by
                    // fromCall; e.g. text T becomes "<c1>T</c>".
                    text = String.format("%s%s%s", "<c1>", text, "</c>");
                }
            }

            // The icon tag and the status text are joined by two spaces; applyTextFormatting later
            // turns both the icon and color tags into spans.
            text = String.format("%s  %s", icon, text);
            callState.Text = applyTextFormatting(text);
        }
    }

    /**
     * Aggregated calls use the model's aggregated message count and colored text; fromMessage
     * below treats a single container as one call with no color.
     */
    public static MessageCallOngoingState fromCall(ModelMessageCall model) {
        return buildCallState(model.getMessage(), model.countAggregatedMessages(), true);
    }

    public static MessageCallOngoingState fromMessage(ChatMessageContainer item) {
        return buildCallState(item, 1, false);
    }

    /**
     * Only items of subtype 128 are considered. Each item is grouped by its data-model type, and
     * the state counts as finished once any item's type is in SortTypes.validTypes. For a finished
     * call, the call type comes from the container's call-limit params, and the show type comes
     * from the first usable type in SortTypes.orderedTypes.
     */
    private static MessageCallOngoingState buildCallState(ChatMessageContainer container, int callsCount, boolean withColor) {
        MessageCallOngoingState state = new MessageCallOngoingState();
        state.CallsCount = callsCount;
        state.WithColor = withColor;

        SparseArray<List<ChatMessageItem>> typedItems = new SparseArray<>();
        for (ChatMessageItem item : (List<ChatMessageItem>) container.getMessagesBySubType(128)) {
            List<ChatMessageItem> typedList;
            int type = item.getDataModel(false).getType();
            typedList = typedItems.get(type);
            if (typedList == null) {
                typedList = new ArrayList<>();
                typedItems.put(type, typedList);
            }
            typedList.add(item);
            // The check is skipped once IsFinished is true; grouping still continues so every type
            // has its list.
            if (!state.IsFinished && SortTypes.validTypes.contains(type)) {
                state.IsFinished = true;
            }
        }

        if (state.IsFinished) {
            state.CallType = container.getDataModel(false).getCallLimitParams().getCallType();
            // the first ordered type with a usable item decides the show type
            for (Integer orderedType : SortTypes.orderedTypes) {
                List<ChatMessageItem> typedList = typedItems.get(orderedType);
                if (typedList == null || typedList.size() == 0) {
                    continue;
                }
                // Sorting changes the list stored in typedItems, which is harmless because each
                // type is visited at most once in this loop.
                Collections.sort(typedList, keyComparator);
                ChatMessageItem messageItem = typedList.get(0);
                ChatEntry dataModel = messageItem.getDataModel(false);
                // An item without a data model does not decide anything; the loop moves on to the
                // next ordered type.
                if (dataModel == null)
                    continue;
                state.EndDecorator = messageItem;
                // Only ordered types 2 and 3 assign ShowType; any other type still becomes
                // EndDecorator and ends the loop through the break below, leaving ShowType
                // unchanged.
                switch (orderedType) {
                    case 2:
                        // Reason 1 gives 1 for an incoming container and 5 otherwise, and reason 2
                        // always gives 2. Any other reason depends on both directions: incoming
                        // container with incoming item gives 1, with outgoing item gives 3;
                        // outgoing container with incoming item gives 4, with outgoing item gives
                        // 3.
                        int callFinishReason = dataModel.getReason();
                        switch (callFinishReason) {
                            case 1:
                                state.ShowType = container.isIncoming() ? 1 : 5;
                                break;
                            case 2:
                                state.ShowType = 2;
                                break;
                            default:
                                if (container.isIncoming()) {
                                    state.ShowType = messageItem.isIncoming() ? 1 : 3;
                                } else {
                                    state.ShowType = messageItem.isIncoming() ? 4 : 3;
                                }
                        }
                        break;
                    case 3:
                        // For type 3, an incoming item gives show type 6 and an outgoing one gives
                        // 1.
                        state.ShowType = messageItem.isIncoming() ? 6 : 1;
                        break;
                }
                break;
            }
        }

        // This is called for unfinished states too; applyCallText returns at once, so such states
        // come back with no Text.
        applyCallText(state);
        return state;
    }

    /**
     * Maps a show type to a string resource. Types 1, 3, 4, 5 and 6 switch to a plural resource
     * formatted with the count when callsCount is above 1, e.g. type 1 with 3 calls formats
     * missed_calls with "3". Type 0 inserts the duration, type 2 ignores both values, and any
     * other type returns null.
     */
    private static String callStatusText(int callShowType, String textDuration, int callsCount) {
        String text = null;
        boolean moreThanOneCallsCount = callsCount > 1;
        String textCallsCount = String.valueOf(callsCount);
        switch (callShowType) {
            case 0:
                text = ContextHelper.getString(R.string.duration_mask);
                text = String.format(text, textDuration);
                break;
            case 3:
                text = moreThanOneCallsCount ? ContextHelper.getString(R.string.calls_canceled) : ContextHelper.getString(R.string.call_canceled);
                if (moreThanOneCallsCount) {
                    text = String.format(text, textCallsCount);
                }
                break;
            case 1:
                text = moreThanOneCallsCount ? ContextHelper.getString(R.string.missed_calls) : ContextHelper.getString(R.string.missed_call);
                if (moreThanOneCallsCount) {
                    text = String.format(text, textCallsCount);
                }
                break;
            case 5:
                text = moreThanOneCallsCount ? ContextHelper.getString(R.string.no_answer_mask) : ContextHelper.getString(R.string.no_answer);
                if (moreThanOneCallsCount) {
                    text = String.format(text, textCallsCount);
                }
                break;
            case 4:
                text = moreThanOneCallsCount ? ContextHelper.getString(R.string.calls_rejected) : ContextHelper.getString(R.string.call_rejected);
                if (moreThanOneCallsCount) {
                    text = String.format(text, textCallsCount);
                }
                break;
            case 6:
                text = moreThanOneCallsCount ? ContextHelper.getString(R.string.this_user_is_on_another_call_mask) : ContextHelper.getString(R.string.this_user_is_on_another_call);
                if (moreThanOneCallsCount) {
                    text = String.format(text, String.valueOf(callsCount));
                }
                break;
            case 2:
                text = ContextHelper.getString(R.string.calls_is_not_supported);
                break;
        }
        return text;
    }

    /**
     * Returns the text of the meta question whose uid equals the given uid, but only for GAME_STEP
     * messages in a question or answer step. It returns an empty string when nothing matches, when
     * uid is null or empty (the loop stops at the first item without storing anything), or when an
     * exception is logged.
     */
    private static String getGameStepAnswer(ChatMessage message, String uid){
        String result = "";
        try {
            if ((message.getType() & MessageFlags.GAME_STEP) == MessageFlags.GAME_STEP) {
                ChatCellLayouts.GameStepType stepType = ChatCellLayouts.GameStepType.fromCode(message.getType2());
                switch (stepType){
                    case QUESTION_STEP_STATUS:
                    case ANSWER_STEP_STATUS:
                        for (UidTextList.UidText item : message.getDataModel(false).getMetaQuestions().getItems()){
                            if (StringHelper.isNullOrEmpty(uid)) {
                                //noinspection ResultOfMethodCallIgnored
                                item.getText();
                                break;
                            } else if (item.getUid().equals(uid)) {
                                result = item.getText();
                                break;
                            }
                        }
                        break;
                }
            }
        }catch (Exception e){
            LogHelper.error(e);
        }
        return result;
    }

    /**
     * Messages with invalid flags always get a bracketed "cannot be displayed" label. Otherwise
     * the first matching flag, checked in the order below, replaces the text with a media label.
     * If no flag matches, the given text is returned unchanged and may be null.
     */
    public static String messagePreviewText(int type, String text) {
        Context context = ContextHelper.getContext();
        MessageFlags flags = new MessageFlags(type);
        if (!flags.isValid()){
            String noDisp = ContextHelper.getResources().getString(R.string.massage_cannot_be_displayed);
            return String.format("[%1$s]", noDisp);
        }
        if (flags.containsAll(MessageFlags.IMAGE)) {
            text = context.getString(R.string.message_image);
        } else if (flags.containsAll(MessageFlags.AUDIO)) {
            // An audio message shows the pb label only with PB_AUDIO set and NO_TITLE clear; all
            // other audio gets the plain audio label.
            if (flags.containsAll(MessageFlags.PB_AUDIO) && !flags.containsAll(MessageFlags.NO_TITLE)) {
                text = context.getString(R.string.message_pb);
            } else {
                text = context.getString(R.string.message_audio);
            }
        } else if (flags.containsAll(MessageFlags.PB) && !flags.containsAll(MessageFlags.NO_TITLE)) {
            text = context.getString(R.string.message_pb);
        } else if (flags.containsAll(MessageFlags.STICKER)) {
            // A sticker with no text gets the generic sticker label; otherwise its text is
            // bracketed, e.g. "cat" becomes "[cat]".
            if (TextUtils.isEmpty(text)) {
                text = context.getString(R.string.message_sticker);
            } else {
                text = String.format("[%s]", text);
            }
        } else if (flags.containsAll(MessageFlags.INCOMING_CALL)) {
            text = context.getString(R.string.incoming_call);
        } else if (flags.containsAll(MessageFlags.VIDEO)) {
            text = context.getString(R.string.message_video);
        }
        return text;
    }

    /**
     * Payment entries are described by paymentText from the last message's transfer info. If that
     * produces an empty string, either because the entry is not a payment or because its payment
     * type is neither 0 nor 1, the ordinary preview of pendingPaymentText is used.
     */
    public static String transferPreviewText(EntryView entryView, String pendingPaymentText) {
        MessageFlags flags = new MessageFlags(entryView.getSubType());
        String paymentText = "";

        if (flags.containsAll(MessageFlags.PAYMENT)) {
            EntryMeta meta = entryView.getMeta();
            PaymentFields transfer = meta.getLastMessage().getTransferInfo();
            paymentText = MessageTextHelper.paymentText(
                    meta.getUserName(),
                    transfer.getPaymentType(),
                    transfer.getAmount(),
                    transfer.getCurrency());
        }

        // The empty-string check covers both the non-payment case and payment types that
        // paymentText does not handle.
        if (paymentText.equals("")) {
            paymentText = messagePreviewText(entryView.getSubType(), pendingPaymentText);
        }

        return paymentText;
    }

    public static String getMessageText(ProfileAccess access, ChatMessage message) {
        return getMessageTextWithType(access, message, -1);
    }

    /**
     * messageType 7 with a titled message looks up a title by the key that getUnl gives for the
     * user's language, and returns a non-empty title directly without passing through
     * messagePreviewText. Every other path ends in messagePreviewText, so media flags can still
     * replace the chosen text.
     */
    public static String getMessageTextWithType(ProfileAccess access, ChatMessage message, int messageType) {
        String text = null;

        if (messageType == 7 && MessageTextHelper.isTitledMessage(message)) {
            ChatEntry model = message.getDataModel(false);
            EntriesMap<JTitle> titles = model.getTitles();
            if (titles != null) {
                String key = model.getUnl(LanguageUtils.getUserLanguage(access));
                if (!StringHelper.isNullOrEmpty(key)) {
                    JTitle title = titles.get(key);
                    if (title != null) {
                        text = title.getText();
                        if (!StringHelper.isNullOrEmpty(text)) {
                            return text;
                        }
                    }
                }
            }
        }

        if (text == null) {
            // Secondary or deleted messages read from texts, falling back to the default text only
            // when the localized lookup returns null. An empty string is kept as it is.
            if (hasSecondaryFlag(message) || hasDeletedFlag(message)) {
                EntriesText entries = message.getDataModel(false).getTexts();
                text = entries.getText(LanguageUtils.getUserLanguage(access));
                if (text == null) {
                    text = entries.getDefaultText();
                }
            } else if (hasTranslatedText(message)) {
                EntriesText entries = message.getDataModel(false).getMainLngs();
                text = entries.getText(LanguageUtils.getUserLanguage(access));
                if (TextUtils.isEmpty(text)) {
                    text = entries.getDefaultText();
                }
                if (TextUtils.isEmpty(text)) {
                    entries = message.getDataModel(false).getTexts();
                    text = entries.getText(LanguageUtils.getUserLanguage(access));
                    if (text == null) {
                        text = entries.getDefaultText();
                    }
                }
            }
            // The raw message text is the last fallback, used when every lookup above left text
            // null.
            if (text == null) {
                text = message.getText();
            }
        }

        return messagePreviewText(message.getType(), text);

    }

    /**
     * Only type2 codes 1, 2, 34 and 128 have labels; every other code returns null, so callers
     * must handle null.
     */
    public static String getLabelForType(int type){
        switch (type){
            case 1:
                return ContextHelper.getString(R.string.message_feedback);
            case 2:
                return ContextHelper.getString(R.string.message_note_feedback);
            case 34:
                return ContextHelper.getString(R.string.message_audio_feedback);
            case 128:
                return ContextHelper.getString(R.string.call_rejected);
            default:
                return null;
        }
    }

    public static String getLabelForMessage(ChatMessage message){
        return getLabelForType(message.getType2());
    }

    /**
     * An invite is checked before a game step, so a type with both bits set reports the invite.
     * The question step formats the question number and the question text, and the answer step
     * formats only the number. Unhandled step or finish codes, and any logged exception, leave the
     * empty string.
     */
    public static String gameNotificationText(int type, int type2, int queNum, int reason, String question){
        String result = "";
        try {
            if ((type & MessageFlags.GAME_INVITE) == MessageFlags.GAME_INVITE) {
                result = ContextHelper.getString(R.string.notification_game_invite);
            } else if ((type & MessageFlags.GAME_STEP) == MessageFlags.GAME_STEP) {
                ChatCellLayouts.GameStepType stepType = ChatCellLayouts.GameStepType.fromCode(type2);
                switch (stepType){
                    case START_STATUS:
                        result = ContextHelper.getString(R.string.notification_game_start_status);
                        break;
                    case QUESTION_STEP_STATUS:
                        result = String.format(ContextHelper.getString(R.string.nf_notification_game_question), String.valueOf(queNum), question);
                        break;
                    case ANSWER_STEP_STATUS:
                        result = String.format(ContextHelper.getString(R.string.nf_notification_game_answer), String.valueOf(queNum));
                        break;
                    case FINISH_STEP_STATUS:
                        ChatCellLayouts.GameFinishType finishType = ChatCellLayouts.GameFinishType.fromCode(reason);
                        switch (finishType){
                            case FINISHED:
                                result = ContextHelper.getString(R.string.notification_game_finish);
                                break;
                            case FORCE_END:
                                result = ContextHelper.getString(R.string.notification_game_finish_force);
                                break;
                            case REJECTED:
                                result = ContextHelper.getString(R.string.notification_game_finish_reject);
                                break;
                            default:
                                break;
                        }
                        break;
                }
            }
        } catch (Exception e){
            LogHelper.error(e);
        }
        return result;
    }

    /**
     * The question argument is used as the uid for getGameStepAnswer, and the matched text becomes
     * the question text in the notification.
     */
    public static String gameNotificationTextFor(ChatMessage message, String question){
        return gameNotificationText(message.getType(), message.getType2(), message.getDataModel(false).getQueNum(), message.getDataModel(false).getReason(), getGameStepAnswer(message, question));
    }

    /**
     * Payment type 0 formats send_you_payment with an empty first argument, then the amount and
     * currency. Type 1 formats send_red_packet with a single empty argument. Any other type
     * returns an empty string, which transferPreviewText treats as "not a payment". The format
     * locale is fixed to English whatever the device locale is.
     */
    public static String paymentText(String userName, int paymentType, String amount, String cur) {
        String text = "";

        switch (paymentType) {
            case 0:
                text = String.format(
                        Locale.ENGLISH,
                        ContextHelper.getString(R.string.send_you_payment),
                        "",
                        amount,
                        cur);
                break;
            case 1:
                text = String.format(
                        Locale.ENGLISH,
                        ContextHelper.getString(R.string.send_red_packet),
                        "");
                break;
        }

        return text;
    }

    private static boolean hasTranslatedText(ChatMessage message) {
        return (message.getType() & MessageFlags.TRANSLATED) == MessageFlags.TRANSLATED;
    }

    private static boolean hasSecondaryFlag(ChatMessage message) {
        return (message.getType() & MessageFlags.SECONDARY) == MessageFlags.SECONDARY;
    }

    private static boolean hasDeletedFlag(ChatMessage message) {
        return (message.getType() & MessageFlags.DELETED) == MessageFlags.DELETED;
    }

    /**
     * True only when TITLED is set and NO_TITLE is clear; a message with both bits set counts as
     * untitled.
     */
    private static boolean isTitledMessage(ChatMessage message) {
        int type = (MessageFlags.TITLED | MessageFlags.NO_TITLE);
        return (message.getType() & type) == MessageFlags.TITLED;
    }

    private static int compareByKey(ChatMessageItem item1, ChatMessageItem item2) {
        return item1.getDate().compareTo(item2.getDate());
    }

    /**
     * Style blocks become spans first, then image tags are given image spans sized to the text_14
     * dimension and resolved through EmojiHolder; the icon and color tags from applyCallText
     * depend on this order.
     */
    private static CharSequence applyTextFormatting(CharSequence text) {
        SpannableStringBuilder spanned = TextFormatter.replaceWithSpans(new SpannableStringBuilder(text), StyleSpanCreator.styleBlockPattern, new StyleSpanCreator());
        TextFormatter.applySpans(spanned, ImageTextSpanCreator.imageTagPattern,
                new ImageTextSpanCreator(ContextHelper.getResources().getDimensionPixelSize(R.dimen.text_14), EmojiHolder.INSTANCE));
        return spanned;
    }

    /**
     * Caller-supplied flags are returned unchanged; only when they are empty is the text
     * inspected. Text with no smile tags keeps empty flags, which makes formatLinkedText run every
     * pass.
     */
    private static TextFlags detectLinkFlags(String text, int flags){
        TextFlags linkFlags = new TextFlags(flags);
        if (linkFlags.isEmpty()) {
            int size = TextFormatter.count(text, SmileSpanCreator.tagPattern);
            if (size > 0) {
                // With two tags, one space match and a length of 15, 2*7+1 equals 15, so the
                // result is FLAG_4; a single tag in a matching length gives FLAG_2. Any mismatch,
                // such as extra words around a tag, gives FLAG_8.
                if (size * 7 + TextFormatter.count(text, SmileSpanCreator.spacePattern) == text.length()) {
                    //only emoji...
                    linkFlags = size > 1 ? TextFlags.FLAG_4 : TextFlags.FLAG_2;
                } else {
                    linkFlags = TextFlags.FLAG_8;
                }
            }
        }
        return linkFlags;
    }

    public static Spannable formatLinkedText(String text,
                                             EntriesLink.Link link,
                                             boolean isTranslated,
                                             int smileDrawFlag,
                                             int flags,
                                             LinkSpan.LinkClickListener listener) {
        SpannableStringBuilder spanned = new SpannableStringBuilder(text);
        AbstractFlags linkFlags = detectLinkFlags(text, flags);
        // Each pass runs when the flags are empty or contain its own bit: FLAG_16 for style
        // blocks, FLAG_32 for web URLs, FLAG_64 for email addresses. Flags detected from the text
        // are only 2, 4 or 8, so smile-only text skips these three passes.
        if (linkFlags.isEmpty() || linkFlags.intersectsFlags(TextFlags.FLAG_16))
            spanned = TextFormatter.replaceWithSpans(spanned, StyleSpanCreator.styleBlockPattern, new StyleSpanCreator());
        if (linkFlags.isEmpty() || linkFlags.intersectsFlags(TextFlags.FLAG_32))
            spanned = TextFormatter.replaceWithSpans(spanned, Patterns.WEB_URL, new UriReplacer());
        if (linkFlags.isEmpty() || linkFlags.intersectsFlags(TextFlags.FLAG_64))
            spanned = TextFormatter.replaceWithSpans(spanned, Patterns.EMAIL_ADDRESS, new EmailReplacer());
        // A custom link pattern is applied whenever a link is supplied, whatever the flags, and
        // clicks on it go to the listener.
        if (link != null) {
            spanned = TextFormatter.replaceWithSpans(spanned, link.getPattern(), new LinkReplacer(link).setClickListener(listener));
        }
        // Smile spans are applied in place, after all the replacing passes, so they are placed on
        // the text those passes produced.
        if (linkFlags.isEmpty() || linkFlags.intersectsAny(TextFlags.FLAG_8, TextFlags.FLAG_4, TextFlags.FLAG_2)) {
            TextFormatter.applySpans(spanned, SmileSpanCreator.tagPattern, new SmileSpanCreator(smileDrawFlag));
        }
        // For translated text, a space carrying the translation ImageSpan (covering only that
        // first character) is put in front, followed by a plain space and then the formatted text.
        if (isTranslated) {
            SpannableStringBuilder icon = new SpannableStringBuilder();
            icon.append(" ");
            icon.setSpan(new ImageSpan(ProgramControllerHelper.getController(), R.drawable.ic_chat_translation, DynamicDrawableSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            icon.append(" ");
            icon.append(spanned);
            spanned = icon;
        }
        return spanned;
    }
}
