/*
 * Binds a call-record row: it picks an audio or video call icon from the pair data, hides the
 * bottom bar's status, and sets the text from the call state and the message direction.
 */
package app.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.models.sort_model.MessageChatModel;

public class CallMessageViewHolder extends MessageViewHolder {
    private TextView textView;
    private ImageView statusIcon;

    public CallMessageViewHolder(View containerView) {
        super(containerView);
        textView = containerView.findViewById(R.id.tvText);
        statusIcon = containerView.findViewById(R.id.ivStatus);
    }

    @Override
    public void bindModel(Object rawData) {
        bindMessage((MessageChatModel) rawData);
    }

    @Override
    public void bindMessage(MessageChatModel item) {
        super.bindMessage(item);

        ChatRoomData data = item.getChatRoomData();

        // Without chat-room or pair data nothing is set here, so the icon and text keep whatever a
        // previous bind left on this recycled view.
        if (data != null && data.getUser_pair() != null) {
            ChatRoomData.UserPairBean user_pair = data.getUser_pair();
            this.statusIcon.setImageResource(user_pair.isIs_audio() ? R.drawable.ic_chat_message_list_audio_call : R.drawable.ic_chat_message_list_video_call);
            bottomBar.setStatusVisible(false);
            // States 1, 2 and 4 choose the text by direction, and state 3 shows the formatted
            // duration. Any other state leaves the text unchanged.
            switch (user_pair.getState()) {
                case 1:{
                   // A cancelled call reads as cancelled by the other side on incoming messages
                   // and by the user on outgoing ones.
                   if(isIncoming(item.getMessage())){
                       textView.setText(ContextHelper.getString(R.string.call_pair_other_canceled));
                   }else{
                       textView.setText(ContextHelper.getString(R.string.call_pair_canceled));
                   }
                    break;
                }
                case 2:{
                    // The test is negated here: an outgoing message gets call_pair_other_rejected
                    // and an incoming one gets call_pair_rejected.
                    if(!isIncoming(item.getMessage())){
                        textView.setText(ContextHelper.getString(R.string.call_pair_other_rejected));
                    }else{
                        textView.setText(ContextHelper.getString(R.string.call_pair_rejected));
                    }
                    break;
                }
                case 3:{
                    // The pair's seconds are formatted by StringUtils.formatTimeLimitHours and
                    // inserted into the call_pair_duration_format string.
                    textView.setText(String.format(ContextHelper.getString(R.string.call_pair_duration_format), StringUtils.formatTimeLimitHours(user_pair.getSeconds())));
                    break;
                }
                case 4:{
                    // Incoming messages show missed_call and outgoing ones show busy_call.
                    if(isIncoming(item.getMessage())){
                        textView.setText(ContextHelper.getString(R.string.missed_call));
                    }else{
                        textView.setText(ContextHelper.getString(R.string.busy_call));
                    }
                    break;
                }
            }
        }
    }
}
