package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;

import com.daltador.alive.R;

/**
 * The reward pop-up of the live screen: GiftSendRewardAnimView drawn with the live screen's own
 * layout (layout_gift_send_reward_anim2).
 */
public class GiftSendRewardAnimView2 extends GiftSendRewardAnimView {

    public GiftSendRewardAnimView2(Context context) {
        this(context, null);
    }

    public GiftSendRewardAnimView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftSendRewardAnimView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, R.layout.layout_gift_send_reward_anim2);
    }
}
