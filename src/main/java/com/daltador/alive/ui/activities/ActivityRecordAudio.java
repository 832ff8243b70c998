/*
 * Hosts the audio recording flow in nested fragments and hands its outcome back to the caller.
 * createRecordAudioIntent writes the main recording fragment tag and its arguments into the
 * intent. RecordAudioMainNavigator shows fragments by tag. A fragment ends the flow through
 * deliverResult, which sets the activity result and finishes.
 */
package com.daltador.alive.ui.activities;

import app.fragment.factory.RecordAudioMainNavigator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.ui.fragments.ContentHostFragment;

public class ActivityRecordAudio
        extends HPActivityBase
        implements ContentHostFragment.ResultCallback2 {

    /**
     * The current audio path goes under "h" and the selected second under "ss" in the fragment's
     * argument bundle. The tag "tabFragmentPhrasebooks" is also written into that same bundle.
     */
    public static Intent createRecordAudioIntent(Activity activity, String currentAudioPath,
                                                 int currentSelectedSecond) {
        Intent intent = new Intent(activity, ActivityRecordAudio.class);
        Bundle args = FragmentIntents.putFragment(intent, "tabFragmentRecordAudioMain");

        args.putString("h", currentAudioPath);
        args.putInt("ss", currentSelectedSecond);

        FragmentIntents.putFragmentInBundle(args, "tabFragmentPhrasebooks");
        return intent;
    }

    @Override
    protected RecordAudioMainNavigator createNestedFragmentController() {
        return new RecordAudioMainNavigator(getSupportFragmentManager());
    }

    @Override
    public void deliverResult(int resultCode, Intent resultData) {
        // Only OK and CANCELED set a result. OK passes the fragment's data through, and CANCELED
        // sends an empty intent instead. Any other code sets nothing, and the activity still
        // finishes.
        switch (resultCode) {
            case Activity.RESULT_OK:
                setResult(Activity.RESULT_OK, resultData);
                break;

            case Activity.RESULT_CANCELED:
                setResult(Activity.RESULT_CANCELED, new Intent());
                break;
        }

        finish();
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext profile) {
        setContentView(R.layout.activity_recordaudio);

        // Skipped on recreation, where the fragment manager restores what was shown. On first
        // creation, if the intent names no fragment, the main recording fragment is shown.
        if (savedInstanceState == null) {
            if (!handleFragmentIntent(getIntent())) {
                showFragment("tabFragmentRecordAudioMain");
            }
        }
    }
}
