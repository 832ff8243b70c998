/*
 * Shows a root menu of hidden settings that opens the developer settings, user settings or
 * automated tests screens, and decides where back navigation leads. onCreate reads the initiating
 * screen's name and an optional profile editor from the launching intent. It applies that editor
 * to the current account only when a user is signed in. The back key and the action bar home arrow
 * both go through handleBackNavigation. When the initiator was the user settings or main screen,
 * this saves the account and returns to MainActivity; otherwise the screen closes normally.
 */
package com.daltador.alive.ui.activities;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.Preference;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Toast;

import app.intents.PreferenceRootSettingsIntent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.preferences.AdvancedPreferenceButton;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.services.ServiceCallbacks;

public class ActivityPreferenceRootSettings extends ActivityPreferenceBase
{
    private String targetActivityName;

    private AdvancedPreferenceButton appSettingsButton;
    private AdvancedPreferenceButton userSettingsButton;
    private AdvancedPreferenceButton automatedTestsButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        this.addPreferencesFromResource(R.xml.activity_root_settings);

        int preferenceSettingsPadding = (int) ContextHelper.getContext()
                .getResources().getDimension(R.dimen.preference_settings_padding);
        final ViewGroup preferenceSettingsRootView = (ViewGroup) findViewById(android.R.id.list).getParent();
        preferenceSettingsRootView.setPadding(preferenceSettingsPadding, 0, preferenceSettingsPadding, 0);

        this.getActionBar().setDisplayHomeAsUpEnabled(true);

        PreferenceRootSettingsIntent intent = new PreferenceRootSettingsIntent(this.getIntent());
        // Kept so that handleBackNavigation can later decide where to return.
        this.targetActivityName = intent.getInitiator();

        // A failure while applying the editor is only logged, so the screen still opens.
        if (CurrentSession.getCurrentUser() != null && intent.hasProfileEditor())
        {
            try
            {
                ProfileUpdate account = this.getAccount();
                intent.applyProfileEditor(account);
            }
            catch (Exception e)
            {
                LogHelper.error(e);
            }
        }

        this.bindPreferences();
        this.setClickListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // For the back key, handleBackNavigation runs first. If it redirected, the default
        // handling is skipped; otherwise super processes the key as usual.
        return keyCode == KeyEvent.KEYCODE_BACK && this.handleBackNavigation() || super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item)
    {
        boolean result;
        switch (item.getItemId())
        {
        case android.R.id.home:

            // When there is no redirect, the home arrow just closes this screen.
            if (!this.handleBackNavigation())
            {
                this.finish();
            }

            result = true;
            break;
        default:
            result = false;
            break;
        }

        return result;
    }
    @Override
    protected void onResume()
    {
        super.onResume();

        ServiceCallbacks.logWarning("Show Settings Hidden Root");
    }

    private void bindPreferences()
    {
        this.appSettingsButton
            = (AdvancedPreferenceButton) this.findPreference("btnAppSettings");
        this.userSettingsButton
            = (AdvancedPreferenceButton) this.findPreference("btnUserSettings");
        this.automatedTestsButton
            = (AdvancedPreferenceButton) this.findPreference("btnAutomatedTests");
    }
    private void setClickListeners()
    {
        this.appSettingsButton.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
        {
            @Override
            public boolean onPreferenceClick(Preference preference)
            {
                Intent intent = new Intent(ActivityPreferenceRootSettings.this, ActivityPreferenceProgrammerSettings.class);
                ActivityPreferenceRootSettings.this.startActivity(intent);

                return true;
            }
        });

        this.userSettingsButton.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
        {
            @Override
            public boolean onPreferenceClick(Preference preference)
            {
                // Nothing opens while the controller reports a block.
                boolean updateRequest = ProgramControllerHelper.getController().isBlocked(true);
                if (!updateRequest)
                {
                    if (CurrentSession.getCurrentUser() != null)
                    {
                        ProfileUpdate account = ActivityPreferenceRootSettings.this.getAccount();

                        if (account != null)
                        {
                            Intent currentIntent = new Intent(ActivityPreferenceRootSettings.this, ActivityPreferenceUserSettings.class);
                            // The account is passed as JSON under the "profileEditor" extra. A
                            // null account opens nothing, and the click is still consumed.
                            currentIntent.putExtra("profileEditor", account.toJsonString());
                            ActivityPreferenceRootSettings.this.startActivity(currentIntent);
                        }
                    }
                    else
                    {
                        ContextHelper.makeToast(ActivityPreferenceRootSettings.this, "Cannot open User Settings without User being signed in.", Toast.LENGTH_SHORT).show();
                    }
                }

                return true;
            }
        });

        this.automatedTestsButton.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
        {
            @Override
            public boolean onPreferenceClick(Preference preference)
            {
                Intent intent = new Intent(ActivityPreferenceRootSettings.this, ActivityAutomatedTests.class);
                ActivityPreferenceRootSettings.this.startActivity(intent);

                return true;
            }
        });
    }
    private boolean handleBackNavigation()
    {
        boolean result = false;

        // The initiator is matched against the simple class names of two screens. An empty or any
        // other name gives false and leaves the back action to its caller.
        if (!TextUtils.isEmpty(this.targetActivityName)
                && (this.targetActivityName.compareTo(ActivityPreferenceUserSettings.class.getSimpleName()) == 0
                || this.targetActivityName.compareTo(MainActivity.class.getSimpleName()) == 0))
        {
            Intent nextIntent = new Intent(this, MainActivity.class);
            // The current account is passed to CurrentSession before MainActivity starts and this
            // screen finishes.
            CurrentSession.updateItem(this.getAccount());

            this.startActivity(nextIntent);
            this.finish();

            result = true;
        }

        return result;
    }
}
