/*
 * Renders text rows. A plain text element gets smiley spans, then its message extensions are
 * fetched asynchronously. An "atExt" extension holds a JSON list of mentioned users, whose
 * nicknames fill "<@#>" placeholders one by one and are coloured. The text and translation panel
 * are set only once that fetch returns, and a boundMessage check drops results for a recycled row.
 * A chat-room payload of type 51 instead formats its body with the mentioned nickname.
 * bindTranslate shows or hides the translation under the bubble and picks the bubble background.
 */
package com.daltador.alive.ui.view.chat_team_view;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageExtension;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import app.chat.smiles.SmileSpanCreator;
import callbacks.ItemListener;

import java.lang.reflect.Type;
import java.util.IllegalFormatException;
import java.util.List;

public class TextChatView extends BaseChatView {
    private TextView textView;
    private View translateContainer;
    private TextView translateTextView;
    /**
     * Message of the latest bind. Asynchronous callbacks compare against it to ignore results
     * meant for an earlier binding of this recycled row.
     */
    private V2TIMMessage boundMessage;

    public TextChatView(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.tvText);
        translateContainer = itemView.findViewById(R.id.translateContainer);
        translateTextView = itemView.findViewById(R.id.tvTranslateText);
    }

    /**
     * With isTranslate set, the panel shows "..." until the model has translation text. That text
     * goes through its own extensions fetch and the same mention processing. The bubble background
     * depends on both the translate flag and the direction.
     */
    private void bindTranslate(boolean isTranslate, final MessageChatModel model) {
        V2TIMMessage message = model.getMessage();
        if (isTranslate) {
            translateContainer.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(model.getTranslateText())) {
                translateTextView.setText("...");
            } else {
                final SpannableStringBuilder emojiTranslate = new SpannableStringBuilder(model.getTranslateText());
                TextFormatter.applySpans(emojiTranslate, SmileSpanCreator.tagPattern, new SmileSpanCreator());
                // The translation text view is filled only when this fetch finishes, with the same
                // text on success or error apart from mention processing.
                V2TIMManager.getMessageManager().getMessageExtensions(message, new V2TIMValueCallback<List<V2TIMMessageExtension>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessageExtension> v2TIMMessageExtensions) {
                        for (V2TIMMessageExtension v2TIMMessageExtension : v2TIMMessageExtensions) {
                            String key = "atExt";
                            if (key.equals(v2TIMMessageExtension.getExtensionKey())) {
                                String value = v2TIMMessageExtension.getExtensionValue();
                                if (value != null) {
                                    Gson gson = new Gson();
                                    Type type = new TypeToken<List<ChatRoomData.AtBean>>() {
                                    }.getType();
                                    List<ChatRoomData.AtBean> list = gson.fromJson(value, type);
                                    for (ChatRoomData.AtBean atBean : list) {
                                        String nickname = atBean.getNickname();
                                            // Each mention replaces the first remaining "<@#>", so
                                            // placeholders are filled in list order. For example,
                                            // "<@#> and <@#>" with [Ann, Bo] becomes "Ann and Bo".
                                            if (emojiTranslate.toString().contains("<@#>")) {
                                                emojiTranslate.replace(emojiTranslate.toString().indexOf("<@#>"), emojiTranslate.toString().indexOf("<@#>") + 4, nickname);
                                            }
                                        // Only the first occurrence of each nickname is coloured,
                                        // because the start comes from indexOf.
                                        if (!TextUtils.isEmpty(nickname) && emojiTranslate.toString().contains(nickname)) {
                                            int nicknameLength = nickname.length();
                                            int start = emojiTranslate.toString().indexOf(nickname);
                                            // 设置高亮样式
                                            emojiTranslate.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.live_at_chat_name)), start, start + nicknameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                    }
                                }
                            }
                        }
                        translateTextView.setText(emojiTranslate);
                    }

                    @Override
                    public void onError(int i, String s) {
                        translateTextView.setText(emojiTranslate);
                    }
                });
            }
            if (isIncoming(message)) {
                frameContainer.setBackgroundResource(R.drawable.bubble_translate_left_top);
            } else {
                frameContainer.setBackgroundResource(R.drawable.bubble_translate_right_top);
            }
        } else {
            translateContainer.setVisibility(View.GONE);
            if (isIncoming(message)) {
                frameContainer.setBackgroundResource(R.drawable.bubble_blue_left);
            } else {
                frameContainer.setBackgroundResource(R.drawable.bubble_green_right);
            }
        }
    }

    @Override
    public void bind(Object model, Object payload) {
        applyUpdate((MessageChatModel) model, payload);
    }

    @Override
    public void bindModel(Object model) {
        bindMessage((MessageChatModel) model);
    }

    @Override
    public void bindWithListener(Object model, ItemListener cb) {
        setListeners((MessageChatModel) model, cb);
    }

    @Override
    public void bindMessage(MessageChatModel model) {
        super.bindMessage(model);
        final V2TIMMessage message = model.getMessage();
        boundMessage = message;
        // The plain-text path is taken only when a text element with non-null text exists.
        if (message.getTextElem() != null && message.getTextElem().getText() != null) {
            String text = message.getTextElem().getText();
            final SpannableStringBuilder emojiText = new SpannableStringBuilder(text);
            // Smiley spans are applied before the mention replacements edit the builder.
            TextFormatter.applySpans(emojiText, SmileSpanCreator.tagPattern, new SmileSpanCreator());
            V2TIMManager.getMessageManager().getMessageExtensions(message, new V2TIMValueCallback<List<V2TIMMessageExtension>>() {
                @Override
                public void onSuccess(List<V2TIMMessageExtension> v2TIMMessageExtensions) {
                    // Ignores the result if the row has been rebound to another message since the
                    // request.
                    if (boundMessage != message) return;
                    for (V2TIMMessageExtension v2TIMMessageExtension : v2TIMMessageExtensions) {
                        String key = "atExt";
                        if (key.equals(v2TIMMessageExtension.getExtensionKey())) {
                            String value = v2TIMMessageExtension.getExtensionValue();
                            if (value != null) {
                                Gson gson = new Gson();
                                Type type = new TypeToken<List<ChatRoomData.AtBean>>() {
                                }.getType();
                                List<ChatRoomData.AtBean> list = gson.fromJson(value, type);
                                for (ChatRoomData.AtBean atBean : list) {
                                    String nickname = atBean.getNickname();
                                    if (emojiText.toString().contains("<@#>")) {
                                        emojiText.replace(emojiText.toString().indexOf("<@#>"), emojiText.toString().indexOf("<@#>") + 4, nickname);
                                    }
                                    if (!TextUtils.isEmpty(nickname) && emojiText.toString().contains(nickname)) {
                                        int nicknameLength = nickname.length();
                                        int start = emojiText.toString().indexOf(nickname);
                                        // 设置高亮样式
                                        emojiText.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.live_at_chat_name)), start, start + nicknameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                }
                            }
                        }
                    }
                    // The text and translation are applied only here and in onError. On error, the
                    // text keeps its smileys but gets no mention processing.
                    textView.setText(emojiText);
                    bindTranslate(model.isTranslate(), model);
                }

                @Override
                public void onError(int i, String s) {
                    if (boundMessage != message) return;
                    textView.setText(emojiText);
                    bindTranslate(model.isTranslate(), model);
                }
            });
        } else if (model.getChatRoomData() != null
                && model.getChatRoomData().getType() == 51) {
            // If the message, mention or body is missing, the row keeps only the base binding.
            if (model.getChatRoomData().getMsg() == null
                    || model.getChatRoomData().getMsg().getAt() == null
                    || TextUtils.isEmpty(model.getChatRoomData().getMsg().getBody())) return;
            String content;
            try {
                // The body is used as a format string with the nickname as its argument. For
                // example, "Hi %s" with Ann gives "Hi Ann". An invalid format falls back to the
                // raw body.
                content = String.format(model.getChatRoomData().getMsg().getBody(), model.getChatRoomData().getMsg().getAt().getNickname());
            } catch (IllegalFormatException e) {
                content = model.getChatRoomData().getMsg().getBody();
            }
            Spannable atText = new SpannableStringBuilder(content);
            // 获取@的昵称
            String nickname = model.getChatRoomData().getMsg().getAt().getNickname();
            // 检查content中是否包含@的昵称，如果包含则设置高亮
            if (!TextUtils.isEmpty(nickname) && atText.toString().contains(nickname)) {
                int nicknameLength = nickname.length();
                int start = atText.toString().indexOf(nickname);
                // 设置高亮样式
                int color = ContextHelper.getColor(R.color.live_at_chat_name);
                atText.setSpan(new ForegroundColorSpan(color), start, start + nicknameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            textView.setText(atText);
            bindTranslate(model.isTranslate(), model);
        }
    }

    /**
     * Runs the base payload handling. UPDATE_TRANSLATE then forces the translation panel on
     * regardless of model.isTranslate.
     */
    @Override
    public void applyUpdate(MessageChatModel model, Object payload) {
        super.applyUpdate(model, payload);
        if (payload.equals(MessageChatModel.UPDATE_TRANSLATE)) {
            bindTranslate(true, model);
        }
    }

    /**
     * Adds nothing beyond the base listeners.
     */
    @Override
    public void setListeners(MessageChatModel model, ItemListener cb) {
        super.setListeners(model, cb);
    }
}
