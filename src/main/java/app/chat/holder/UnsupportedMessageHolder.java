/*
 * Shows a fixed string asking the user to download a newer version, for any message bound to this
 * holder, after the base holder binds the shared parts.
 */
package app.chat.holder;

import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.models.sort_model.MessageChatModel;

/**
 * 不支持的消息类型
 */
public class UnsupportedMessageHolder extends MessageViewHolder {
    private TextView textView;

    public UnsupportedMessageHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.tvText);
    }

    @Override
    public void bindModel(Object model) {
        bindMessage((MessageChatModel) model);
    }


    @Override
    public void bindMessage(MessageChatModel sortModel) {
        super.bindMessage(sortModel);
        // The message content is never read here.
        textView.setText(ContextHelper.getString(R.string.please_download_new_version));
    }
}
