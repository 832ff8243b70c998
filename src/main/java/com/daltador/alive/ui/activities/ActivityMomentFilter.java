/*
 * Opens the moment filter screen by showing the "tabFragmentMomentFilterMain" fragment through a
 * MomentFilterMainFactory bound to this activity's fragment manager. The starter it supplies is a
 * CompositeAction that combines a wall-clock timer and a CPU timer.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;

import app.fragment.factory.MomentFilterMainFactory;
import app.timing.CompositeAction;
import app.timing.CpuTimer;
import app.timing.TimedAction;
import app.timing.WallTimer;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;

public class ActivityMomentFilter extends HPActivityBase {

    @Override
    protected MomentFilterMainFactory createNestedFragmentController() {
        return new MomentFilterMainFactory(this.getSupportFragmentManager());
    }

    @Override
    protected TimedAction createStarter() {
        return new CompositeAction(this.getEnvironment(),
                new WallTimer(this.getEnvironment()),
                new CpuTimer(this.getEnvironment())
        );
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext accountSession) {
        // 设置内容视图
        this.setContentView(R.layout.activity_base_layout);

        // 首次创建时显示主片段
        if (savedInstanceState == null) {
            this.showFragment("tabFragmentMomentFilterMain");
        }
    }
}
