/*
 * Second stage of the broadcast chain. Once the item has slid in, it measures how far the content
 * overflows the viewport and starts a scroll animator to reveal the rest, with SlideOutListener
 * attached to that animator's end.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

import com.daltador.alive.common.help_classes.My;

/**
 * 入场动画结束后开始滚动动画
 */
class SlideInListener implements Animator.AnimatorListener {
    final LiveGameBroadcastItemView itemView;
    final int screenWidth;

    SlideInListener(LiveGameBroadcastItemView itemView, int screenWidth) {
        this.itemView = itemView;
        this.screenWidth = screenWidth;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The viewport width is re-read from scrollContent here, replacing the screen width stored
        // at construction.
        itemView.setScrollWidth(itemView.getScrollContent().getWidth());
        int val = itemView.contentLayout.getWidth() - itemView.getScrollWidth();
        // Only a positive overflow scrolls; in RTL the direction then flips.
        int target = val > 0 ? -val : 0;
        if (My.Device.isRtl()) {
            target = -target;
        }

        itemView.setScrollAnimator(ObjectAnimator.ofFloat(itemView.contentLayout, "translationX",
                0, target));
        // Duration grows with the overflow: 150 px over gives 300 + 800 = 1100 ms. With no
        // overflow the animator still runs 800 ms with nothing to move.
        itemView.getScrollAnimator().setDuration((Math.abs(val * 2) + 800));
        // The content rests at offset 0 for 700 ms before the scroll begins.
        itemView.getScrollAnimator().setStartDelay(700);
        itemView.getScrollAnimator().setInterpolator(new LinearInterpolator());
        itemView.getScrollAnimator().addListener(new SlideOutListener(this));
        itemView.getScrollAnimator().start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
