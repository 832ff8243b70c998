/*
 * Renders a chat-invitation bubble whose wording and status depend on the message direction and on
 * the invite's expiry. Incoming invites name the sender, with the name ellipsized to fit, and
 * outgoing invites name the receiver. Both directions compare the current time with the parsed
 * expiry. They show either a timed-out label in gray or an action label in red. Taps on the frame
 * container go to the item listener.
 */
package app.chat.holder;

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

/**
 * 聊天邀请
 */
public class InviteStatusHolder extends MessageViewHolder {
    private TextView contentTextView;
    private TextView inviteStatusView;
    private View frameContainer;

    /**
     * frameContainer is the tap target that bindListeners wires.
     */
    public InviteStatusHolder(View itemView) {
        super(itemView);
        contentTextView = itemView.findViewById(R.id.tvText);
        inviteStatusView = itemView.findViewById(R.id.tvInviteStatus);
        frameContainer = itemView.findViewById(R.id.frameContainer);
    }

    private static void notifyItemClick(ItemListener listener, MessageChatModel sortModel, View view) {
        listener.onItemSelected(view, sortModel);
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
        // An incoming invite names the sender, an outgoing invite the receiver.
        if (isIncoming(sortModel.getMessage())) {
            if (sortModel.getChatRoomData() != null && sortModel.getChatRoomData().getSend() != null) {
                // When the nickname is empty, the text view is not written, so it keeps any
                // earlier value.
                if (!TextUtils.isEmpty(sortModel.getChatRoomData().getSend().getNickname())) {
                    String content = String.format(ContextHelper.getString(R.string.invite_you_to_chat_format), sortModel.getChatRoomData().getSend().getNickname());
                    // The formatted line, the nickname and a 120 dp limit converted to pixels go
                    // to TextEllipsizeHelper, which returns the text to show.
                    contentTextView.setText(TextEllipsizeHelper.ellipsizeText(contentTextView, content, sortModel.getChatRoomData().getSend().getNickname(), (int) My.Device.dpToPixels(120)));
                }
            }
            if (sortModel.getChatRoomData() != null) {
                // An empty expiry string leaves the status view unchanged.
                if (!TextUtils.isEmpty(sortModel.getChatRoomData().getExpire_dateline())) {
                    long timestamp = System.currentTimeMillis();
                    // TimeUtils turns the expiry string into a timestamp, which is compared
                    // against System.currentTimeMillis().
                    long expireTimestamp = TimeUtils.parseTimestamp(sortModel.getChatRoomData().getExpire_dateline());
                    // The comparison is strict. If now and the expiry are equal, for example both
                    // 1000, the invite still counts as open.
                    if (timestamp > expireTimestamp) {
                        inviteStatusView.setText(ContextHelper.getString(R.string.invitation_timed_out));
                        inviteStatusView.setTextColor(ContextHelper.getColor(R.color.lrp_gray52));
                    } else {
                        // Open incoming invites show the join2 label, while outgoing ones use
                        // join3 below.
                        inviteStatusView.setText(ContextHelper.getString(R.string.join2));
                        inviteStatusView.setTextColor(ContextHelper.getColor(R.color.lrp_red40));
                    }
                }
            }
        } else {
            if (sortModel.getChatRoomData() != null && sortModel.getChatRoomData().getReceive() != null) {
                if (!TextUtils.isEmpty(sortModel.getChatRoomData().getReceive().getNickname())) {
                    // The outgoing line is set as is, with no ellipsizing.
                    contentTextView.setText(String.format(ContextHelper.getString(R.string.you_invite_video_chat_format), sortModel.getChatRoomData().getReceive().getNickname()));
                }
            }
            if (sortModel.getChatRoomData() != null) {
                if( !TextUtils.isEmpty(sortModel.getChatRoomData().getExpire_dateline())){
                    long timestamp = System.currentTimeMillis();
                    long expireTimestamp = TimeUtils.parseTimestamp(sortModel.getChatRoomData().getExpire_dateline());
                    if (timestamp > expireTimestamp) {
                        inviteStatusView.setText(ContextHelper.getString(R.string.invitation_timed_out));
                        inviteStatusView.setTextColor(ContextHelper.getColor(R.color.lrp_gray52));
                    } else {
                        inviteStatusView.setText(ContextHelper.getString(R.string.join3));
                        inviteStatusView.setTextColor(ContextHelper.getColor(R.color.lrp_red40));
                    }
                }
            }

        }

    }

    @Override
    public void bindListeners(MessageChatModel sortModel, ItemListener listener) {
        super.bindListeners(sortModel, listener);
        // frameContainer is used without a null check, so any layout bound to this holder needs a
        // view with that id.
        frameContainer.setOnClickListener(view ->
                notifyItemClick(listener, sortModel, view));
    }
}
