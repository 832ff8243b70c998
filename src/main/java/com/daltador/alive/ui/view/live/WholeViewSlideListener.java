/*
 * Third stage of the banner chain: when the content scroll ends, it waits 1200 ms, then slides the
 * whole item from 0 to minus the screen width in 300 ms at constant speed, and chains
 * SlideResetListener for cleanup.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

class WholeViewSlideListener implements Animator.AnimatorListener {
    final ContentScrollListener contentScrollListener;

    WholeViewSlideListener(ContentScrollListener contentScrollListener) {
        this.contentScrollListener = contentScrollListener;
    }

    public void onAnimationStart(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        // The screen width is the value ContentScrollListener was built with, the same width the
        // entry slide started from; the animator is stored on the item so cancelAnimations can
        // stop it.
        this.contentScrollListener.itemView.setWholeViewAnimator(ObjectAnimator.ofFloat(this.contentScrollListener.itemView, "translationX", 0, -this.contentScrollListener.screenWidth));
        this.contentScrollListener.itemView.getWholeViewAnimator().setDuration(300);
        this.contentScrollListener.itemView.getWholeViewAnimator().setStartDelay(1200);
        this.contentScrollListener.itemView.getWholeViewAnimator().setInterpolator(new LinearInterpolator());
        this.contentScrollListener.itemView.getWholeViewAnimator().addListener(new SlideResetListener(this));
        this.contentScrollListener.itemView.getWholeViewAnimator().start();
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }
}
