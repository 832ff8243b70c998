/*
 * Turns a chat item's default text into styled display text. The raw string and the resulting
 * Spannable are each built once and cached. Formatting runs style blocks, web links, email
 * addresses and smile tags over one SpannableStringBuilder.
 */
package com.daltador.alive.models;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.Patterns;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.spannable.StyleSpanCreator;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ProgramControllerHelper;

import app.chat.smiles.EmailReplacer;
import app.chat.smiles.SmileSpanCreator;
import app.chat.smiles.UriReplacer;
import app.chat5.ChatMessageItem;

/**
 * Модель декоратора для текста сообщения
 */
public class ModelDecoratorText extends ModelDecorator<IViewDecorator> {
    private CharSequence _text;
    private String _rawText;

    ModelDecoratorText(UserSessionContext environment, ChatMessageItem decorator) {
        super(environment, decorator);
    }

    private String getRawText() {
        // Taken from the data model's default text, not from a language-specific text.
        if (_rawText == null)
            _rawText = getModel().getDataModel(false).getTexts().getDefaultText();
        return _rawText;
    }

    private static Spannable prepareText(CharSequence text, boolean translate) {
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(text);
        // Each replaceWithSpans pass receives the builder returned by the previous pass, so later
        // patterns run on text that earlier passes have already replaced.
        spannableBuilder = TextFormatter.replaceWithSpans(spannableBuilder, StyleSpanCreator.styleBlockPattern, new StyleSpanCreator());
        spannableBuilder = TextFormatter.replaceWithSpans(spannableBuilder, Patterns.WEB_URL, new UriReplacer());
        spannableBuilder = TextFormatter.replaceWithSpans(spannableBuilder, Patterns.EMAIL_ADDRESS, new EmailReplacer());
        Context context = ContextHelper.getContext();
        Resources res = context.getResources();
        // Smile images are sized to the text_22 dimension, converted to whole pixels for the
        // current display.
        int dimenSmileSize = res.getDimensionPixelSize(R.dimen.text_22);
        // Smile tags go through applySpans instead of replaceWithSpans, and its return value is
        // not used, so the spans are set on the same builder.
        TextFormatter.applySpans(spannableBuilder, SmileSpanCreator.tagPattern, new SmileSpanCreator(dimenSmileSize));
        if (translate) {
            // The translated form is a space carrying the icon, then a plain space, then the
            // formatted text. SPAN_EXCLUSIVE_EXCLUSIVE keeps the icon span from growing over text
            // appended after it.
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
            spanBuilder.append(" ");
            Context controllerContext = ProgramControllerHelper.getController();
            ImageSpan icnSpan = new ImageSpan(controllerContext, R.drawable.ic_chat_translation, ImageSpan.ALIGN_BASELINE);
            spanBuilder.setSpan(icnSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.append(" ");
            spanBuilder.append(spannableBuilder);
            spannableBuilder = spanBuilder;
        }
        return spannableBuilder;
    }

    public CharSequence getMessageText() {
        if (_text == null)
            _text = prepareText(getRawText(), false);
        return _text;
    }
}
