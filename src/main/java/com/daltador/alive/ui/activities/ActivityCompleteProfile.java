/*
 * Drives a multi-step profile completion flow in which nested step fragments, made by
 * ProfileStepFragmentFactory, call back into this activity through the ProfileSettingsHost
 * methods. A single ProfileUpdate built from the session is the shared edit buffer. Fragments read
 * it via getProfileSettings, it is carried across recreation as JSON, and it is written back
 * through CurrentSession before refresh() closes the screen. dismissDialog leaves instead for the
 * settings trust-and-confirmation screen.
 */
package com.daltador.alive.ui.activities;

import app.fragment.factory.BaseFragmentNavigator;
import app.fragment.factory.ProfileStepFragmentFactory;
import app.listing.StringCallback;
import app.timing.CompositeAction;
import app.timing.CpuTimer;
import app.timing.TimedAction;
import app.timing.WallTimer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.ui.fragments.ProfileSettingsFragmentBase;
import com.daltador.alive.utils.AliOssUtils;

import java.io.File;

public class ActivityCompleteProfile extends HPActivityBase
        implements ProfileSettingsFragmentBase.ProfileSettingsHost {

    /**
     * Edit buffer shared with the step fragments; it stays null until onLoadContent runs.
     */
    private ProfileUpdate profile;

    public static Intent createIntent(Context context)
    {
        return new Intent(context, ActivityCompleteProfile.class);
    }

    @Override
    public void showText(String message) {
        // The message goes to showFragment unchanged, the same call onLoadContent makes with a
        // step key.
        showFragment(message);
    }

    @Override
    public void uploadImage(File file, StringCallback onResult) {
        // The file is handed first to AliOssUtils and then to CurrentSession, which takes its name
        // separately and reports the outcome through onResult.
        AliOssUtils.uploadAvatar(file);
        CurrentSession.uploadAvatarFile(file, file.getName(), onResult, getEnvironment());
    }

    @Override
    public ProfileUpdate getProfileSettings() {
        return profile;
    }

    @Override
    public void hideLoading() {
        // Writes the current edits through CurrentSession. refresh() relies on this to save before
        // closing.
        CurrentSession.updateItem(profile);
    }

    @Override
    public void refresh() {
        hideLoading();
        finish();
    }

    @Override
    protected TimedAction createStarter() {
        return new CompositeAction(
                getEnvironment(),
                new WallTimer(getEnvironment()),
                new CpuTimer(getEnvironment()));
    };

    @Override
    protected BaseFragmentNavigator createNestedFragmentController() {
        return new ProfileStepFragmentFactory(getSupportFragmentManager());
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext session)
    {
        setContentView(R.layout.activity_registration_full);

        profile = CurrentSession.toProfile(session);
        // On first launch the flow starts at the gender step. On recreation the restored fragments
        // are left in place and only the profile is rebuilt.
        if (savedInstanceState == null)
            showFragment("tabFragmentGenderStep");
        else
        {
            String profileJson = savedInstanceState.getString("editor_profile");
            if (!StringHelper.isEmpty(profileJson)) {
                // The profile is rebuilt from the session and the saved JSON is merged over it, so
                // edits made before recreation come back.
                profile = CurrentSession.toProfile(session);
                profile.mergeFromString(profileJson);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one read in onLoadContent.
        outState.putString("editor_profile", getProfileSettings().toJsonString());
    }

    @Override
    public void dismissDialog() {
        // Unlike refresh(), this path does not call hideLoading, so the edit buffer is not written
        // through CurrentSession before finishing.
        startActivity(ActivitySettings.trustAndConfirmationIntent(this));
        finish();
    }
}
