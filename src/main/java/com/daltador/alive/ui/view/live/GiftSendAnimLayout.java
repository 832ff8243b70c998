package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;

/**
 * Overlay of the gift panel that shows a sent gift rising from the send button: the gift picture
 * with its count, floating up and fading out. When the combo button shows, the gift starts from
 * its place on the right; otherwise from the centre.
 */
public class GiftSendAnimLayout extends FrameLayout {
    private static final long DURATION_MS = 900;

    public GiftSendAnimLayout(Context context) {
        this(context, null);
    }

    public GiftSendAnimLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftSendAnimLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
    }

    public void showGift(boolean fromCombo, ILiveGift gift, int number) {
        if (gift == null)
            return;
        float density = getResources().getDisplayMetrics().density;
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setGravity(Gravity.CENTER_VERTICAL);
        ImageView image = new ImageView(getContext());
        int size = Math.round(48 * density);
        item.addView(image, new LinearLayout.LayoutParams(size, size));
        Glide.with(this).load(gift.getImage()).into(image);
        TextView count = new TextView(getContext());
        count.setTextColor(Color.WHITE);
        count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        count.setText("x" + number);
        item.addView(count);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | (fromCombo ? Gravity.END : Gravity.CENTER_HORIZONTAL));
        params.bottomMargin = Math.round(16 * density);
        params.rightMargin = fromCombo ? Math.round(24 * density) : 0;
        addView(item, params);

        float rise = -120 * density;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(item, View.TRANSLATION_Y, 0, rise),
                ObjectAnimator.ofFloat(item, View.ALPHA, 1f, 0f),
                ObjectAnimator.ofFloat(item, View.SCALE_X, 0.6f, 1.2f),
                ObjectAnimator.ofFloat(item, View.SCALE_Y, 0.6f, 1.2f));
        set.setDuration(DURATION_MS);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(item);
            }
        });
        set.start();
    }
}
