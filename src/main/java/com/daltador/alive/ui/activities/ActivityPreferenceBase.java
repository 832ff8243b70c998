/*
 * Base preference screen that lazily caches the session's profile source and a profile object
 * built from it, and reports lifecycle events to ServiceCallbacks and the program controller.
 * Resume registers this activity as the controller's current activity and pause clears it, while
 * create and start both bind the environment to this context.
 */
package com.daltador.alive.ui.activities;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.daltador.alive.common.ui.notification_bar.DecoratorNotificationBar;
import com.daltador.alive.entities.profile.FullProfileDetails;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.services.ServiceCallbacks;

public class ActivityPreferenceBase extends PreferenceActivity {
    private ProfileUpdate account;
    private ProfileSource environment;

    protected final ProfileUpdate getAccount() {
        return loadAccount(false);
    }

    /**
     * Without force, the first call builds the object and later calls reuse it, so profile changes
     * in the session show up only after a forced reload.
     */
    protected ProfileUpdate loadAccount(boolean force) {
        if (this.account == null || force) {
            this.account = CurrentSession.toProfileObject(getProfileDetails());
        }
        return this.account;
    }

    public ProfileSource getEnvironment() {
        // Fetched once and then cached for the activity's lifetime.
        if (this.environment == null) {
            this.environment = CurrentSession.getCurrentSessionHolder();
        }
        return this.environment;
    }

    protected final FullProfileDetails getProfileDetails() {
        return getEnvironment().getProfile();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DecoratorNotificationBar.applyWhiteStatusBar(this, getWindow());
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        ServiceCallbacks.bindContext(getEnvironment(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls return it instead of the launching
        // intent.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ServiceCallbacks.onPause();
        // Clears the reference set in onResume, so the controller holds none while this screen is
        // paused.
        ProgramControllerHelper.getController().setCurrentActivity(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ProgramControllerHelper.getController().getPermissionExecutor().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ServiceCallbacks.onResume();
        ProgramControllerHelper.getController().setCurrentActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Repeated here as well as in onCreate, so the binding is redone each time the activity
        // restarts after being stopped.
        ServiceCallbacks.bindContext(getEnvironment(), this);
        ServiceCallbacks.onReady();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ServiceCallbacks.initialize(this);
    }
}
