/*
 * Binds a gift row. For gift modes 11 and 12 it also binds a play label whose visibility comes
 * from the message's extensions. Those two modes show the gift's large image alone, and other
 * modes show the small image with a count. The label is hidden when an extension keyed "isPlay"
 * exists, and shown when none does or the lookup fails. The lookup is asynchronous, so bindMessage
 * records the bound message in playMessage and its callbacks drop results for a message the
 * recycled holder no longer shows. An UPDATE_PLAY payload runs the lookup again, and a tap on the
 * label goes to the item listener.
 */
package app.chat.holder;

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

public class GiftMessageViewHolder extends MessageViewHolder {
    private View giftView;
    private ImageView smallImage;
    private TextView countText;
    private ImageView bigImage;
    private TextView playText;
    /**
     * The message bound last. The extension callbacks compare it by reference to discard stale
     * results.
     */
    private V2TIMMessage playMessage;

    public GiftMessageViewHolder(View containerView) {
        super(containerView);
        this.giftView = containerView.findViewById(R.id.viewGift);
        this.bigImage = containerView.findViewById(R.id.ivImageBig);
        this.smallImage = containerView.findViewById(R.id.ivImageSmall);
        this.countText = containerView.findViewById(R.id.tvGiftNum);
        this.playText = containerView.findViewById(R.id.tvPlay);
    }


    @Override
    public void bind(Object rawData, Object payload) {
        MessageChatModel item = (MessageChatModel) rawData;
        onUpdateEvent(item, payload);
    }

    @Override
    public void bindModel(Object rawData) {
        bindMessage((MessageChatModel) rawData);
    }

    @Override
    public void bindWithListener(Object rawData, ItemListener listener) {
        MessageChatModel item = (MessageChatModel) rawData;
        bindListeners(item, listener);
    }

    @Override
    public void bindMessage(MessageChatModel item) {
        super.bindMessage(item);
        // Set before the lookup starts, so a callback from an earlier bind sees a different
        // message and returns.
        this.playMessage = item.getMessage();

        ChatRoomData data = item.getChatRoomData();

        if (data != null) {
            ChatRoomData.GiftBean gift = data.getGift();
            // Some layouts have no play label, and then the lookup is skipped entirely.
            if (this.playText != null) {
                if (gift.getMode() == 11 || gift.getMode() == 12) {
                    V2TIMMessage message = item.getMessage();
                    V2TIMManager.getMessageManager().getMessageExtensions(message, new V2TIMValueCallback<List<V2TIMMessageExtension>>() {
                        @Override
                        public void onSuccess(List<V2TIMMessageExtension> v2TIMMessageExtensions) {
                            if (message != playMessage) {
                                return;
                            }
                            // One "isPlay" key is enough to hide the label. It is shown only if
                            // the list holds none.
                            for (V2TIMMessageExtension item : v2TIMMessageExtensions) {
                                if ("isPlay".equals(item.getExtensionKey())) {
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
                            // A failed lookup shows the label, the same as having no "isPlay" key.
                            playText.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    this.playText.setVisibility(View.GONE);
                }
            }

            // This mode test matches the label's, so the large-image modes are exactly the ones
            // that query extensions.
            if (gift.getMode() == 11 || gift.getMode() == 12) {
                this.giftView.setVisibility(View.GONE);
                this.bigImage.setVisibility(View.VISIBLE);
                Glide.with(this.bigImage.getContext()).load(gift.getImage()).into(this.bigImage);
            } else {
                this.giftView.setVisibility(View.VISIBLE);
                this.bigImage.setVisibility(View.GONE);
                Glide.with(this.smallImage.getContext()).load(gift.getImage()).into(this.smallImage);
                // The count is the gift number inserted into the x_format string.
                this.countText.setText(String.format(ContextHelper.getString(R.string.x_format), gift.getNumber()));
            }
        }
    }

    @Override
    public void onUpdateEvent(MessageChatModel item, Object payload) {
        // The base class still handles receipt and status payloads first.
        super.onUpdateEvent(item, payload);
        // Re-runs the same extension lookup as bindMessage, so the label follows a change without
        // a full rebind.
        if (payload.equals(MessageChatModel.UPDATE_PLAY)) {
            V2TIMMessage message = item.getMessage();
            V2TIMManager.getMessageManager().getMessageExtensions(message, new V2TIMValueCallback<List<V2TIMMessageExtension>>() {
                @Override
                public void onSuccess(List<V2TIMMessageExtension> v2TIMMessageExtensions) {
                    for (V2TIMMessageExtension item : v2TIMMessageExtensions) {
                        if ("isPlay".equals(item.getExtensionKey())) {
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
    public void bindListeners(MessageChatModel model, ItemListener listener) {
        super.bindListeners(model, listener);

        // Only layouts with a play label get this tap handler. It is added after the base
        // handlers, which stay in place.
        if (this.playText != null) {
            this.playText.setOnClickListener(v -> onGiftClick(listener, model, v));
        }
    }

    private static void onGiftClick(ItemListener listener, MessageChatModel item, View v) {
        listener.onItemSelected(v, item);
    }
}
