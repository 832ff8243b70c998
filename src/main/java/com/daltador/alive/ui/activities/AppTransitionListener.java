package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.transition.Transition;

import java.lang.ref.WeakReference;

/**
 * A Transition listener that reports the end of a window transition once, whether it ended or was
 * cancelled, and only while its activity is still alive (not finishing nor destroyed). The
 * listener removes itself from the transition when it fires.
 */
public abstract class AppTransitionListener implements Transition.TransitionListener {

    private final WeakReference<Activity> activityRef;
    private boolean finished;

    public AppTransitionListener(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /** Called once, when the transition ends or is cancelled, while the activity is alive. */
    public abstract void onTransitionFinished();

    private void finish(Transition transition) {
        if (finished) {
            return;
        }
        finished = true;
        transition.removeListener(this);
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        onTransitionFinished();
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        finish(transition);
    }

    @Override
    public void onTransitionCancel(Transition transition) {
        finish(transition);
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
