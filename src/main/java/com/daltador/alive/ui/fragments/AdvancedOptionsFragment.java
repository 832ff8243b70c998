/*
 * Builds an advanced settings screen: switch rows mirror cache, battery-saver and
 * sticker-suggestion settings, and two buttons clear local caches or open a log-sending dialog. On
 * view creation, bindViews wraps the layout's rows in holder objects and bindRows gives them text
 * and listeners. refreshRows copies stored values into the switches whenever the account changes,
 * and onPause writes the switch states back through the Host callbacks and commits them. Clearing
 * caches goes through a confirmation dialog. After confirmation, a background task resets profile
 * tip flags, session settings and recent smiles and deletes database stores and media directories,
 * then shows a toast on the main thread.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.servers.chat.ToolTipType;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.entities.profile.UserDirectories;
import com.daltador.alive.help_classes.LogEmailSender;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.OTFMessageHandler;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.StoragePaths;
import com.daltador.alive.help_classes.UserSettings;

import java.io.File;

import app.core2.AppConfig;
import app.core2.AppPreferences;
import app.chat.smiles.RecentSmiles;
import app.core.ExecutorPools;
import app.fragment.factory.NavigatorListener;
import app.ui.views.ButtonHolder;
import app.ui.views.HeaderTextController;
import app.ui.views.SwitchSettingHolder;

/**
 * Expects the callback target to act as a Host for reading and committing settings and as a
 * NavigatorListener for the back button; each is cast where it is used.
 */
public class AdvancedOptionsFragment extends BaseAccountFragment implements View.OnClickListener {

    private HeaderTextController headerCache;
    private SwitchSettingHolder globalRequestsRow;
    private SwitchSettingHolder requestsRow;
    private SwitchSettingHolder filesRow;
    private SwitchSettingHolder energySaveRow;
    private SwitchSettingHolder stickersRow;
    private ButtonHolder clearCacheRow;
    private ButtonHolder sendLogsRow;
    private View backButton;
    private LayoutInflater inflater;

    /**
     * The confirmation dialog currently open. It is non-null while the dialog exists, so repeated
     * taps on the clear button don't stack dialogs, and the dismiss listener resets it to null.
     */
    private DialogContainer dialog;

    @SuppressWarnings("EmptyMethod")
    private void setBusy(final boolean value) {

    }

    /**
     * Builds the dialog only when none is open and the controller reports a current activity; if
     * there is no current activity, the tap has no effect.
     */
    private void showClearCacheDialog() {
        if (dialog == null) {
            Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
            if (activity != null) {
                // Only the yes button gets a listener, and it starts the clearing task; the no
                // button is passed a null listener.
                dialog = Dialogs.createMessageDialog(activity, null, ContextHelper.getString(R.string.clear_caches_confirmation), ContextHelper.getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setBusy(true);

                        AsyncTask<Void, Void, Void> clearCacheTask = new AsyncTask<Void, Void, Void>() {

                            @Override
                            protected Void doInBackground(Void... params) {
                                // Runs off the main thread. If converting the current profile
                                // yields null, only the tip-flag update is skipped and the rest of
                                // the clearing still runs.
                                ProfileUpdate profileUpdate = CurrentSession.toProfileObject(getAccount().getProfile());
                                if (profileUpdate != null) {
                                    profileUpdate.setTipsFlags(ToolTipType.NONE);
                                    CurrentSession.updateItem(profileUpdate);
                                }
                                // Clears the chats-loaded flag, resets the session's user
                                // settings, and empties recent smiles both in the stored settings
                                // and in the shared RecentSmiles instance.
                                getAccountSettings().setChatsLoaded(false);
                                UserSettings settings = getSession().getUserSession();
                                settings.reset();
                                settings.setRecentSmiles("");
                                RecentSmiles.instance.reset();

                                // All storage steps share one try block, so an exception in any
                                // step is logged and every later step in the block is skipped;
                                // onPostExecute still shows the completion toast.
                                try {
                                    UserSessionContext account = getAccountSession();
                                    account.getDatabaseHost().getConnectionPool().clear();
                                    account.getDatabaseHost().getSettingsStore().clear();
                                    OTFMessageHandler.instance.clear();

                                    // Deletes the per-account media, avatar, flag and user-media
                                    // directories, then the app-wide flags, temp, audio and video
                                    // directories, so flags are cleared both per account and
                                    // globally.
                                    final UserDirectories directories = account.getDirectories();
                                    StoragePaths.deleteFilesRecursive(directories.getChatMediaDirectory());
                                    StoragePaths.deleteFilesRecursive(directories.getAvatarsDir());
                                    StoragePaths.deleteFilesRecursive(directories.getFlagsDir());
                                    StoragePaths.deleteFilesRecursive(new File(StoragePaths.getFlagsDir()));
                                    StoragePaths.deleteFilesRecursive(directories.getUserMediaDir());
                                     StoragePaths.deleteFilesRecursive(new File(StoragePaths.getTempDir()));
                                    StoragePaths.deleteFilesRecursive(new File(StoragePaths.getAudiosDir()));
                                    StoragePaths.deleteFilesRecursive(new File(StoragePaths.getVideosDir()));
                                } catch (Exception exception) {
                                    LogHelper.error(exception);
                                }

                                return null;
                            }

                            @Override
                            protected void onPostExecute(Void result) {
                                super.onPostExecute(result);

                                // Runs on the main thread after doInBackground returns, whether or
                                // not the storage steps failed.
                                setBusy(false);
                                ContextHelper.makeToast(ContextHelper.getContext(), ContextHelper.getString(R.string.operation_completed), Toast.LENGTH_SHORT).show();
                            }
                        };
                        // Uses the shared pool executor instead of AsyncTask's default serial
                        // executor, so this task does not wait behind other AsyncTasks queued
                        // there.
                        clearCacheTask.executeOnExecutor(ExecutorPools.poolExecutor);
                    }
                }, null, null, ContextHelper.getString(R.string.no), null);
                // Clearing the field on dismiss lets the next tap build a fresh dialog; the outer
                // class is named explicitly because the listener parameter shadows the field.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        AdvancedOptionsFragment.this.dialog = null;
                    }
                });
            }
        }
    }

    /**
     * Enables or disables the five switch rows together; the clear-cache and send-logs buttons are
     * not touched.
     */
    private void setRowsEnabled(final boolean value) {
        globalRequestsRow.setEnabled(value);
        requestsRow.setEnabled(value);
        filesRow.setEnabled(value);
        energySaveRow.setEnabled(value);
        stickersRow.setEnabled(value);
    }

    /**
     * Must run after bindViews, because it uses the holders and backButton that bindViews assigns.
     * It sets only labels, summaries and listeners; checked states come from refreshRows.
     */
    private void bindRows() {
        TextView headerTitle = getView().findViewById(R.id.txtHeader);
        headerTitle.setText(ContextHelper.getString(R.string.advanced_options));
        backButton.setOnClickListener(this);

        globalRequestsRow.setValue(ContextHelper.getContext().getResources().getString(R.string.global_requests));
        globalRequestsRow.setSummary(ContextHelper.getContext().getResources().getString(R.string.global_requests_summary));

        requestsRow.setValue(ContextHelper.getContext().getResources().getString(R.string.requests));
        requestsRow.setSummary(ContextHelper.getContext().getResources().getString(R.string.requests_summary));

        headerCache.setText(ContextHelper.getString(R.string.cache));

        filesRow.setValue(ContextHelper.getContext().getResources().getString(R.string.files));
        filesRow.setSummary(ContextHelper.getContext().getString(R.string.files_summary));

        energySaveRow.setValue(ContextHelper.getString(R.string.battery_saver));

        stickersRow.setValue(ContextHelper.getString(R.string.stickers_suggestion));

        clearCacheRow.setShowDivider(false);
        clearCacheRow.setColorResource(R.color.transparent);
        clearCacheRow.setBackgroundResource(R.drawable.skin_btn_green);
        clearCacheRow.setText(ContextHelper.getString(R.string.clear_caches));
        clearCacheRow.attachClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearCacheDialog();
            }
        });

        sendLogsRow.setShowDivider(false);
        sendLogsRow.setColorResource(R.color.transparent);
        sendLogsRow.setBackgroundResource(R.drawable.skin_btn_green);
        sendLogsRow.setText(ContextHelper.getString(R.string.send_logs));
        sendLogsRow.attachClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on send logs is ignored while the controller reports a blocked state.
                if (ProgramControllerHelper.getController().isBlocked(true)) {
                    return;
                }
                sendLogs();
            }
        });
    }

    /**
     * Requires the fragment's view to exist, which is why it is called from onViewCreated rather
     * than onCreateView.
     */
    private void bindViews() {
        backButton = getView().findViewById(R.id.btnBack);

        this.headerCache = new HeaderTextController(getView().findViewById(R.id.viewHeaderCache));
        this.globalRequestsRow = new SwitchSettingHolder(getView().findViewById(R.id.viewGlobalRequests));
        this.requestsRow = new SwitchSettingHolder(getView().findViewById(R.id.viewRequests));
        this.filesRow = new SwitchSettingHolder(getView().findViewById(R.id.viewFiles));
        this.energySaveRow = new SwitchSettingHolder(getView().findViewById(R.id.viewEnergySaveMode));
        this.stickersRow = new SwitchSettingHolder(getView().findViewById(R.id.viewStickersSuggestion));
        this.clearCacheRow = new ButtonHolder(getView().findViewById(R.id.viewClearCache));
        this.sendLogsRow = new ButtonHolder(getView().findViewById(R.id.viewSendLogs));
    }

    private void sendLogs() {
        LogEmailSender.showSendLogDialog(getHostActivity(), getAccount().getProfile());
    }

    /**
     * Does nothing when no Host is attached. When the local store reports cache settings as
     * unavailable, the cache header and three cache rows are hidden, but their checked states are
     * still set below, so onPause saves the same values back.
     */
    private void refreshRows() {
        final Host host = (Host) getCallbackTarget();
        if (host == null) {
            return;
        }
        final ProfileUpdate profile = host.getProfileSettings();

        boolean energyEnabled = AppConfig.getInstance().getLocalStore().isCacheSettingsAvailable();
        if (!energyEnabled) {
            headerCache.setVisible(false);
            globalRequestsRow.setVisible(false);
            requestsRow.setVisible(false);
            filesRow.setVisible(false);
        }
        // The global requests switch reads from the session's local store, while the requests and
        // files switches read from the Host's profile settings.
        globalRequestsRow.setChecked(getSession().getLocalStore().isRequestCache());
        requestsRow.setChecked(profile.isCacheRequests());
        filesRow.setChecked(profile.isCacheFiles());
        // Energy save is stored as an int and only 1 shows as checked; for example, a stored 0 or
        // 2 both show unchecked.
        energySaveRow.setChecked(getAccountSettings().getEnergySaveMode() == 1);
        stickersRow.setChecked(getAccountSettings().isStickerMode());
        // While blocked, the rows show their values but can't be toggled.
        setRowsEnabled(!ProgramControllerHelper.getController().isBlocked(false));
    }

    @Override
    protected void onAccountChanged(final UserSessionContext account) {
        super.onAccountChanged(account);
        // Rows get their values here rather than in onViewCreated, so they are filled once an
        // account is delivered and again on each later change.
        refreshRows();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.btnBack) {
            NavigatorListener navigator = (NavigatorListener) getCallbackTarget();
            if (navigator != null) {
                navigator.onBack(this);
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        this.inflater = inflater;
        return inflater.inflate(R.layout.fragment_settingsadvancedoptions, container, false);
    }

    /**
     * Saves on every pause; with no Host attached nothing is written, including the local-store
     * value.
     */
    @Override
    public void onPause() {
        super.onPause();

        final Host host = (Host) getCallbackTarget();
        if (host == null) {
            return;
        }
        final ProfileUpdate profile = host.getProfileSettings();

        // The local-store value is written on every pause, while each profile field below is set
        // only when it differs from its switch, stored as 1 for checked and 0 otherwise.
        getSession().getLocalStore().setRequestCache(globalRequestsRow.isChecked(), true);

        if (profile.isCacheFiles() != filesRow.isChecked())
            profile.setCacheFiles(filesRow.isChecked() ? 1 : 0);
        if (profile.isCacheRequests() != requestsRow.isChecked())
            profile.setCacheRequests(requestsRow.isChecked() ? 1 : 0);
        // The global requests switch drives two settings: the local store's request cache above
        // and the profile's catalog caching here.
        if (profile.isCacheCatalogs() != globalRequestsRow.isChecked())
            profile.setCacheCatalogs(globalRequestsRow.isChecked() ? 1 : 0);

        final AppPreferences preferences = getAccountSettings();
        if (preferences != null) {
            preferences.setStkrsggstn(stickersRow.isChecked() ? 1 : 0);
        }

        // Like the stickers value above, energy save is stored as 1 for checked and 0 otherwise,
        // which matches refreshRows reading 1 as on.
        getAccountSettings().setEnergySaveMode(energySaveRow.isChecked() ? 1 : 0);
        // Commit comes last, so it runs after every value above has been updated.
        host.commitSettings();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews();
        bindRows();
    }

    /**
     * Supplied by the hosting component: the profile settings object the switches edit, and a
     * commit that is called after onPause has changed it.
     */
    public interface Host extends BaseNestedFragment.HostCallbacks {

        ProfileUpdate getProfileSettings();

        void commitSettings();
    }

}
