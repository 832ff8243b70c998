/*
 * Shows a tip page whose single action view opens ActivityTeenSetting.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.ui.activities.ActivityTeenSetting;
import com.daltador.alive.ui.activities.ViewFragmentBase;

public class TeenTipFragment extends ViewFragmentBase implements View.OnClickListener {


    /**
     * Builds the intent with 1 as its second argument and starts nothing itself; onClick hands it
     * to startActivityFromFunction, which calls it with an activity.
     */
    private static Intent startTeenSettings(Activity ctx) {
        return ActivityTeenSetting.newIntent(ctx, 1);
    }

    public static TeenTipFragment newInstance() {
        Bundle args = new Bundle();

        TeenTipFragment fragment = new TeenTipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_teen_tip;
    }

    @Override
    protected void onViewReady() {}

    @Override
    protected void initControls(View content) {
        View tvAction = content.findViewById(R.id.tvAction);
        tvAction.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvAction) {
            // Only the tvAction view acts; this fragment listens to no other view.
            startActivityFromFunction(ctx -> startTeenSettings(ctx));
        }
    }
}
