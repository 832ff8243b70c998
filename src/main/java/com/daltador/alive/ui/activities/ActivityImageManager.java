/*
 * Hosts one image manager fragment, fills a shared MediaPickerState from the launch intent, and
 * hands the picked result back to the caller. On a fresh start onLoadContent copies the extras
 * into params; after recreation it rebuilds params and the fragment kind from the JSON and int
 * saved in onSaveInstanceState. Every resume runs switchFragment, which finds or creates the
 * fragment and passes it params and a callback. The callback either finishes with RESULT_OK and
 * params as JSON, or cancels. When images were picked, it first asks for confirmation.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.ui.custom.FullScreenProgressImpl;
import com.daltador.alive.ui.fragments.ImageManagerFragment;

import app.model3.MediaPickerState;

public class ActivityImageManager extends HPActivityBase {

    /**
     * Save and restore assume that each value equals the constant's ordinal. onSaveInstanceState
     * writes ordinal() and restoreState reads the number back through fromInt.
     */
    public enum FragmentKind {
        MANAGER(0);

        FragmentKind(int value)
        {
            this.value = value;
        }

        public final int value;

        /**
         * Scans every constant for a matching value. For example, fromInt(0) gives MANAGER and
         * fromInt(1) throws IllegalArgumentException.
         */
        public static FragmentKind fromInt(int int_value)
        {
            FragmentKind result = null;
            for(FragmentKind kind : FragmentKind.values())
                if(kind.value == int_value)
                {
                    result = kind;
                    break;
                }
            if(result == null)
                throw new IllegalArgumentException("EFragment - fromInt");
            return result;
        }
    }

    /**
     * Single picker state shared with the fragment through setState, and serialized both for the
     * result and for saved state. restoreState replaces the object.
     */
    private MediaPickerState params = new MediaPickerState();
    private FragmentKind fragmentKind = FragmentKind.MANAGER;
    /**
     * Created lazily by getProgress, so it is null until progress is first requested.
     */
    private FullScreenProgressImpl fullScreenProgress;
    /**
     * Non-null while the exit confirmation exists. This stops a second back press from opening
     * another dialog. The dismiss listener clears it again.
     */
    private DialogContainer dialogContainer;

    /**
     * Only an ImageManagerFragment is configured, and any other fragment is left as is. For it,
     * state must be a MediaPickerState or the cast fails.
     */
    private void configureFragment(Fragment fragment, Object state)
    {
        if(fragment instanceof ImageManagerFragment)
        {
            ImageManagerFragment imageManagerFragment = (ImageManagerFragment)fragment;
            imageManagerFragment.setState((MediaPickerState)state);
            // A fresh callback is set on every configure, which means every resume. A reused
            // fragment therefore always calls into the current activity instance.
            imageManagerFragment.setCallback(new ImageManagerFragment.ImageManagerCallback() {

                private void onDialogDismissed(DialogInterface dialog)
                {
                    dialogContainer = null;
                }

                // The result is built from the activity's params, the object passed to setState,
                // serialized under the "Tag" key.
                @Override public void onNextClicked(MediaPickerState data)
                {
                    Intent intent = new Intent();
                    intent.putExtra("Tag", MediaPickerState.toJson(params));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                // Does nothing when data is null or a dialog is already open. A non-empty image
                // list asks before leaving; an empty one cancels at once.
                @Override public void onBackClicked(MediaPickerState data)
                {
                    if(data != null && dialogContainer == null)
                        if(data.getImages().isEmpty() == false)
                        {
                            // Only the positive button has a listener, and it finishes with
                            // RESULT_CANCELED. The cancel button just closes the dialog.
                            dialogContainer = Dialogs.createMessageDialog(ActivityImageManager.this,
                                    null,
                                    ContextHelper.getString(R.string.exit_confirmation),
                                    ContextHelper.getString(R.string.ok),
                                    new DialogInterface.OnClickListener()
                                    {
                                        @Override public void onClick(DialogInterface dialog, int which)
                                        {
                                            setResult(Activity.RESULT_CANCELED, new Intent());
                                            finish();
                                        }
                                    }, null, null,
                                    ContextHelper.getString(R.string.app_cancel),
                                    null);
                            // Clearing the field on dismiss lets a later back press show the
                            // dialog again.
                            dialogContainer.setOnDismissListener(dialog -> onDialogDismissed(dialog));
                        }
                        else
                        {
                            setResult(Activity.RESULT_CANCELED, new Intent());
                            finish();
                        }
                }

                @Override public void progress(boolean fromShow)
                {
                    ActivityImageManager.this.progress(fromShow);
                }
            });
        }
    }

    /**
     * A missing "fragment" key reads as 0, which maps to MANAGER. A missing "data" key leaves the
     * default params in place.
     */
    private void restoreState(Bundle savedInstanceState)
    {
        fragmentKind = FragmentKind.fromInt(savedInstanceState.getInt("fragment"));
        final String savedData = "data";
        if(savedInstanceState.containsKey(savedData) == true)
            params = MediaPickerState.fromJson(savedInstanceState.getString(savedData));
    }

    /**
     * Looks the fragment up by the enum name as its tag. After recreation the fragment restored by
     * the system is reconfigured rather than duplicated.
     */
    private void switchFragment(FragmentKind fragmentKind, Object state)
    {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentKind.toString());
        if(fragment == null)
            switch(fragmentKind)
            {
                case MANAGER:

                    fragment = new ImageManagerFragment();
                    break;
                default:
            }

        // Configuring before the commit puts the state and callback in place before the fragment
        // runs.
        configureFragment(fragment, state);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragment, fragmentKind.toString());
        fragmentTransaction.attach(fragment);
        // Allowing state loss lets this run even after state was saved. A lost change is redone on
        // the next resume.
        fragmentTransaction.commitAllowingStateLoss();
        this.fragmentKind = fragmentKind;
    }

    /**
     * Returns the live object, not a copy, so a caller's changes affect the result.
     */
    public MediaPickerState getPickerState() {
        return params;
    }

    @Override protected IFullScreenProgress getProgress()
    {
        if(fullScreenProgress == null)
            fullScreenProgress = new FullScreenProgressImpl(this);
        return fullScreenProgress;
    }

    @Override protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment)
    {
        setContentView(R.layout.activty_image_manager);
        // Missing numeric extras default to 0, and chatId may be null.
        if(savedInstanceState == null)
        {
            final Intent intent = getIntent();

            params.setMaxCount(intent.getIntExtra("maxCount", 0));

            params.setSource(intent.getIntExtra("source", 0));

            params.setNameType(intent.getIntExtra("generateNameType", 0));

            params.setChatId(intent.getStringExtra("chatId"));

            // Removing "source" means any later read of this intent no longer finds it.
            intent.removeExtra("source");
        }
        else
            restoreState(savedInstanceState);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("fragment", fragmentKind.ordinal());
        if(params != null)
            outState.putString("data", MediaPickerState.toJson(params));
    }

    /**
     * switchFragment runs on every resume, which needs onLoadContent to have set params and
     * fragmentKind first.
     */
    @Override protected void onResumeWithEnvironment(UserSessionContext environment)
    {
        super.onResumeWithEnvironment(environment);
        switchFragment(fragmentKind, params);
    }
}
