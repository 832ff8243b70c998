/*
 * Hidden per-user settings screen that loads the current account, shows its server endpoint, admin
 * flag, finance-account debug options and invisible mode as preferences, and writes edits back
 * when the user leaves. onCreate first merges the "profileEditor" string extra into the account,
 * then bindPreferences looks up the widgets and populatePreferences fills them. saveSettings runs
 * on the Back key or the Up button. It compares each switch with the account and, if anything
 * changed, restarts the root settings screen with the edited profile on a cleared task. The
 * clear-guide button calls AccountSyncManager asynchronously and reports the result in a toast.
 */
package com.daltador.alive.ui.activities;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.Preference;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.preferences.AdvancedPreferenceButton;
import com.daltador.alive.common.ui.preferences.AdvancedSwitchPreference;
import com.daltador.alive.common.ui.preferences.AdvancedTextPreference;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.services.ServiceCallbacks;

import app.account.AccountSyncManager;
import app.core2.StaticEndpoints;
import app.intents.PreferenceRootSettingsIntent;

public class ActivityPreferenceUserSettings extends ActivityPreferenceBase {
    private AdvancedSwitchPreference adminChannelSwitch;
    private AdvancedSwitchPreference invisibleModeSwitch;
    private AdvancedSwitchPreference debugFinAccountSwitch;
    private AdvancedSwitchPreference allowAbFinAccountSwitch;
    private AdvancedPreferenceButton clearFeaturesButton;
    private AdvancedPreferenceButton clearTpGuideButton;
    private AdvancedTextPreference serverTypePreference;

    /**
     * Session environment, fetched lazily by ensureProfile and reused by every later call; it
     * stays null while CurrentSession has none.
     */
    private UserSessionContext profile;
    /**
     * Local copy of the account's seen-features value; only saveSettings writes it back, and only
     * when it differs from the account.
     */
    private int seenFeatures;

    /**
     * Calls CurrentSession only while the cached value is null, so a null result is fetched again
     * on the next call.
     */
    private UserSessionContext ensureProfile() {
        if (profile == null) {
            this.profile = CurrentSession.getEnvironment();
        }
        return profile;
    }

    /**
     * Only zeroes the local counter, so nothing is stored until saveSettings sees 0 differ from
     * the account value, e.g. account 5 versus 0.
     */
    private boolean onClearFeaturesClicked(Preference preference) {
        seenFeatures = 0;
        return true;
    }

    /**
     * Receives the AccountSyncManager callback and re-enables the button that
     * onClearTpGuideClicked disabled before starting the request.
     */
    private void showClearGuideResult(boolean result) {
        ContextHelper.makeToast(ContextHelper.getContext(), result ? "Command 'Clear Travel Pal Guide' completed success." : ContextHelper.getString(R.string.oops_something_went_wrong), Toast.LENGTH_SHORT).show();
        clearTpGuideButton.setEnabled(true);
    }

    /**
     * Disables the button first so repeated taps cannot start overlapping requests while the
     * callback is pending; with no environment the click is still consumed and nothing happens.
     */
    private boolean onClearTpGuideClicked(Preference preference) {
        UserSessionContext environment = ensureProfile();
        if (environment != null) {
            clearTpGuideButton.setEnabled(false);
            try {
                AccountSyncManager.INSTANCE.clearAccountFlag(environment, result -> showClearGuideResult(result));

            } catch (Exception e) {
                ContextHelper.makeToast(ContextHelper.getContext(), ContextHelper.getString(R.string.oops_something_went_wrong), Toast.LENGTH_SHORT).show();
                LogHelper.error(e);
            }
        }
        return true;
    }

    /**
     * Must run after addPreferencesFromResource in onCreate, because findPreference can only find
     * keys that have already been inflated.
     */
    private void bindPreferences() {
        adminChannelSwitch = (AdvancedSwitchPreference) findPreference("switchAdminChanel");
        clearTpGuideButton = (AdvancedPreferenceButton) findPreference("btnClearTpGuide");
        invisibleModeSwitch = (AdvancedSwitchPreference) findPreference("switchInvisibleMode");
        serverTypePreference = (AdvancedTextPreference) findPreference("serverType");
        clearFeaturesButton = (AdvancedPreferenceButton) findPreference("btnClearFeatures");
        debugFinAccountSwitch = (AdvancedSwitchPreference) findPreference("switchDebugFinAccount");
        allowAbFinAccountSwitch = (AdvancedSwitchPreference) findPreference("switchAllowABFinAccount");
        clearFeaturesButton.setOnPreferenceClickListener(preference -> onClearFeaturesClicked(preference));
        clearTpGuideButton.setOnPreferenceClickListener(preference -> onClearTpGuideClicked(preference));
    }

    /**
     * With no account, the switches keep the defaults from the XML resource and seenFeatures stays
     * 0.
     */
    private void populatePreferences() {
        ProfileUpdate profile = getAccount();
        if (profile != null) {
            serverTypePreference.setText(StaticEndpoints.getEndpointName(profile.getCurEndpoint()));
            seenFeatures = profile.getSeenFeatures();
            adminChannelSwitch.setChecked(profile.getAdmin() > 0);
            debugFinAccountSwitch.setChecked(ensureProfile().getPreferences().isDebugFinAccount());
            allowAbFinAccountSwitch.setChecked(ensureProfile().getPreferences().isForceFinAccount());
            // flag 256 backs the invisible mode switch
            invisibleModeSwitch.setChecked(ProfileUtils.hasFlag(profile, 256));
        }
    }

    /**
     * Returns true only when the account changed and this activity has already been finished, so
     * callers know not to finish again. The two finance-account preferences are written every
     * time, and they do not count as changes.
     */
    private boolean saveSettings() {
        boolean hasChanges = false;
        ProfileUpdate profile = getAccount();
        if (profile != null) {
            ensureProfile().getPreferences().setDebugFinAccount(debugFinAccountSwitch.isChecked());
            ensureProfile().getPreferences().setForceFinAccount(allowAbFinAccountSwitch.isChecked());
            // Admin is compared as 1 or 0, so an account value of 2 with the switch on gives 2 !=
            // 1 and is rewritten to 1.
            if (profile.getAdmin() != (adminChannelSwitch.isChecked() ? 1 : 0)) {
                profile.setAdmin(adminChannelSwitch.isChecked() ? 1 : 0);
                ContextHelper.makeToast(ContextHelper.getContext(), "Please restart App to see changes!", Toast.LENGTH_LONG).show();
                hasChanges = true;
            }
            if (profile.getSeenFeatures() != seenFeatures) {
                profile.setSeenFeatures(seenFeatures);
                hasChanges = true;
            }
            // Reads the current state from the same flag that populatePreferences used, and writes
            // it through setInvisibleMode as 1 or 0.
            if (ProfileUtils.hasFlag(profile, 256) != invisibleModeSwitch.isChecked()) {
                profile.setInvisibleMode(invisibleModeSwitch.isChecked() ? 1 : 0);
                hasChanges = true;
            }
            if (hasChanges) {
                PreferenceRootSettingsIntent intent = new PreferenceRootSettingsIntent(this);
                intent.setInitiator(ActivityPreferenceUserSettings.class.getSimpleName());
                intent.setProfileEditor(profile);
                Intent rawIntent = intent.getIntent();
                // CLEAR_TOP with CLEAR_TASK replaces the whole task with the root settings screen,
                // so the restarted screen works from the profile passed in the intent.
                rawIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(rawIntent);
                finish();
            }
        }
        return hasChanges;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        addPreferencesFromResource(R.xml.activity_user_settings);
        // The dimension resource is converted from pixels to int and applied as left and right
        // padding to the list's parent view.
        int padding = (int) ContextHelper.getContext().getResources().getDimension(R.dimen.preference_settings_padding);
        ViewGroup parent = (ViewGroup) findViewById(android.R.id.list).getParent();
        parent.setPadding(padding, 0, padding, 0);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        if (ensureProfile() != null) {
            try {
                ProfileUpdate profile = getAccount();
                if (profile != null) {
                    // If the merge throws, the screen closes before any preference is bound, so
                    // the widgets never show a half-merged account.
                    profile.mergeFromString(getIntent().getStringExtra("profileEditor"));
                }
            } catch (Exception e) {
                LogHelper.error(e);
                finish();
                return;
            }
            bindPreferences();
            populatePreferences();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Short-circuit evaluation means saveSettings runs only for the Back key. When nothing
        // changed, the event falls through to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK && saveSettings() || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // When saveSettings returns true it has already called finish, so finish is called
            // here only for the no-change case.
            if (!saveSettings()) {
                finish();
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ServiceCallbacks.logWarning("Show Settings Hidden User");
    }
}
