/*
 * Chat row that ignores the message content and always shows the please_download_new_version
 * string resource.
 */
package com.daltador.alive.ui.view.chat_team_view;

import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.models.sort_model.MessageChatModel;

public class TextViewHolder extends BaseChatView {

    private TextView textView;

    public TextViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.tvText);
    }

    @Override
    public void bindModel(Object model) {
        bindMessage((MessageChatModel)model);
    }

    @Override
    public void bindMessage(MessageChatModel messageChatModel) {
        super.bindMessage(messageChatModel);
        // The text is set from the string resource alone; nothing from messageChatModel is read
        // here beyond the base class binding.
        textView.setText(ContextHelper.getString(R.string.please_download_new_version));
    }

}
