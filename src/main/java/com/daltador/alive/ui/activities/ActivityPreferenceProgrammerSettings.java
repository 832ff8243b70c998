/*
 * Builds a hidden developer settings screen from an XML preference resource, shows values from
 * AppConfig and its DeveloperConfig local store in switch, list and text preferences, and writes
 * them back. onCreate inflates the resource, then bindPreferences looks up each preference by key
 * and attaches click handlers, then loadSettingValues fills in current values. That order is
 * required because loading uses the fields that binding sets. Most values are saved together by
 * saveSettingValues on every onPause, but the endpoint list's change listener also writes to the
 * store at once. Button handlers email log files and copies of the session databases, open logs in
 * a viewer, copy identifiers to the clipboard, or crash the app on purpose for testing.
 */
package com.daltador.alive.ui.activities;

import android.app.ActionBar;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.util.Pair;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Toast;

import app.chat.ValueHolder;

import app.core2.ApiVersionOptions;
import app.core2.AppConfig;
import app.core2.AppPreferences;
import app.core2.StaticEndpoints;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.LanguageHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.preferences.AdvancedListPreference;
import com.daltador.alive.common.ui.preferences.AdvancedPreferenceButton;
import com.daltador.alive.common.ui.preferences.AdvancedSwitchPreference;
import com.daltador.alive.common.ui.preferences.AdvancedTextPreference;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.entities.profile.UserDirectories;
import com.daltador.alive.help_classes.DeveloperConfig;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.StoragePaths;
import com.daltador.alive.help_classes.VersionInfoHandler;
import com.daltador.alive.services.ServiceCallbacks;

import files.FileCopier;

import java.io.File;
import java.util.ArrayList;

public class ActivityPreferenceProgrammerSettings extends ActivityPreferenceBase
{
    private AdvancedSwitchPreference developerModePreference;
    private AdvancedSwitchPreference autoEndpointModePreference;
    private AdvancedSwitchPreference advancedModePreference;
    private AdvancedSwitchPreference secureConnectionPreference;
    private AdvancedSwitchPreference advancedConnectionPreference;
    private AdvancedSwitchPreference standardPushNotificationPreference;
    private AdvancedSwitchPreference renderFormattingPreference;
    private AdvancedSwitchPreference repeatAudioPreference;
    private AdvancedSwitchPreference forceTranslationPreference;
    private AdvancedSwitchPreference removedAndIgnoreChatsPreference;
    private AdvancedSwitchPreference simulateVersionUnsupportedPreference;
    private AdvancedSwitchPreference simulateTranslateUnsupportedPreference;
    private AdvancedSwitchPreference simulateSendMediaUnsupportedPreference;
    private AdvancedSwitchPreference logHttpPreference;
    private AdvancedSwitchPreference devChatServersPreference;
    private AdvancedSwitchPreference callFriendOfflinePreference;
    private AdvancedSwitchPreference disableTranslationCachePreference;
    private AdvancedSwitchPreference tpGuideLessPeriodPreference;
    private AdvancedSwitchPreference helpOutDebugPreference;

    private AdvancedPreferenceButton resetKeyChainsButton;
    private AdvancedPreferenceButton showLogsButton;
    private AdvancedPreferenceButton sendLogsButton;
    private AdvancedPreferenceButton sendDataButton;
    private AdvancedPreferenceButton generateOutOfMemoryButton;
    private AdvancedPreferenceButton generateExceptionButton;
    private AdvancedPreferenceButton resetGameStateButton;

    private AdvancedTextPreference lastTranslatorPreference;
    private AdvancedTextPreference deviceIdPreference;
    private AdvancedTextPreference pushTokenPreference;

    private AdvancedListPreference chatServerVersionPreference;

    private AdvancedListPreference devEndpointPreference;

    /**
     * Kept as a field and attached in loadSettingValues, so a new endpoint choice reaches the
     * store as soon as it is picked, not only when the screen pauses.
     */
    private Preference.OnPreferenceChangeListener devEndpointChangeListener = (preference, newValue) -> onDevEndpointChange(preference, newValue);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // While this screen is showing, the hardware volume keys adjust the media stream.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        addPreferencesFromResource(R.xml.activity_programmer_settings);

        // Adds horizontal padding to the parent of the built-in list view, so every preference row
        // is inset by the same dimension resource.
        int preferenceSettingsPadding = (int) ContextHelper.getContext().getResources().getDimension(R.dimen.preference_settings_padding);
        ViewGroup preferenceSettingsRootView = (ViewGroup) findViewById(android.R.id.list).getParent();
        preferenceSettingsRootView.setPadding(preferenceSettingsPadding, 0, preferenceSettingsPadding, 0);

        final ActionBar actionBar = getActionBar();
        // getActionBar can return null when the window has no action bar, so the home-as-up arrow
        // is only enabled when one exists.
        if (actionBar != null)
        {
            actionBar
                .setDisplayHomeAsUpEnabled(true);
        }

        // Must run before loadSettingValues, which uses every field assigned here.
        this.bindPreferences();
        this.loadSettingValues();
    }
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item)
    {
        boolean result = false;
        switch (item.getItemId())
        {
        // The action bar home arrow just closes the screen; onPause still runs afterwards and
        // saves the values.
        case android.R.id.home:
            this.finish();
            result = true;
            break;
        // Other items return false, which leaves them unhandled.
        default:
            break;
        }

        return result;
    }
    @Override
    protected void onPause()
    {
        super.onPause();

        // Saving on each pause also stores values when an email chooser or log viewer started from
        // this screen comes to the front.
        this.saveSettingValues();
    }
    @Override
    protected void onResume()
    {
        super.onResume();

        // Logs a warning each time the screen comes to the foreground.
        ServiceCallbacks.logWarning("Show Settings Hidden App");
    }

    /**
     * Every key must match a preference in R.xml.activity_programmer_settings. findPreference
     * returns null for a missing key, which causes a NullPointerException when the field is first
     * used, and a preference of another type causes a ClassCastException here.
     */
    private void bindPreferences()
    {
        this.developerModePreference
            = (AdvancedSwitchPreference) findPreference("switchDeveloperMode");
        this.autoEndpointModePreference
            = (AdvancedSwitchPreference) findPreference("switchAutoEndpointMode");
        this.removedAndIgnoreChatsPreference
            = (AdvancedSwitchPreference) findPreference("switchRemovedAndIgnoreChats");
        this.advancedModePreference
            = (AdvancedSwitchPreference) findPreference("switchAdvancedMode");
        this.secureConnectionPreference
            = (AdvancedSwitchPreference) findPreference("switchSecureConnection");
        this.callFriendOfflinePreference
            = (AdvancedSwitchPreference) findPreference("switchCallFriendOffline");
        this.advancedConnectionPreference
            = (AdvancedSwitchPreference) findPreference("switchAdvancedConnection");
        this.standardPushNotificationPreference
            = (AdvancedSwitchPreference) findPreference("switchStandardPushNotification");
        this.renderFormattingPreference
            = (AdvancedSwitchPreference) findPreference("switchRenderFormatting");
        this.devChatServersPreference
            = (AdvancedSwitchPreference) findPreference("switchDevChatServers");
        this.logHttpPreference
            = (AdvancedSwitchPreference) findPreference("switchLogHTTP");
        this.forceTranslationPreference
            = (AdvancedSwitchPreference) findPreference("switchForceTranslation");

        this.resetKeyChainsButton
            = (AdvancedPreferenceButton) findPreference("btnResetKeyChains");
        this.showLogsButton
            = (AdvancedPreferenceButton) findPreference("btnShowLogs");
        this.sendLogsButton
            = (AdvancedPreferenceButton) findPreference("btnSendLogs");
        this.sendDataButton
            = (AdvancedPreferenceButton) findPreference("btnSendData");
        this.generateExceptionButton
            = (AdvancedPreferenceButton) findPreference("btnGenerateException");
        this.generateOutOfMemoryButton
            = (AdvancedPreferenceButton) findPreference("btnGenerateOutOfMemoryException");

        this.repeatAudioPreference
            = (AdvancedSwitchPreference) findPreference("switchRepeatAudio");

        this.deviceIdPreference
            = (AdvancedTextPreference) findPreference("txtDeviceId");
        this.pushTokenPreference
            = (AdvancedTextPreference) findPreference("txtPushToken");

        this.simulateVersionUnsupportedPreference
            = (AdvancedSwitchPreference) findPreference("switchSimulateVersionUnsupported");
        this.simulateSendMediaUnsupportedPreference
            = (AdvancedSwitchPreference) findPreference("switchSimulateSendMediaUnsupported");
        this.simulateTranslateUnsupportedPreference
            = (AdvancedSwitchPreference) findPreference("switchSimulateTranslateUnsupported");
        this.disableTranslationCachePreference
            = (AdvancedSwitchPreference) findPreference("switchDisableTranslationCache");
        this.tpGuideLessPeriodPreference
            = (AdvancedSwitchPreference) findPreference("switchTpGuideLessPeriod");

        this.resetGameStateButton
            = (AdvancedPreferenceButton) findPreference("btnResetGameState");

        this.lastTranslatorPreference
            = (AdvancedTextPreference) findPreference("txtLastTranslator");

        this.helpOutDebugPreference
            = (AdvancedSwitchPreference) findPreference("switchHelpOutDebug");

        this.devEndpointPreference
            = (AdvancedListPreference) findPreference("switchDevEndpoint");
        // Entries are the visible names and entry values are the ids. The list keeps the selected
        // id as a string, which saveSettingValues parses back with Integer.parseInt.
        this.devEndpointPreference
            .setEntries(StaticEndpoints.getEndpointNames());
        this.devEndpointPreference
            .setEntryValues(StaticEndpoints.getEndpointIds());

        this.chatServerVersionPreference
            = (AdvancedListPreference) findPreference("lbChatServerVersion");

        // The pair's second array gives the labels shown to the user, and its first array gives
        // the stored values.
        Pair<CharSequence[], CharSequence[]> versionOptions = ApiVersionOptions.getVersionOptions();
        this.chatServerVersionPreference.setEntries(versionOptions.second);
        this.chatServerVersionPreference.setEntryValues(versionOptions.first);

        // Each handler returns true, so the click counts as handled.
        this.resetGameStateButton.setOnPreferenceClickListener(preference -> ActivityPreferenceProgrammerSettings.onNoOpClick(preference));
        this.generateExceptionButton.setOnPreferenceClickListener(preference -> ActivityPreferenceProgrammerSettings.throwTestException(preference));
        this.deviceIdPreference.setOnPreferenceClickListener(preference -> copyDeviceId(preference));
        this.pushTokenPreference.setOnPreferenceClickListener(preference -> copyPushToken(preference));
        this.generateOutOfMemoryButton.setOnPreferenceClickListener(preference -> ActivityPreferenceProgrammerSettings.throwOutOfMemory(preference));
        this.resetKeyChainsButton.setOnPreferenceClickListener(preference -> ActivityPreferenceProgrammerSettings.resetBanCount(preference));
        this.showLogsButton.setOnPreferenceClickListener(preference -> showLogs(preference));
        this.sendLogsButton.setOnPreferenceClickListener(preference -> sendLogs(preference));
        this.sendDataButton.setOnPreferenceClickListener(preference -> sendData(preference));
    }
    private boolean showLogs(Preference preference)
    {
        this.showLogFiles();
        return true;
    }
    private boolean sendLogs(Preference preference)
    {
        this.sendLogsByEmail();
        return true;
    }
    private boolean sendData(Preference preference)
    {
        this.sendDeviceDataByEmail();
        return true;
    }
    /**
     * The list passes the selected entry value as a String. It is parsed to an int only to refresh
     * the summary label. The version itself is written to the store in saveSettingValues, and a
     * non-numeric value throws NumberFormatException.
     */
    private boolean onChatServerVersionChange(Preference preference, Object value)
    {
        int verId = Integer.parseInt((String)value);

        this.chatServerVersionPreference.setSummary(ApiVersionOptions.getVersionLabel(verId));
        return true;
    }
    /**
     * Converts the raw list value to an endpoint id and stores it at once. Returning true lets the
     * list keep the new value, which saveSettingValues later reads again with getValue.
     */
    private boolean onDevEndpointChange(Preference preference, Object value)
    {
        int endpoint = StaticEndpoints.parseEndpointId(value);
        AppConfig.getInstance().getLocalStore().setDevEndpoint(endpoint);

        this.devEndpointPreference.setSummary(StaticEndpoints.getDisplayName(endpoint));
        return true;
    }
    private void loadSettingValues()
    {
        // A stored value of 0 selects the first label, and any other value selects the second.
        this.lastTranslatorPreference.setSummary(AppConfig.getInstance().getLocalStore().getLastTrans() == 0 ? "Google translator" : "Chat Server translator");

        // The summaries hold the device id and push token, and copyDeviceId and copyPushToken read
        // them back from there.
        this.deviceIdPreference.setSummary(My.Device.getAndroidId());
        this.pushTokenPreference.setSummary(this.getPushToken());

        DeveloperConfig store = AppConfig.getInstance().getLocalStore();

        this.devChatServersPreference.setChecked(store.isDevChatServer());
        this.developerModePreference.setChecked(store.isDeveloperMode());
        this.autoEndpointModePreference.setChecked(store.isAutoEndpointMode());
        this.advancedModePreference.setChecked(store.isAdvancedMode());
        this.standardPushNotificationPreference.setChecked(store.isStandardNotification());
        this.advancedConnectionPreference.setChecked(store.isAdvancedConnection());
        this.renderFormattingPreference.setChecked(store.isRenderFormatting());
        this.repeatAudioPreference.setChecked(store.isRepeatAudioToVoiceCell());
        this.removedAndIgnoreChatsPreference.setChecked(store.isSeeAllChats());
        this.simulateVersionUnsupportedPreference.setChecked(store.isSimVerUnsup());
        this.simulateTranslateUnsupportedPreference.setChecked(store.isSimTransUnsup());
        this.simulateSendMediaUnsupportedPreference.setChecked(store.isSimSndMedUnsup());
        this.callFriendOfflinePreference.setChecked(store.isCallFriendOffline());
        this.forceTranslationPreference.setChecked(store.isSimulateGoogleBroken());
        this.logHttpPreference.setChecked(store.isLogEnabled());
        // These three flags come from AppConfig itself rather than its local store, and
        // saveSettingValues writes them back the same way.
        this.secureConnectionPreference.setChecked(AppConfig.getInstance().isSecureConnection());
        this.disableTranslationCachePreference.setChecked(AppConfig.getInstance().isDistTranscodeChecked());
        this.tpGuideLessPeriodPreference.setChecked(AppConfig.getInstance().isTpGuideLessPeriod());
        this.helpOutDebugPreference.setChecked(store.isHelpOutDebugMode());

        int endpoint = store.getDevEndpoint();
        // The stored endpoint id is mapped to its position in the entry arrays, because
        // setValueIndex takes a position and not an id.
        this.devEndpointPreference.setValueIndex(StaticEndpoints.indexOfId(endpoint));
        this.devEndpointPreference.setSummary(StaticEndpoints.getDisplayName(endpoint));
        // The listener is attached only after the initial value and summary are set.
        this.devEndpointPreference.setOnPreferenceChangeListener(this.devEndpointChangeListener);

        int chatServerVer = store.getChatVer();
        // The stored version number is used directly as a list position, so it must equal the
        // index of its entry. For example, a stored 2 selects the third option, and its label
        // comes from getVersionLabel(2).
        this.chatServerVersionPreference.setValueIndex(chatServerVer);
        this.chatServerVersionPreference.setSummary(ApiVersionOptions.getVersionLabel(chatServerVer));
        this.chatServerVersionPreference.setOnPreferenceChangeListener((preference, newValue) -> onChatServerVersionChange(preference, newValue));
    }
    /**
     * Runs on every pause and copies each bound control into AppConfig or its local store. Both
     * list values were set in loadSettingValues, so getValue is expected to return numeric text
     * here.
     */
    private void saveSettingValues()
    {
        AppConfig.getInstance().setSecureConnection(this.secureConnectionPreference.isChecked());
        AppConfig.getInstance().setDistTranscodeChecked(this.disableTranslationCachePreference.isChecked());
        AppConfig.getInstance().setTpGuideLessPeriod(this.tpGuideLessPeriodPreference.isChecked());

        DeveloperConfig store = AppConfig.getInstance().getLocalStore();
        store.setDeveloperMode(this.developerModePreference.isChecked(), false);
        store.setAutoEndpointMode(this.autoEndpointModePreference.isChecked(), false);
        store.setAdvancedMode(this.advancedModePreference.isChecked(), false);
        store.setDevChatServer(this.devChatServersPreference.isChecked(), false);
        store.setStandardNotification(this.standardPushNotificationPreference.isChecked(), false);
        store.setAdvancedConnection(this.advancedConnectionPreference.isChecked(), false);
        store.setRenderFormatting(this.renderFormattingPreference.isChecked(), false);
        store.setSimSndMedUnsup(this.simulateSendMediaUnsupportedPreference.isChecked());
        store.setSimTransUnsup(this.simulateTranslateUnsupportedPreference.isChecked());
        store.setCallFriendOffline(this.callFriendOfflinePreference.isChecked());
        store.setCallFriendOffline(this.callFriendOfflinePreference.isChecked());

        // The stored flag is compared with the switch before it is overwritten, so
        // VersionInfoHandler is reset only when the flag actually flips. If this check came after
        // setSimVerUnsup, both values would always match and the reset would never run.
        if (store.isSimVerUnsup() != this.simulateVersionUnsupportedPreference.isChecked())
        {
            VersionInfoHandler.instance.reset();
        }

        store.setSimVerUnsup(this.simulateVersionUnsupportedPreference.isChecked());

        boolean newSeeAllChats = this.removedAndIgnoreChatsPreference.isChecked();

        this.getActiveSessionInfo();
        store.isSeeAllChats();

        store.setSeeAllChats(newSeeAllChats, false);

        store.setRepeatAudioToVoiceCell(this.repeatAudioPreference.isChecked());
        store.setSimulateGoogleBroken(this.forceTranslationPreference.isChecked());


        // Integer.parseInt throws NumberFormatException on null or non-numeric text, which would
        // stop the save partway through.
        int chatServerVer = Integer.parseInt(this.chatServerVersionPreference.getValue());
        store.setChatVer(chatServerVer);

        int endpoint = Integer.parseInt(this.devEndpointPreference.getValue());
        store.setDevEndpoint(endpoint);

        store.setHelpOutDebugMode(this.helpOutDebugPreference.isChecked());
    }

    /**
     * Copies the active profile's databases to temporary files and offers them, with a device
     * summary, through a multi-attachment email chooser. If copying throws, uris stays null, so
     * the user sees both the access toast and the "Files not exist." toast. If there is no profile
     * or no database files, the list is empty and only the second toast appears.
     */
    private void sendDeviceDataByEmail()
    {
        ArrayList<Uri> uris = null;

        try
        {
            uris = this.copyDatabaseFilesForSharing();
        }
        catch (Exception e)
        {
            LogHelper.error(e);
            ContextHelper.makeToast(this, "Files access invalid.", Toast.LENGTH_SHORT).show();
        }

        if (uris != null && uris.size() > 0)
        {
            try
            {
                String deviceData = this.getDeviceDataForSend();

                Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);

                emailIntent.setType("plain/text");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"applogs@mail.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, String.format("Sample Chat Data v: %s", My.Application.getVersionName()));
                emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                emailIntent.putExtra(Intent.EXTRA_TEXT, deviceData);
                // The chooser lets the user pick any app that accepts ACTION_SEND_MULTIPLE. The
                // Throwable catch turns a failed start into a toast.
                this.startActivity(Intent.createChooser(emailIntent, "Sending email..."));
            }
            catch (Throwable e)
            {
                ContextHelper.makeToast(this, "Request failed try again: " + e.toString(), Toast.LENGTH_LONG).show();

                LogHelper.error(e);
            }
        }
        else
        {
            ContextHelper.makeToast(this, "Files not exist.", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Emails whichever of the error log and the logcat file exists, attaching one or both. A toast
     * listing both absolute paths appears only when neither file exists.
     */
    private void sendLogsByEmail()
    {
        File errorFile = new File(StoragePaths.getErrorLogLocation());

        String logcatDir = StoragePaths.getLogcatDir();

        File logcatFile = new File(logcatDir);

        boolean errorFileExists = errorFile.exists();
        boolean logcatFileExists = logcatFile.exists();

        if ((!errorFileExists && !logcatFileExists))
        {
            String message = String.format(
                "Files %s and %s not exist.",
                errorFile.getAbsolutePath(),
                logcatFile.getAbsoluteFile());

            ContextHelper.makeToast(this, message, Toast.LENGTH_SHORT).show();
        }
        else
        {
            try
            {
                Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);

                emailIntent.setType("plain/text");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"applogs@mail.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, String.format("Sample Chat Logs v: %s", My.Application.getVersionName()));

                ArrayList<Uri> logFiles = new ArrayList<>();
                if (errorFileExists)
                {
                    logFiles.add(Uri.fromFile(errorFile));
                }
                if (logcatFileExists)
                {
                    logFiles.add(Uri.fromFile(logcatFile));
                }
                emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, logFiles);
                emailIntent.putExtra(Intent.EXTRA_TEXT, this.getDeviceDataForSend());
                this.startActivity(Intent.createChooser(emailIntent, "Sending email..."));
            }
            catch (Throwable e)
            {
                String message = "Request failed try again: " + e.toString();

                ContextHelper.makeToast(this, message, Toast.LENGTH_LONG).show();
                LogHelper.error(e);
            }
        }
    }
    /**
     * Builds a block of "Label: value" lines ending in newlines, used as the email body by both
     * send methods.
     */
    private String getDeviceDataForSend()
    {
        return String.format("Device Name: %s\n", My.Device.getDeviceModel()) +
            String.format("Inches: %s\n", My.Device.getScreenDiagonalInches()) +
            String.format("Resolution: %s x %s\n", My.Device.getScreenWidth(), My.Device.getScreenHeight()) +
            String.format("Cores count: %s\n", My.Device.getCpuCount()) +
            String.format("OS Version: %s\n", My.Device.getOsVersion()) +
            String.format("Device Locale: %s\n", LanguageHelper.getLocaleString());
    }
    /**
     * Handles four cases. With no log files it shows a toast, with both it lets the user pick one
     * in a dialog, and with only one it opens that file directly.
     */
    private void showLogFiles()
    {
        File errorFile = new File(StoragePaths.getErrorLogLocation());
        File logcatFile = new File(StoragePaths.getLogcatDir());

        boolean isErrorFileExists = errorFile.exists();
        boolean isLogcatFileExists = logcatFile.exists();

        if (!isErrorFileExists && !isLogcatFileExists)
        {
            String message = String.format(
                "Files %s and %s not exist.",
                errorFile.getAbsolutePath(),
                logcatFile.getAbsoluteFile());

            ContextHelper.makeToast(this, message, Toast.LENGTH_SHORT)
                .show();
        }
        else if (isErrorFileExists && isLogcatFileExists)
        {
            this.showLogChooserDialog();
        }
        else if (isErrorFileExists)
        {
            ActivityPreferenceProgrammerSettings.showLog(this, errorFile);
        }
        else if (isLogcatFileExists)
        {
            ActivityPreferenceProgrammerSettings.showLog(this, logcatFile);
        }
    }
    private void showLogChooserDialog()
    {
        // The dialog is built on the controller's current activity rather than on this instance.
        DialogContainer.Builder builder = new DialogContainer.Builder(ProgramControllerHelper.getController().getCurrentActivity());
        builder.setTitle("Choose log file");
        builder.setNegativeButton("Cancel", null);

        final String[] itemsArray = new String[] { "ErrorResponse Log", "Log Cat" };

        builder.setItems(itemsArray, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // The clicked label is matched back to its file by comparing strings, so the
                // labels here must stay equal to the entries in itemsArray.
                String item = itemsArray[which];

                File toShowFile = null;

                if (item.compareTo("ErrorResponse Log") == 0)
                {
                    toShowFile = new File(StoragePaths.getErrorLogLocation());
                }
                else if (item.compareTo("Log Cat") == 0)
                {
                    toShowFile = new File(StoragePaths.getLogcatDir());
                }

                // Existence is checked again because the file may have been removed after the
                // dialog opened. A missing file gets a toast instead of the viewer.
                if (toShowFile != null && toShowFile.exists())
                {
                    ActivityPreferenceProgrammerSettings.showLog(ActivityPreferenceProgrammerSettings.this, toShowFile);
                }
                else if (toShowFile != null)
                {
                    String message = String.format("File %s not exist.", toShowFile.getAbsolutePath());
                    ContextHelper.makeToast(ActivityPreferenceProgrammerSettings.this, message, Toast.LENGTH_SHORT).show();
                }

                // The dialog is dismissed in every case, whether or not a file was shown.
                dialog.dismiss();
            }
        });

        builder.build().show();
    }
    /**
     * Opens the file as plain text through an ACTION_VIEW intent, relying on another installed app
     * to display it.
     */
    private static void showLog(Context context, File file)
    {
        Uri uri = Uri.fromFile(file);

        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setDataAndType(uri, "text/plain");
        context.startActivity(intent);
    }

    /**
     * File names looked up in the active profile's database directory. A name with no matching
     * file is skipped.
     */
    private static final String[] databaseFileNames = new String[]
        {
            "local.db", "payload_phrases.db", "cache.db", "downloads.db", "item.db",
            "last_searches.db", "master.db", "pieces.db", "vocab.db"
        };

    @SuppressWarnings("SameParameterValue")
    private File buildFile(String dirPath, String fileName)
    {
        return new File(dirPath, fileName);
    }
    /**
     * Copies each existing database file into the temporary directory and returns file Uris for
     * the copies. Any earlier copy is deleted and a new empty file created before FileCopier
     * writes into it. If one file fails, the error is logged and that file is left out, so the
     * list can be partial. It is empty when no profile is active.
     */
    private ArrayList<Uri> copyDatabaseFilesForSharing()
    {
        ArrayList<Uri> uris = new ArrayList<>();

        UserDirectories profile = this.getActiveProfile();

        if (profile != null)
        {
            File databaseDir = profile.getDatabasePath();
            String databasePath = databaseDir.getAbsolutePath();

            for (String dbFileName : databaseFileNames)
            {
                File dbFile = this.buildFile(databasePath, dbFileName);

                if (dbFile.exists())
                {
                    try
                    {
                        File destFile = new File(StoragePaths.getTempDir(), StoragePaths.stripExtension(dbFileName));

                        if (destFile.exists())
                        {
                            destFile.delete();
                        }

                        destFile.createNewFile();
                        FileCopier.copy(dbFile, destFile);
                        uris.add(Uri.fromFile(destFile));
                    }
                    catch (Exception e)
                    {
                        LogHelper.error(e);
                    }
                }
            }
        }

        return uris;
    }
    /**
     * Returns null when there is no current session holder. Callers then treat it as having no
     * databases.
     */
    private UserDirectories getActiveProfile()
    {
        UserDirectories result = null;

        ProfileSource profile = CurrentSession.getCurrentSessionHolder();

        if (profile != null)
        {
            result = profile.getSession().getUserDirectories();
        }

        return result;
    }

    /**
     * Returns an empty string if loading the token throws, so the summary shows blank text and the
     * screen still opens.
     */
    private String getPushToken()
    {
        String pushToken = "";
        try
        {
            pushToken = ValueHolder.getInstance().getOrLoadValue();
        }
        catch (Exception e)
        {
            LogHelper.error(e);
        }

        return pushToken;
    }

    /**
     * Returns null when no session holder exists, and otherwise returns the session's preferences.
     */
    private AppPreferences getActiveSessionInfo()
    {
        AppPreferences result = null;
        ProfileSource profile = CurrentSession.getCurrentSessionHolder();

        if (profile != null)
        {
            result = profile.getSession().getPreferences();
        }

        return result;
    }

    // region Debug and test helpers
    private static boolean onNoOpClick(Preference preference)
    {
        return true;
    }
    private static boolean throwTestException(Preference preference)
    {
        // currentTimeMillis is non-negative, so the remainder is always 0 to 4 and exactly one
        // branch throws. The click therefore never returns normally. For example, a time ending in
        // 7 gives 2 and throws NullPointerException.
        int rand = (int)(System.currentTimeMillis() % 5);

        if (rand == 0)
        {
            throw new RuntimeException("Generated exception");
        }
        else if (rand == 1)
        {
            throw new IllegalStateException("Generated exception");
        }
        else if (rand == 2)
        {
            throw new NullPointerException("Generated exception");
        }
        else if (rand == 3)
        {
            throw new ArrayIndexOutOfBoundsException("Generated exception");
        }
        else if (rand == 4)
        {
            throw new IllegalArgumentException("Generated exception");
        }
        return true;
    }
    private boolean copyDeviceId(Preference preference)
    {
        // The summary was set to the Android id in loadSettingValues. The cast assumes it is still
        // a String.
        ContextHelper.copyToClipboard((String)this.deviceIdPreference.getSummary());
        ContextHelper.makeToast(ContextHelper.getContext(), "Device Id => Copied to clipboard.", Toast.LENGTH_SHORT).show();

        return true;
    }
    private boolean copyPushToken(Preference preference)
    {
        // Copies whatever getPushToken returned, including an empty string if loading failed.
        ContextHelper.copyToClipboard((String)this.pushTokenPreference.getSummary());
        ContextHelper.makeToast(ContextHelper.getContext(), "Push Token => Copied to clipboard.", Toast.LENGTH_SHORT).show();

        return true;
    }
    private static boolean throwOutOfMemory(Preference preference)
    {
        // Deliberately requests an impossibly large array to force an OutOfMemoryError
        long[][] memLeak = new long[Integer.MAX_VALUE][Integer.MAX_VALUE];

        memLeak[0][0] = 1;

        return true;
    }
    private static boolean resetBanCount(Preference preference)
    {
        // The container is cleared and the toast shown only when syncContainer returns true. The
        // click is consumed either way.
        AppConfig config = AppConfig.getInstance();

        if (config.syncContainer())
        {
            config.clearContainer();

            ContextHelper.makeToast(ContextHelper.getContext(), "Ban count was dropped", Toast.LENGTH_SHORT).show();
        }

        return true;
    }
    // endregion
}
