package com.daltador.alive.help_live;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * Small animations of the live room views.
 */
public final class LiveAnimUtils {

    private static final long OVERSHOOT_DURATION = 300L;

    private LiveAnimUtils() {
    }

    /**
     * Lets the view pop: it grows from half its size past its full size and settles back.
     */
    public static void overshootAnim(View view) {
        if (view == null) {
            return;
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.5f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.5f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setInterpolator(new OvershootInterpolator());
        set.setDuration(OVERSHOOT_DURATION);
        set.start();
    }
}
