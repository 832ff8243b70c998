/*
 * Plays short slide animations on views: two methods load view animations from resources with the
 * app-wide context from ContextHelper and start them at once, and the third drives an integer
 * ValueAnimator whose values the caller applies through its own listeners.
 */
package com.daltador.alive.help_live;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class AnimatorHelper {

    public static void animatorBottomUp(View view) {
        Animation animation =
                AnimationUtils.loadAnimation(ContextHelper.getContext(), R.anim.viewfrombottom);
        view.startAnimation(animation);
    }

    public static void animatorUpBottom(View view) {
        Animation animation = AnimationUtils.loadAnimation(ContextHelper.getContext(), R.anim.viewtobottom);
        view.startAnimation(animation);
    }

    /**
     * Runs for 200 ms from 'from' to 'to' and never touches a view, so updateListener must apply
     * each animated value itself.
     */
    public static void animatorBottomUp(int from, int to, ValueAnimator.AnimatorUpdateListener updateListener, Animator.AnimatorListener listener) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(200);
        animator.addListener(listener);
        animator.addUpdateListener(updateListener);
        animator.start();
    }
}
