/*
 * Ends the banner's animation chain once the exit slide finishes. It hides the item, which frees
 * it for the next show call, and puts the content row back at translation 0 so the next banner's
 * text starts unscrolled.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.view.View;

class SlideResetListener implements Animator.AnimatorListener {
    final WholeViewSlideListener wholeViewSlideListener;

    SlideResetListener(WholeViewSlideListener wholeViewSlideListener) {
        this.wholeViewSlideListener = wholeViewSlideListener;
    }

    public void onAnimationStart(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        this.wholeViewSlideListener.contentScrollListener.itemView.setVisibility(View.GONE);
        this.wholeViewSlideListener.contentScrollListener.itemView.contentLayout.setTranslationX(0.0f);
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }
}
