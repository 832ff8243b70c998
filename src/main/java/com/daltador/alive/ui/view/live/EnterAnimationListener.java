/*
 * Runs when the rocket item's slide-in ends and starts the next stage. It measures how far the
 * content row overflows its scroll container and scrolls that row linearly by that amount. When
 * the scroll ends, ExitAnimationListener takes over. The item and the screen width it was given
 * are kept here so later stages can reach them.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

import com.daltador.alive.common.help_classes.My;

class EnterAnimationListener implements Animator.AnimatorListener {
    /**
     * The item being animated; the exit and hide stages reach it through this field.
     */
    final LiveBroadcastRocketItemView view;
    /**
     * Screen width in pixels, captured when the entrance began and reused as the slide-out
     * distance.
     */
    final int screenWidth;

    EnterAnimationListener(LiveBroadcastRocketItemView itemView, int screenWidth) {
        view = itemView;
        this.screenWidth = screenWidth;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // Widths are read only after the entrance has finished, when the scroll container has been
        // laid out.
        LiveBroadcastRocketItemView.setScrollWidth(view, LiveBroadcastRocketItemView.getContentScroll(view).getWidth());
        // Overflow of the content beyond the visible width: content 900 and scroll 600 gives 300.
        int abs = view.contentLayout.getWidth() - LiveBroadcastRocketItemView.getScrollWidth(view);
        // An overflow of 300 scrolls to -300, moving the row left; when the content fits, the
        // target is 0 and the row does not move.
        float target = abs > 0 ? -abs : 0.0f;
        // In right-to-left layouts the sign flips so the row moves the other way and reveals the
        // hidden end.
        if (My.Device.isRtl()) {
            target = -target;
        }
        LiveBroadcastRocketItemView liveBroadcastRocketItemView = view;
        LiveBroadcastRocketItemView.setScrollAnimator(liveBroadcastRocketItemView,
                ObjectAnimator.ofFloat(liveBroadcastRocketItemView.contentLayout, "translationX", 0.0f, target));
        LiveBroadcastRocketItemView.getScrollAnimator(view).setDuration(2500);
        // The row pauses for 1.1 s before the 2.5 s scroll, so its start can be read first.
        LiveBroadcastRocketItemView.getScrollAnimator(view).setStartDelay(1100);
        LiveBroadcastRocketItemView.getScrollAnimator(view).setInterpolator(new LinearInterpolator());
        LiveBroadcastRocketItemView.getScrollAnimator(view).addListener(new ExitAnimationListener(this));
        LiveBroadcastRocketItemView.getScrollAnimator(view).start();
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {

    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {

    }
}
