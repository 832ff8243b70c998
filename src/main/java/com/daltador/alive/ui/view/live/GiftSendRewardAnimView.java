package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

/**
 * Shows the coins a gift send won back ("+N"), popping up over the gift panel and fading out.
 */
public class GiftSendRewardAnimView extends LinearLayout {
    private static final long DURATION_MS = 1500;

    private final TextView valueView;
    private AnimatorSet running;

    public GiftSendRewardAnimView(Context context) {
        this(context, null);
    }

    public GiftSendRewardAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftSendRewardAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.layout.layout_gift_send_reward_anim);
    }

    protected GiftSendRewardAnimView(Context context, AttributeSet attrs, int defStyleAttr, int layoutRes) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(layoutRes, this);
        valueView = findViewById(R.id.tvValue);
        setVisibility(GONE);
    }

    /** Nothing shows for a reward of 0 or less. */
    public void playReward(long reward) {
        if (reward <= 0)
            return;
        if (running != null)
            running.cancel();
        valueView.setText("+" + reward);
        setVisibility(VISIBLE);
        setAlpha(1f);
        float rise = -40 * getResources().getDisplayMetrics().density;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0, rise),
                ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 1f, 0f));
        set.setDuration(DURATION_MS);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
                setTranslationY(0);
            }
        });
        running = set;
        set.start();
    }
}
