/*
 * Renders a team notice as a chat bubble in a list row, colouring @-mentioned nicknames and
 * optionally showing a translation below it. Binding builds the notice text with smiley spans,
 * then asks the IM SDK asynchronously for the message's extensions. The text view is filled only
 * in that callback: the success path adds mention colours and the error path does not. Both paths
 * then set the translation area and bubble background through bindTranslateState. Payload updates
 * arrive through applyUpdate, which re-runs only the translation part.
 */
package com.daltador.alive.ui.view.chat_team_view;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import app.chat.smiles.SmileSpanCreator;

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

import java.util.List;

import callbacks.ItemListener;

public class NoticeChatView extends BaseChatView {

    private TextView textView;

    private View translateContainer;
    private TextView translateTextView;

    /**
     * The model most recently bound to this holder. The SDK callbacks compare against it and drop
     * their result when the row has been rebound to another message in the meantime.
     */
    private MessageChatModel boundModel;

    public NoticeChatView(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.tvText);

        translateContainer=itemView.findViewById(R.id.translateContainer);
        translateTextView=itemView.findViewById(R.id.tvTranslateText);
    }

    /**
     * Payload path: passes the raw payload on, which must be non-null because applyUpdate calls
     * equals on it.
     */
    @Override
    public void bind(Object object, Object payLoad) {
        applyUpdate((MessageChatModel) object, payLoad);
    }

    @Override
    public void bindModel(Object object) {
        bindMessage((MessageChatModel) object);
    }

    @Override
    public void bindWithListener(Object object, ItemListener listener) {
        setListeners((MessageChatModel) object, listener);
    }

    @Override
    public void setListeners(MessageChatModel messageChatModel, ItemListener clickCallback) {
        super.setListeners(messageChatModel, clickCallback);
    }

    @Override
    public void bindMessage(MessageChatModel messageChatModel) {
        super.bindMessage(messageChatModel);
        boundModel = messageChatModel;
        V2TIMMessage v2TIMMessage = messageChatModel.getMessage();
        ChatRoomData chatRoomData = messageChatModel.getChatRoomData();
        // Missing chat room data, a missing team or an empty notice ends binding here, after the
        // base binding, without any SDK request.
        if (chatRoomData == null || chatRoomData.getTeam() == null ||
                TextUtils.isEmpty(chatRoomData.getTeam().getNotice())) {
            return;
        }
        // Built before the request so both callbacks share the same spannable. Smiley tags become
        // spans first, and the success path adds mention colours on top.
        Spannable spannable = new SpannableStringBuilder(chatRoomData.getTeam().getNotice());
        TextFormatter.applySpans(spannable,
                SmileSpanCreator.tagPattern, new SmileSpanCreator());
        V2TIMManager.getMessageManager()
                .getMessageExtensions(v2TIMMessage, new V2TIMValueCallback<List<V2TIMMessageExtension>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessageExtension> v2TIMMessageExtensions) {
                        if (boundModel != messageChatModel) {
                            return;
                        }
                        applyAtMentions(v2TIMMessageExtensions);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (boundModel != messageChatModel) {
                            return;
                        }
                        textView.setText(spannable);
                        bindTranslateState(messageChatModel.isTranslate(), messageChatModel);
                    }

                    private void applyAtMentions(List<V2TIMMessageExtension> v2TIMMessageExtensions) {
                        for (V2TIMMessageExtension param : v2TIMMessageExtensions) {
                            // Only the first atExt extension is read; the break below ends the
                            // search even when its value is null.
                            if ("atExt".equals(param.getExtensionKey())) {
                                String mentionsText = param.getExtensionValue();
                                if (mentionsText != null) {
                                    // The extension value is read as a JSON array of AtBean
                                    // objects via Gson.
                                    List<ChatRoomData.AtBean> mentions = new Gson()
                                            .fromJson(mentionsText,
                                                    new TypeToken<List<ChatRoomData.AtBean>>() {
                                                    }.getType());
                                    for (ChatRoomData.AtBean atBean : mentions) {
                                        String name = atBean.getNickname();
                                        if (!TextUtils.isEmpty(name)) {
                                            int spanIndex = name.length();
                                            // Only the first occurrence of each nickname is
                                            // coloured. Example: in the notice "Hi @Ann, Ann" the
                                            // nickname Ann gives offset 4 and span end 4 + 3 = 7,
                                            // covering the first Ann. A nickname not found in the
                                            // notice is skipped.
                                            int offset = spannable.toString().indexOf(name);
                                            if (offset < 0) {
                                                continue;
                                            }
                                            spannable.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.live_at_chat_name)),
                                                    offset, spanIndex + offset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                    }
                                }
                                break;
                            }
                        }
                        //add the content
                        textView.setText(spannable);
                        bindTranslateState(messageChatModel.isTranslate(), messageChatModel);
                    }
                });
    }

    /**
     * Shows or hides the translation area and picks a matching bubble drawable. When a translation
     * is shown it uses the top-bubble variants, otherwise the plain blue or green ones; left is
     * chosen when isIncoming reports true and right otherwise. An empty translation shows "..." in
     * its place, and translated text gets smiley spans like the notice.
     */
    private void bindTranslateState(boolean isTranslate,MessageChatModel messageChatModel){
        V2TIMMessage v2TIMMessage = messageChatModel.getMessage();
        if(isTranslate){
            translateContainer.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(messageChatModel.getTranslateText())){
                translateTextView.setText("...");
            }else {
                Spannable translateText = new SpannableStringBuilder(messageChatModel.getTranslateText());
                TextFormatter.applySpans(translateText, SmileSpanCreator.tagPattern, new SmileSpanCreator());
                translateTextView.setText(translateText);
            }
            if(isIncoming(v2TIMMessage)){
                frameContainer.setBackgroundResource(R.drawable.bubble_translate_left_top);
            }else {
                frameContainer.setBackgroundResource(R.drawable.bubble_translate_right_top);
            }
        }else {
            translateContainer.setVisibility(View.GONE);
            if(isIncoming(v2TIMMessage)) {
                frameContainer.setBackgroundResource(R.drawable.bubble_blue_left);
            }else {
                frameContainer.setBackgroundResource(R.drawable.bubble_green_right);
            }
        }
    }

    @Override
    public void applyUpdate(MessageChatModel messageChatModel, Object payLoad) {
        super.applyUpdate(messageChatModel, payLoad);
        // A translate payload forces the translation area on, whatever the model's isTranslate
        // flag says; other payloads get only the base update.
        if(payLoad.equals(MessageChatModel.UPDATE_TRANSLATE)){
            bindTranslateState(true,messageChatModel);
        }
    }
}
