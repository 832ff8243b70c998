/*
 * Final stage of the rocket animation chain: after the slide-out ends, it hides the item and
 * returns its content row to its start position.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.view.View;

class  HideAnimationListener implements Animator.AnimatorListener {
    final ExitAnimationListener exitListener;

    HideAnimationListener(ExitAnimationListener exitAnimationListener) {
        exitListener = exitAnimationListener;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // GONE marks the rocket slot as free, because show and LiveBroadcastView.showRocket refuse
        // while it is visible.
        exitListener.enterListener.view.setVisibility(View.GONE);
        // Clears the scroll offset left by the enter stage so the next broadcast starts with its
        // content at the beginning.
        exitListener.enterListener.view.contentLayout.setTranslationX(0.0f);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {

    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {

    }
}
