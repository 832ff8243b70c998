/*
 * Drives a settings screen that wipes local data and reflects a privacy toggle. showFiles stores
 * the directories to delete. setFragment shows the view, then on ExecutorPools.poolExecutor it
 * clears the stored profile's tooltip flags, marks chats as not loaded, resets user settings and
 * recent smiles, clears the session store, OTF GUIDs and OTFMessageHandler, and deletes the stored
 * files. Back on the main thread it hides the view and shows a toast. Between ON_CREATE and
 * ON_DESTROY the presenter is registered on EventBus and applies each Flag event to
 * view.setEnabled.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import android.os.AsyncTask;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.servers.chat.ToolTipType;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.OTFMessageHandler;
import com.daltador.alive.help_classes.UserSettings;
import com.daltador.alive.help_classes.StoragePaths;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.ui.fragments.BaseAccountFragment;

import wrapper.Flag;

import app.profile.view.AvatarPickerView;
import app.profile.view.SettingsToggleView;

import app.chat.smiles.RecentSmiles;

import app.core.ExecutorPools;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.core2.AppConfig;

public class PersonalSettingPresenter implements AvatarPickerView {
    private SettingsToggleView view;
    private File[] cacheFiles;

    public PersonalSettingPresenter(SettingsToggleView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void showPicker() {
        this.view.hideLoading();
    }

    @Override
    public void showFiles(File[] cacheFiles) {
        this.cacheFiles = cacheFiles;
    }

    @Override
    public void dismiss() {
        this.view.dismiss();
    }

    @Override
    public void setFragment(BaseAccountFragment fragment) {
        this.view.setVisible(true);

        // executeOnExecutor runs the work on the shared pool. onPostExecute still runs on the main
        // thread after doInBackground returns.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                ProfileUpdate profileSession = CurrentSession.toProfileObject(fragment.getAccount().getProfile());
                // toProfileObject can return null, in which case the profile update is skipped
                // while the rest of the reset still runs.
                if (profileSession != null) {

                    profileSession.setTipsFlags(ToolTipType.NONE);

                    CurrentSession.updateItem(profileSession);
                }

                fragment.getAccountSession().getAppPreferences().setChatsLoaded(false);

                UserSettings userSettings = AppConfig.getInstance().getUserSession();
                userSettings.reset();

                userSettings.setRecentSmiles("");

                RecentSmiles.instance.reset();

                // The try covers only the session store, the OTF data and the file deletion. An
                // exception here is logged and skips the remaining steps, but doInBackground still
                // returns normally.
                try {
                    UserSessionContext profile = fragment.getAccountSession();
                    profile.getDatabaseHost().getSessionStore().clear();

                    profile.getAppPreferences().clearOtfGuids();

                    OTFMessageHandler.instance.clear();

                    // The field is read when the task runs, so the files from the latest showFiles
                    // call are deleted. If showFiles was never called, the array is null, the loop
                    // throws and the catch logs it.
                    File[] files = cacheFiles;
                    for (File file : files) {
                        StoragePaths.deleteFilesRecursive(file);
                    }
                } catch (Exception e) {
                    LogHelper.error(e);
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // This runs even when the cleanup logged an exception, so the toast appears in
                // either case.
                view.setVisible(false);

                ContextHelper.showToast(ContextHelper.getString(R.string.operation_completed), Toast.LENGTH_SHORT);
            }

        }.executeOnExecutor(ExecutorPools.poolExecutor);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePrivacy(Flag element) {
        // Each Flag event's value sets the view's enabled state directly on the main thread.
        this.view.setEnabled(element.getValue());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }
}
