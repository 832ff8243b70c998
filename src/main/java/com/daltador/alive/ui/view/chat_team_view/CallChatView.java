/*
 * Renders a call-record row. After the base binding, it reads the call data from the model's
 * ChatRoomData and picks an audio or video icon. The text is then chosen from the call state and
 * the message direction. When there is no user pair, the row gets only the base binding.
 */
package com.daltador.alive.ui.view.chat_team_view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.models.sort_model.MessageChatModel;

public class CallChatView extends BaseChatView {
    private TextView textView;
    private ImageView statusIcon;

    public CallChatView(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.tvText);
        statusIcon = itemView.findViewById(R.id.ivStatus);
    }

    @Override
    public void bindModel(Object model) {
        bindMessage((MessageChatModel) model);
    }

    @Override
    public void bindMessage(MessageChatModel model) {
        super.bindMessage(model);
        ChatRoomData dmessage = model.getChatRoomData();
        // Without call data, both the icon and the text are left as they are.
        if (dmessage == null || dmessage.getUser_pair() == null) {
            return;
        }
        ChatRoomData.UserPairBean userPairBean = dmessage.getUser_pair();
        statusIcon.setImageResource(userPairBean.isIs_audio()
                ? R.drawable.ic_chat_message_list_audio_call
                : R.drawable.ic_chat_message_list_video_call);
        // Call rows keep the bottom status hidden.
        bottomView.setStatusVisible(false);
        // States 1 to 4 each map to a string. Any other state leaves the text unchanged.
        switch (userPairBean.getState()) {
            case 1:
                if (isIncoming(model.getMessage())) {
                    textView.setText(ContextHelper.getString(R.string.call_pair_other_canceled));
                } else {
                    textView.setText(ContextHelper.getString(R.string.call_pair_canceled));
                }
                break;
            case 2:
                // For state 2, the outgoing message gets call_pair_other_rejected and the incoming
                // one gets call_pair_rejected, the reverse of the pairing used in state 1.
                if (!isIncoming(model.getMessage())) {
                    textView.setText(ContextHelper.getString(R.string.call_pair_other_rejected));
                } else {
                    textView.setText(ContextHelper.getString(R.string.call_pair_rejected));
                }
                break;
            case 3:
                // The call's seconds are formatted by formatTimeLimitHours and inserted into the
                // duration format string.
                textView.setText(String.format(
                        ContextHelper.getString(R.string.call_pair_duration_format),
                        StringUtils.formatTimeLimitHours(userPairBean.getSeconds()))
                );
                break;
            case 4:
                if (isIncoming(model.getMessage())) {
                    textView.setText(ContextHelper.getString(R.string.missed_call));
                } else {
                    textView.setText(ContextHelper.getString(R.string.busy_call));
                }
                break;
        }
    }
}
