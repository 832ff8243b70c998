/*
 * Footer for an IM SDK message that shows its send time as hour and minute and a status icon that
 * only the user's own messages display. bind sets both. setReceiptStatus chooses between the
 * receipt and success drawables. setStatusVisible can override the icon's visibility afterwards.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.tencent.imsdk.v2.V2TIMMessage;

import app.common.DateStrings;

import java.util.Date;

public class ChatViewBottom extends LinearLayout {

    private TextView datelineView;
    private ImageView statusIcon;

    public ChatViewBottom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatViewBottom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_chat_view_bottom, this);
        datelineView = findViewById(R.id.tvDateline);
        statusIcon = findViewById(R.id.ivStatus);
    }

    public void bind(V2TIMMessage message) {
        updateStatusVisibility(message);
        // The code treats the timestamp as seconds; multiplying by 1000L turns it into
        // milliseconds in long arithmetic, so 90 becomes 90000 ms after the epoch.
        datelineView.setText(DateStrings.formatHourMinute(new Date(message.getTimestamp() * 1000L)));
    }

    public void setReceiptStatus(boolean isReceipt) {
        // Changes only the drawable; the visibility set by bind or setStatusVisible stays as it
        // was.
        statusIcon.setImageResource(isReceipt ?
                R.drawable.ic_chat_message_send_receipt : R.drawable.ic_chat_message_send_success);
    }

    public void updateStatusVisibility(V2TIMMessage message) {
        boolean isSelf = message.isSelf();
        statusIcon.setVisibility(isSelf ? View.VISIBLE : View.GONE);
    }

    public void setStatusVisible(boolean visible) {
        statusIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
