/*
 * Renders a text message, turning emoticon tags into spans, with an optional translation panel
 * below it. A full bind sets the text and then applies the model's translation state. A payload
 * update carrying the translate flag switches the panel on without a full rebind. The bubble
 * background changes with both the panel state and the message direction.
 */
package app.chat.holder;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.tencent.imsdk.v2.V2TIMMessage;

import app.chat.smiles.SmileSpanCreator;

import callbacks.ItemListener;

/**
 * 文本类型
 */
public class TextMessageHolder extends MessageViewHolder {
    private TextView textView;
    private View translateContainer;
    private TextView translateTextView;

    public TextMessageHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.tvText);
        translateContainer = itemView.findViewById(R.id.translateContainer);
        translateTextView = itemView.findViewById(R.id.tvTranslateText);
    }

    /**
     * With translate on, the panel is shown with the translated text, or with "..." when that text
     * is empty, and the bubble switches to the top-half shapes. With translate off, the panel is
     * hidden and the plain bubble returns.
     */
    private void applyTranslation(boolean translate, MessageChatModel model) {
        V2TIMMessage msg = model.getMessage();
        if (translate) {
            translateContainer.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(model.getTranslateText())) {
                translateTextView.setText("...");
            } else {
                SpannableStringBuilder spannable = new SpannableStringBuilder(model.getTranslateText());
                TextFormatter.applySpans(spannable, SmileSpanCreator.tagPattern, new SmileSpanCreator());
                translateTextView.setText(spannable);
            }
            if (isIncoming(msg)) {
                contentContainer.setBackgroundResource(R.drawable.bubble_translate_left_top);
            } else {
                contentContainer.setBackgroundResource(R.drawable.bubble_translate_right_top);
            }
        } else {
            translateContainer.setVisibility(View.GONE);
            if (isIncoming(msg)) {
                contentContainer.setBackgroundResource(R.drawable.bubble_blue_left);
            } else {
                contentContainer.setBackgroundResource(R.drawable.bubble_green_right);
            }
        }
    }

    @Override
    public void bind(Object model, Object payload) {
        onUpdateEvent((MessageChatModel) model, payload);
    }

    @Override
    public void bindModel(Object model) {
        bindMessage((MessageChatModel) model);
    }

    @Override
    public void bindWithListener(Object model, ItemListener listener) {
        bindListeners((MessageChatModel) model, listener);
    }

    @Override
    public void bindMessage(MessageChatModel sortModel) {
        super.bindMessage(sortModel);
        V2TIMMessage msg = sortModel.getMessage();
        // Without a text element or text, the method returns before setting any text or
        // translation state, so a recycled row keeps its previous content.
        if (msg.getTextElem() == null || msg.getTextElem().getText() == null) {
            return;
        }

        SpannableStringBuilder spannable = new SpannableStringBuilder(msg.getTextElem().getText());
        // Spans are applied wherever SmileSpanCreator.tagPattern matches, using spans built by
        // SmileSpanCreator.
        TextFormatter.applySpans(spannable, SmileSpanCreator.tagPattern, new SmileSpanCreator());
        textView.setText(spannable);
        applyTranslation(sortModel.isTranslate(), sortModel);
    }

    @Override
    public void onUpdateEvent(MessageChatModel model, Object payload) {
        super.onUpdateEvent(model, payload);
        // The payload must be non-null, because equals is called on it. Any other payload leaves
        // the translation panel as it is.
        if (payload.equals(MessageChatModel.UPDATE_TRANSLATE)) {
            // Forces the panel on, rather than reading isTranslate from the model.
            applyTranslation(true, model);
        }
    }

    @Override
    public void bindListeners(MessageChatModel sortModel, ItemListener listener) {
        super.bindListeners(sortModel, listener);
    }
}
