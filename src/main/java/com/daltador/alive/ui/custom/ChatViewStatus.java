/*
 * Overlays a chat message with a spinner while the IM SDK reports it sending and a fail icon once
 * sending has failed; any other status hides both. The two child views come from an inflated
 * layout, and setFailClickListener attaches the caller's handler to the fail icon.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.daltador.alive.R;
import com.tencent.imsdk.v2.V2TIMMessage;

public class ChatViewStatus extends FrameLayout {

    private ProgressBar progressBar;

    private ImageView failIcon;

    public ChatViewStatus(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatViewStatus(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_chat_message_status, this);
        progressBar = findViewById(R.id.progress);
        failIcon = findViewById(R.id.ivFail);
    }

    public void bind(V2TIMMessage message) {
        int status = message.getStatus();
        // The default branch is listed first but still runs only for statuses that match neither
        // case, such as a sent message. Each branch sets both views, so a reused view keeps
        // nothing from its last message.
        switch (status) {
            default:
                failIcon.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_SENDING:
                progressBar.setVisibility(View.VISIBLE);
                failIcon.setVisibility(View.GONE);
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL:
                failIcon.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                break;

        }
    }

    public void setFailClickListener(OnClickListener clickListener) {
        // The listener stays on the icon across binds, but it gets taps only while the icon is
        // visible.
        failIcon.setOnClickListener(clickListener);
    }

}
