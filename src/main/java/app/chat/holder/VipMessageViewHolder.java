/*
 * Binds a VIP-gift row. It shows the role's image or a default background, and a
 * direction-dependent line filled with the role's indate value. In layouts that have a tip view,
 * it also shows an HTML tip that forwards taps to the item listener.
 */
package app.chat.holder;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.models.sort_model.MessageChatModel;

import callbacks.ItemListener;

public class VipMessageViewHolder extends MessageViewHolder {
    private ImageView imageView;
    private TextView textView;
    private TextView tipView;

    public VipMessageViewHolder(View containerView) {
        super(containerView);
        this.textView = containerView.findViewById(R.id.tvText);
        this.imageView = containerView.findViewById(R.id.ivImage);
        this.tipView = containerView.findViewById(R.id.tvTip);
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
        ChatRoomData data = item.getChatRoomData();
        // Without chat-room data the image and text keep what a previous bind left.
        if (data != null) {
            ChatRoomData.RoleBean role = data.getRole();
            // An empty or null image URL falls back to the bundled ic_vip_bg drawable.
            if (!TextUtils.isEmpty(role.getImage())) {
                Glide.with(this.imageView.getContext()).load(role.getImage()).into(this.imageView);
            } else {
                this.imageView.setImageResource(R.drawable.ic_vip_bg);
            }

            // Incoming messages use gift_vip4 and outgoing ones gift_vip3, each formatted with the
            // role's indate.
            if (isIncoming(item.getMessage())) {
                this.textView.setText(String.format(ContextHelper.getString(R.string.gift_vip4), role.getIndate()));
            } else {
                this.textView.setText(String.format(ContextHelper.getString(R.string.gift_vip3), role.getIndate()));
            }
            // The tip view is optional; layouts without it skip both the tip text and its click
            // handler.
            if (this.tipView != null) {
                // The single-argument fromHtml is used below Android N, and from N on the flag
                // form with legacy mode.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    this.tipView.setText(Html.fromHtml(ContextHelper.getString(R.string.receive_vip_tip)));
                } else {
                    this.tipView.setText(Html.fromHtml(ContextHelper.getString(R.string.receive_vip_tip), Html.FROM_HTML_MODE_LEGACY));
                }
            }
        }
    }

    private static void onVipClick(ItemListener listener, MessageChatModel item, View v) {
        listener.onItemSelected(v, item);
    }

    @Override
    public void bindListeners(MessageChatModel model, ItemListener listener) {
        super.bindListeners(model, listener);

        // The tip handler is added after the base handlers, so avatar, long-press and failure
        // clicks still work.
        if (this.tipView != null) {
            this.tipView.setOnClickListener(v -> onVipClick(listener, model, v));
        }
    }
}
