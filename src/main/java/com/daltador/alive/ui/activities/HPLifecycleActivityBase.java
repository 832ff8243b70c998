/*
 * Turns on a right-edge slide for the enter and return transitions, so subclasses start through
 * HPActivityBase's transition-driven deferred start.
 */
package com.daltador.alive.ui.activities;

import android.transition.Transition;

import androidx.lifecycle.LifecycleOwner;

public abstract class HPLifecycleActivityBase extends HPActivityBase implements LifecycleOwner {

    @Override
    protected Transition createEnterTransition() {
        return createRightSlideTransition();
    }

    @Override
    protected Transition createReturnTransition() {
        return createRightSlideTransition();
    }

}
