/*
 * An abstract base for rewards activities. It inflates activity_rewards when content loads and
 * builds a starter action that combines a wall-clock timer and a CPU timer. It also exposes the
 * transition-aware finish as a public method.
 */
package com.daltador.alive.ui.rewards.activity;

import android.os.Bundle;

import app.timing.CompositeAction;
import app.timing.CpuTimer;
import app.timing.TimedAction;
import app.timing.WallTimer;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.ui.activities.HPActivityBase;

public abstract class ActivityRewardsBase extends HPActivityBase {

    @Override
    protected TimedAction createStarter() {
        // Both timers share the activity's environment with the composite that wraps them.
        return new CompositeAction(getEnvironment(), new WallTimer(getEnvironment()), new CpuTimer(getEnvironment()));
    }

    /**
     * A public wrapper, so code holding this activity can close it with its exit transition.
     */
    public void closeWithTransition() {
        finishWithTransition();
    }

    @Override
    protected void onLoadContent(final Bundle savedInstanceState, final UserSessionContext profileSession) {
        setContentView(R.layout.activity_rewards);
    }
}
