/*
 * Second stage of the broadcast banner's animation chain. When the entry slide ends, it measures
 * how far the content row overflows its scroll viewport, scrolls the row across that distance,
 * then chains WholeViewSlideListener for the exit.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

import com.daltador.alive.common.help_classes.My;

class ContentScrollListener implements Animator.AnimatorListener {
    final LiveBroadcastItemView itemView;

    ContentScrollListener(LiveBroadcastItemView liveBroadcastItemView, int screenWidth) {
        this.itemView = liveBroadcastItemView;
        this.screenWidth = screenWidth;
    }
    final int screenWidth;

    public void onAnimationStart(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        // Must run before the next line, which reads this viewport width back through
        // getScrollOffset.
        this.itemView.setScrollOffset(this.itemView.getScrollView().getWidth());
        int contentScroll = this.itemView.contentLayout.getWidth() - this.itemView.getScrollOffset();
        // The positive check decides whether any scroll happens; in RTL the direction then flips.
        int contentTarget = contentScroll > 0 ? -contentScroll : 0;
        if (My.Device.isRtl()) {
            contentTarget = -contentTarget;
        }
        this.itemView.setContentAnimator(ObjectAnimator.ofFloat(this.itemView.contentLayout, "translationX", 0, contentTarget));
        // Two ms per overflow pixel plus 700: a 900 px row in a 600 px viewport scrolls 300 px in
        // 1300 ms, and a row that fits still runs its time out at target 0.
        this.itemView.getContentAnimator().setDuration(((long) Math.abs(contentScroll * 2)) + 700);
        this.itemView.getContentAnimator().setStartDelay(700);
        this.itemView.getContentAnimator().setInterpolator(new LinearInterpolator());
        this.itemView.getContentAnimator().addListener(new WholeViewSlideListener(this));
        this.itemView.getContentAnimator().start();
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }
}
