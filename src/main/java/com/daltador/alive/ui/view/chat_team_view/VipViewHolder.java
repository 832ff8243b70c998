/*
 * Binds a VIP gift message: a role image, a text stating the VIP validity period, and an
 * HTML-formatted tip. Incoming and outgoing messages use different string resources. Taps on the
 * tip go to the item listener.
 */
package com.daltador.alive.ui.view.chat_team_view;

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

public class VipViewHolder extends BaseChatView {

    private TextView contentText;
    private ImageView roleImage;
    private TextView tipText;

    public VipViewHolder(View itemView) {
        super(itemView);
        contentText = itemView.findViewById(R.id.tvText);
        roleImage = itemView.findViewById(R.id.ivImage);
        tipText = itemView.findViewById(R.id.tvTip);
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
        ChatRoomData chatRoomData = messageChatModel.getChatRoomData();
        // Without chat data, all three views keep whatever a previous bind left in them.
        if (chatRoomData != null) {
            ChatRoomData.RoleBean role = chatRoomData.getRole();
            // An empty role image URL falls back to the bundled ic_vip_bg drawable instead of
            // loading nothing.
            if (!TextUtils.isEmpty(role.getImage())) {
                Glide.with(roleImage.getContext())
                        .load(role.getImage())
                        .into(roleImage);
            } else {
                roleImage.setImageResource(R.drawable.ic_vip_bg);
            }
            // The message direction chooses gift_vip4 for incoming and gift_vip3 for outgoing
            // messages. Each is formatted with the role's indate value.
            if (isIncoming(messageChatModel.getMessage())) {
                contentText.setText(String.format(ContextHelper.getString(R.string.gift_vip4), role.getIndate()));
            } else {
                contentText.setText(String.format(ContextHelper.getString(R.string.gift_vip3), role.getIndate()));
            }

            // The layout may not contain tvTip, in which case findViewById returned null and the
            // tip is skipped.
            if (tipText != null) {
                // The fromHtml overload that takes a flags argument exists only from API 24, so
                // older devices use the single-argument form.
                if (Build.VERSION.SDK_INT < 24) {
                    tipText.setText(Html.fromHtml(ContextHelper.getString(R.string.receive_vip_tip)));
                } else {
                    tipText.setText(Html.fromHtml(ContextHelper.getString(R.string.receive_vip_tip), Html.FROM_HTML_MODE_LEGACY));
                }
            }

        }
    }

    @Override
    public void setListeners(MessageChatModel model, ItemListener listener) {
        super.setListeners(model, listener);
        // The click listener is attached only when the tip view exists, matching the null check in
        // bindMessage.
        if (tipText != null) {
            tipText.setOnClickListener(v -> listener.onItemSelected(v, model));
        }
    }
}
