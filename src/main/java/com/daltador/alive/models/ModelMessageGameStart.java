/*
 * Builds the bold game-invite text for a game-start chat message and gives it the default game
 * bubble and the GAME_INFO cell layout. getText decides whether the invite was sent or received by
 * comparing the message's user id with the current account id. It then fills a summary of
 * category, question count, language and phrase style from the game data model, and caches the
 * result in _text.
 */
package com.daltador.alive.models;

import com.daltador.alive.help_classes.LanguageUtils;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.entities.profile.ProfileRecord;
import com.daltador.alive.common.help_classes.LanguageHelper;
import com.daltador.alive.help_classes.LogHelper;

import app.chat5.ChatHost;
import app.content.ChatCellLayouts;
import chat.message.MessageFlags;

public class ModelMessageGameStart extends ModelMessageGame {

    /**
     * Cached invite text. It stays null while no account is available or building throws, so the
     * text is rebuilt on the next call.
     */
    private CharSequence _text;

    ModelMessageGameStart(boolean isIncoming, ChatHost chat) {
        super(isIncoming, chat);
    }

    @Override
    public int getBackGroundResource() {
        return R.drawable.bubble_game_default;
    }

    @Override
    public ChatCellLayouts.ChatCellLayout getChatCellLayoutId() {
        return ChatCellLayouts.ChatCellLayout.GAME_INFO;
    }

    @Override
    public int getType() {
        return MessageFlags.GAME_START;
    }

    @Override
    public CharSequence getText() {

        if (_text == null) {
            try {
                ProfileRecord account = getEnvironment().getAccount();
                // Without an account, the method returns null and nothing is cached, so a later
                // call can succeed.
                if (account == null) return _text;

                // A matching user id means this user sent the invite. The same flag picks both the
                // header string and the language label.
                boolean isMyInvite = getModel().getMessage().getUserId() == account.getId();

                SpannableStringBuilder ss = new SpannableStringBuilder();
                SpannableString info = new SpannableString(ContextHelper.getString(isMyInvite ? R.string.game_invite_sent : R.string.you_received_game_invite));
                StyleSpan bold = new StyleSpan(Typeface.BOLD);
                info.setSpan(bold, 0, info.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.append(info);
                // Produces the lines: category, "questions: N", then "language label: name
                // (style)", all appended after the bold header.
                ss.append(String.format("\n%s\n%s: %s\n%s: %s (%s)", getCategoryName(),
                        ContextHelper.getString(R.string.questions), String.valueOf(getQuestions()),
                        ContextHelper.getString(isMyInvite ? R.string.your_language : R.string.pals_language), getLanguageName(),
                        getPhraseStyle()));

                _text = ss;
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }
        return _text;
    }

    /**
     * Category name in the account language, falling back to the entry's default text when that is
     * empty.
     */
    private String getCategoryName() {
        EntriesText name = getModel().getDataModel(false).getCatName();
        String text = name.getText(LanguageUtils.getAccountLanguageCode(getEnvironment()));
        if (TextUtils.isEmpty(text)) {
            text = name.getDefaultText();
        }
        return text;
    }

    private int getQuestions() {
        return getModel().getDataModel(false).getQueCount();
    }

    /**
     * Language name resolved like the category name, then passed through removeBrackets so
     * bracketed qualifiers are dropped.
     */
    private String getLanguageName() {
        EntriesText name = getModel().getDataModel(false).getPbName();
        String text = name.getText(LanguageUtils.getAccountLanguageCode(getEnvironment()));
        if (TextUtils.isEmpty(text)) {
            text = name.getDefaultText();
        }

        return removeBrackets(text);
    }

    /**
     * Maps the game's phrase style to the easy, medium or hard string. Unmatched values, or an
     * exception while resolving, give an empty string and so show as "()".
     */
    private String getPhraseStyle() {
        try {
            int style = getModel().getDataModel(false).getPhraseStyle();
            ChatCellLayouts.PhraseStyle type = ChatCellLayouts.PhraseStyle.fromValue(style);
            switch (type) {
                case EASY:
                    return ContextHelper.getString(R.string.easy);
                case MEDIUM:
                    return ContextHelper.getString(R.string.medium);
                case HARD:
                    return ContextHelper.getString(R.string.hard);
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return "";
    }

    /**
     * Cuts from the character before the first '(' through the first ')'. For example, "English
     * (US)" becomes "English". Expects at least one character before '('.
     */
    private String removeBrackets(String value) {
        int firstBracket = value.indexOf('(');
        int secondBracket = value.indexOf(')');
        if (firstBracket != -1 && secondBracket != -1) {
            return String.format("%s%s", value.substring(0, firstBracket - 1), value.substring(secondBracket + 1));
        }

        return value;
    }
}
