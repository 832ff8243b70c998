/*
 * Binds gift messages, showing either a small gift image with a count or a large gift image,
 * depending on the gift's mode. For modes 11 and 12 it also shows a play label. The label's
 * visibility comes from an asynchronous lookup of the IM message's extensions: an "isPlay" key
 * hides it, while no key or a lookup error shows it. The playMessage field remembers which message
 * the holder currently shows, so bindMessage's callbacks that arrive after the holder is rebound
 * are dropped. Payload updates go through applyUpdate, and clicks on the label go to the item
 * listener.
 */
package com.daltador.alive.ui.view.chat_team_view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageExtension;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import callbacks.ItemListener;

public class GiftViewHolder extends BaseChatView {

    private View giftView;
    private ImageView smallImage;
    private TextView giftNumText;
    private ImageView bigImage;
    private TextView playText;
    /**
     * The IM message bound most recently. Async extension callbacks compare their own message
     * against it to detect that the holder was recycled meanwhile.
     */
    private V2TIMMessage playMessage;

    public GiftViewHolder(View itemView) {
        super(itemView);
        giftView = itemView.findViewById(R.id.viewGift);
        bigImage = itemView.findViewById(R.id.ivImageBig);
        smallImage = itemView.findViewById(R.id.ivImageSmall);
        giftNumText = itemView.findViewById(R.id.tvGiftNum);
        playText = itemView.findViewById(R.id.tvPlay);
    }

    @Override
    public void bind(Object model, Object payload) {
        applyUpdate((MessageChatModel) model, payload);
    }

    @Override
    public void bindModel(Object model) {
        bindMessage((MessageChatModel)model);
    }

    @Override
    public void bindWithListener(Object model, ItemListener listener) {
        setListeners((MessageChatModel) model, listener);
    }

    @Override
    public void bindMessage(MessageChatModel messageChatModel) {
        super.bindMessage(messageChatModel);
        // This is set before the extension request starts, so the identity checks in the callbacks
        // below see the message this bind belongs to.
        this.playMessage = messageChatModel.getMessage();
        ChatRoomData chatRoomData = messageChatModel.getChatRoomData();
        if (chatRoomData != null) {
            ChatRoomData.GiftBean gift = chatRoomData.getGift();
            // The layout may lack tvPlay, in which case findViewById returned null and every
            // play-label step is skipped.
            if (playText != null) {
                // Only gift modes 11 and 12 have a play label. For every other mode it is hidden
                // at once, with no extension lookup.
                if (gift.getMode() != 11 && gift.getMode() != 12) {
                    playText.setVisibility(View.GONE);
                } else {
                    V2TIMMessage message = messageChatModel.getMessage();
                    V2TIMManager.getMessageManager().getMessageExtensions(message, new V2TIMValueCallback<List<V2TIMMessageExtension>>() {
                        @Override
                        public void onSuccess(List<V2TIMMessageExtension> data) {
                            // Reference comparison: if the holder has since been bound to another
                            // message, this result belongs to an old row and must not touch the
                            // label.
                            if (message != playMessage) {
                                return;
                            }
                            for (V2TIMMessageExtension extension : data) {
                                // Only the presence of the "isPlay" key matters, not its value.
                                // The first match hides the label and ends the scan.
                                if ("isPlay".equals(extension.getExtensionKey())) {
                                    playText.setVisibility(View.GONE);
                                    return;
                                }
                            }
                            playText.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(int code, String desc) {
                            if (message != playMessage) {
                                return;
                            }
                            // A failed lookup shows the label, the same outcome as an extension
                            // list without "isPlay".
                            playText.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
            // Here too, modes 11 and 12 are the large-image case. Any other mode shows the small
            // image inside giftView together with the count, and hides the large image.
            if (gift.getMode() != 11  && gift.getMode() != 12) {
                giftView.setVisibility(View.VISIBLE);
                bigImage.setVisibility(View.GONE);
                Glide.with(smallImage.getContext())
                        .load(gift.getImage())
                        .into(smallImage);
                // The count is inserted into the x_format string resource; for example, number 3
                // fills that format's placeholder with 3.
                giftNumText.setText(String.format(ContextHelper.getString(R.string.x_format), gift.getNumber()));
            } else {
                giftView.setVisibility(View.GONE);
                bigImage.setVisibility(View.VISIBLE);
                Glide.with(bigImage.getContext())
                        .load(gift.getImage())
                        .into(bigImage);
            }
        }
    }

    /**
     * This path runs for partial rebinds carrying a payload. It repeats the extension lookup
     * without the playMessage check, and only when the payload equals UPDATE_PLAY.
     */
    @Override
    public void applyUpdate(MessageChatModel model, Object payload) {
        super.applyUpdate(model, payload);
        if (payload.equals(MessageChatModel.UPDATE_PLAY)) {
            V2TIMMessage message = model.getMessage();
            V2TIMManager.getMessageManager().getMessageExtensions(message, new V2TIMValueCallback<List<V2TIMMessageExtension>>() {
                @Override
                public void onSuccess(List<V2TIMMessageExtension> data) {
                    for (V2TIMMessageExtension extension : data) {
                        if ("isPlay".equals(extension.getExtensionKey())) {
                            playText.setVisibility(View.GONE);
                            return;
                        }
                    }
                    playText.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(int code, String desc) {
                    playText.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void setListeners(MessageChatModel messageChatModel, ItemListener listener) {
        super.setListeners(messageChatModel, listener);
        if (playText != null) {
            // A click hands the label view and the bound model to the listener passed in at bind
            // time.
            playText.setOnClickListener(v -> listener.onItemSelected(v, messageChatModel));
        }
    }
}
