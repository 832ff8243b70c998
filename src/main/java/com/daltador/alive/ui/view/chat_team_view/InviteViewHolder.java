/*
 * Renders a chat row for a video-chat invitation and passes taps on its container to an
 * ItemListener. bindModel casts the object to MessageChatModel and fills the title and status
 * labels through bindMessage. bindWithListener casts the same way and wires the click through
 * setListeners. Both overrides call the base class first, so its own binding runs before this
 * row's text is set. The status label compares the current time with the invitation's expiry to
 * choose between a timed-out label and a join label.
 */
package com.daltador.alive.ui.view.chat_team_view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.help_live.TextEllipsizeHelper;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.utils.TimeUtils;

import callbacks.ItemListener;

public class InviteViewHolder extends BaseChatView {
    private View containerView;
    private TextView titleView;
    private TextView inviteStatusView;

    /**
     * The item layout must contain tvText, tvInviteStatus and frameContainer, because every later
     * bind writes to these three views.
     */
    public InviteViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tvText);
        inviteStatusView = itemView.findViewById(R.id.tvInviteStatus);
        containerView = itemView.findViewById(R.id.frameContainer);
    }

    /**
     * Hands the clicked view and the bound model to the listener; the listener must be non-null,
     * since it is called directly.
     */
    private static void notifyItemClick(ItemListener listener, MessageChatModel model, View view) {
        listener.onItemSelected(view, model);
    }

    @Override
    public void bindModel(Object model) {
        // The model must be a MessageChatModel, or the cast throws ClassCastException.
        MessageChatModel messageChat = (MessageChatModel) model;
        bindMessage(messageChat);
    }


    @Override
    public void bindWithListener(Object model, ItemListener listener) {
        MessageChatModel messageChat = (MessageChatModel) model;
        setListeners(messageChat, listener);
    }

    @Override
    public void bindMessage(MessageChatModel message) {
        super.bindMessage(message);
        // Incoming rows name the sender. Outgoing rows name the receiver and use a different label
        // for a live invitation.
        if (isIncoming(message.getMessage())) {
            // The title is set only when a sender nickname exists; otherwise the label keeps
            // whatever text it already had.
            if (message.getChatRoomData() != null
                    && message.getChatRoomData().getSend() != null
                    && !TextUtils.isEmpty(message.getChatRoomData().getSend().getNickname())) {
                String tipText = String.format(ContextHelper.getString(R.string.invite_you_to_chat_format)
                        , message.getChatRoomData().getSend().getNickname());
                // The formatted text, the nickname and a 120dp width converted to pixels all go to
                // ellipsizeText, so the title is bounded by that width.
                titleView.setText(TextEllipsizeHelper.ellipsizeText(titleView
                        , tipText, message.getChatRoomData().getSend().getNickname()
                        , (int) My.Device.dpToPixels(120)));
            }

            if (message.getChatRoomData() != null
                    && !TextUtils.isEmpty(message.getChatRoomData().getExpire_dateline())) {
                // Expiry counts only when now is strictly later than the parsed timestamp; at
                // exactly the expiry millisecond the row still shows the join label.
                if (System.currentTimeMillis() > TimeUtils.parseTimestamp(message.getChatRoomData().getExpire_dateline())) {
                    inviteStatusView.setText(ContextHelper.getString(R.string.invitation_timed_out));
                    inviteStatusView.setTextColor(ContextHelper.getColor(R.color.lrp_gray52));
                } else {
                    // Incoming invitations use join2 in red, while outgoing ones use join3 further
                    // down, so the two directions read differently.
                    inviteStatusView.setText(ContextHelper.getString(R.string.join2));
                    inviteStatusView.setTextColor(ContextHelper.getColor(R.color.lrp_red40));
                }
            }
        } else {
            if (message.getChatRoomData() != null
                    && message.getChatRoomData().getReceive() != null
                    && !TextUtils.isEmpty(message.getChatRoomData().getReceive().getNickname())) {
                // Unlike the incoming title, this text is set without ellipsizing.
                titleView.setText(String.format(ContextHelper.getString(R.string.you_invite_video_chat_format)
                        , message.getChatRoomData().getReceive().getNickname()));
            }

            if (message.getChatRoomData() != null
                    && !TextUtils.isEmpty(message.getChatRoomData().getExpire_dateline())) {
                if (System.currentTimeMillis() > TimeUtils.parseTimestamp(message.getChatRoomData().getExpire_dateline())) {
                    inviteStatusView.setText(ContextHelper.getString(R.string.invitation_timed_out));
                    inviteStatusView.setTextColor(ContextHelper.getColor(R.color.lrp_gray52));
                } else {
                    inviteStatusView.setText(ContextHelper.getString(R.string.join3));
                    inviteStatusView.setTextColor(ContextHelper.getColor(R.color.lrp_red40));
                }
            }
        }
    }

    @Override
    public void setListeners(MessageChatModel message, ItemListener listener) {
        super.setListeners(message, listener);
        // The lambda captures this message and listener, so each rebind replaces the click handler
        // with one for the new row.
        containerView.setOnClickListener(v -> notifyItemClick(listener, message, v));
    }
}
