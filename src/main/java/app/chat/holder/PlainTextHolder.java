/*
 * Shows the plain text of a text message in a single view. It implements SortItemDelegate directly
 * instead of extending the message holder base. Each untyped delegate call is cast to
 * MessageChatModel and routed to a typed method.
 */
package app.chat.holder;

import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.ui.view.sort_view.SortItemDelegate;
import com.tencent.imsdk.v2.V2TIMMessage;

import callbacks.ItemListener;

public class PlainTextHolder implements SortItemDelegate {
    private TextView textView;

    public PlainTextHolder(View itemView) {
        textView = itemView.findViewById(R.id.tvText);
    }



    @Override
    public void bindModel(Object model) {
        bindText((MessageChatModel) model);
    }

    public void bindText(MessageChatModel sortModel) {
        // For any other element type, the view's text stays unchanged.
        if (sortModel.getMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            textView.setText(sortModel.getMessage().getTextElem().getText());
        }
    }

    @Override
    public void bind(Object model, Object payload) {
        bindPayload((MessageChatModel) model, payload);
    }

    public void bindPayload(MessageChatModel sortModel, Object payload) {

    }

    @Override
    public void bindWithListener(Object model, ItemListener listener) {
        bindCallback((MessageChatModel) model, listener);
    }

    public void bindCallback(MessageChatModel sortModel, ItemListener listener) {

    }
}
