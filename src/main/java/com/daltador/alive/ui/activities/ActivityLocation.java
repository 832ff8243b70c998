/*
 * Hosts a location picker fragment and returns the chosen location to the caller. All Intent
 * extras, including the "Location" flag, are passed to the fragment. A chosen request comes back
 * as JSON under "Tag" with RESULT_OK, while back always returns RESULT_CANCELED.
 */
package com.daltador.alive.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.ui.fragments.LocationFragment;

import app.fragment.factory.LocationFragmentFactory;
import app.model3.LocationRequest;
import app.timing.CompositeAction;
import app.timing.CpuTimer;
import app.timing.TimedAction;
import app.timing.WallTimer;

public class ActivityLocation extends HPActivityBase implements LocationFragment.LocationCallback {

    /**
     * The flag is set on the caller's Intent and reaches the fragment because onLoadContent
     * forwards every extra.
     */
    public static void putLocationFlag(Intent intent, boolean value) {
        intent.putExtra("Location", value);
    }

    @Override
    protected LocationFragmentFactory createNestedFragmentController() {
        return new LocationFragmentFactory(getSupportFragmentManager());
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_location);
        showFragmentWithArgs("tab_fragment_location",  getIntent().getExtras());
    }

    @Override
    public void onLocationChosen(LocationRequest request) {
        // A null choice is ignored, so the activity stays open and no result is set.
        if (request != null) {
            Intent intent = new Intent();
            intent.putExtra("Tag", LocationRequest.toJson(request));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected TimedAction createStarter() {
        // Combines a wall-clock timer and a CPU timer over the same environment into one action.
        TimedAction timer = new CompositeAction(
                getEnvironment(),
                new WallTimer(getEnvironment()),
                new CpuTimer(getEnvironment()));
        return timer;
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

}
