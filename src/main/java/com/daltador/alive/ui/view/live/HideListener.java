/*
 * Last stage of the broadcast animation chain: when the exit slide ends, it hides the item and
 * resets its scrolled content so the item can be reused.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.view.View;

/**
 * 动画完全结束后隐藏视图
 */
class HideListener implements Animator.AnimatorListener {
    final SlideOutListener slideOut;

    HideListener(SlideOutListener slideOut) {
        this.slideOut = slideOut;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        slideOut.slideIn.itemView.setVisibility(View.GONE);
        // The scroll stage moved contentLayout, so its offset goes back to 0 here and the next
        // broadcast starts scrolling from zero.
        slideOut.slideIn.itemView.contentLayout.setTranslationX(0);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
