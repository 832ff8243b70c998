/*
 * Runs when the content scroll ends and slides the whole rocket item off the left of the screen,
 * then hands off to HideAnimationListener. It holds no view of its own and reads the item and
 * screen width through the enter listener it was built with.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

class  ExitAnimationListener implements Animator.AnimatorListener {
    /**
     * Link to the previous stage and source of the view and screen width.
     */
    final EnterAnimationListener enterListener;

    ExitAnimationListener(EnterAnimationListener enterAnimationListener) {
        enterListener = enterAnimationListener;
    }


    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        LiveBroadcastRocketItemView liveBroadcastRocketItemView = enterListener.view;
        // Animates the whole item, not the content row, from 0 to minus the screen width; a width
        // of 1080 ends at -1080, fully off screen.
        LiveBroadcastRocketItemView.setReturnAnimator(liveBroadcastRocketItemView, ObjectAnimator.ofFloat(liveBroadcastRocketItemView, "translationX", 0.0f, -enterListener.screenWidth));
        LiveBroadcastRocketItemView.getReturnAnimator(enterListener.view).setDuration(300);
        // Waits 1.5 s after the scroll before the 0.3 s slide-out.
        LiveBroadcastRocketItemView.getReturnAnimator(enterListener.view).setStartDelay(1500);
        LiveBroadcastRocketItemView.getReturnAnimator(enterListener.view).setInterpolator(new LinearInterpolator());
        LiveBroadcastRocketItemView.getReturnAnimator(enterListener.view).addListener(new HideAnimationListener(this));
        LiveBroadcastRocketItemView.getReturnAnimator(enterListener.view).start();
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {

    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {

    }
}
