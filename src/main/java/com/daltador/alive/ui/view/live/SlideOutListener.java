/*
 * Third stage of the broadcast chain: after the scroll finishes, it slides the whole item one
 * screen width to the left and then hands off to HideListener.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

/**
 * 滚动动画结束后开始滚出动画
 */
class SlideOutListener implements Animator.AnimatorListener {
    final SlideInListener slideIn;

    SlideOutListener(SlideInListener slideIn) {
        this.slideIn = slideIn;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Runs from 0 to minus the width captured by SlideInListener, for example 0 to -1080, over
        // 300 ms after a 1200 ms hold. The animator is stored on the item so cancelAnimations can
        // end it.
        slideIn.itemView.setExitAnimator(ObjectAnimator.ofFloat(slideIn.itemView, "translationX",
                0, -slideIn.screenWidth));
        slideIn.itemView.getExitAnimator().setDuration(300);
        slideIn.itemView.getExitAnimator().setStartDelay(1200);
        slideIn.itemView.getExitAnimator().setInterpolator(new LinearInterpolator());
        slideIn.itemView.getExitAnimator().addListener(new HideListener(this));
        slideIn.itemView.getExitAnimator().start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
