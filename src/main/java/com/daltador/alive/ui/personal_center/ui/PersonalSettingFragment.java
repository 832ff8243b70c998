/*
 * Builds the personal settings menu, in which most rows open a settings activity while clear cache
 * and logout go through the AvatarPickerView presenter created in initControls. onViewReady reads
 * the arguments, attaches the click listener to every row and adds up the sizes of eight cache
 * directories to fill the clear-cache summary. The SettingsToggleView methods tie back into this
 * screen: hideLoading asks for clear-cache confirmation, setVisible empties the size summary,
 * setEnabled stores the privacy flag and dismiss tells the host settings parent that settings are
 * closed.
 */
package com.daltador.alive.ui.personal_center.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.log.TagCont;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.UserDirectories;
import com.daltador.alive.help_classes.StoragePaths;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.ui.activities.ActivityDeleteAccount;
import com.daltador.alive.ui.activities.ActivityPrivacy;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.activities.ActivityTeenTip;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.fragments.SettingsParentFragment;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalSettingPresenter;
import com.daltador.alive.ui.personal_center.ui.activities.ActivitySetting;
import com.daltador.alive.ui.personal_center.view.SubItemMenu;

import app.profile.view.AvatarPickerView;
import app.profile.view.SettingsToggleView;
import app.fragment.factory.NavigatorListener;
import app.throttle.ThrottleGuard;

import java.io.File;

public class PersonalSettingFragment extends ViewFragmentBase implements SettingsToggleView, View.OnClickListener {
    private ImageView backButton;
    private SubItemMenu emailItem;
    private SubItemMenu deleteAccountItem;
    private SubItemMenu changePasswordItem;
    private SubItemMenu notificationItem;
    private SubItemMenu voiceAndVideoItem;
    private SubItemMenu trashSettingItem;
    private SubItemMenu privacyItem;
    private SubItemMenu teenItem;
    private SubItemMenu languageItem;
    private SubItemMenu blockItem;
    private SubItemMenu clearCacheItem;
    private ControlTextView logoutButton;
    private AvatarPickerView presenter;
    private FragmentActivity activity;
    /**
     * Non-null only while the clear-cache confirmation dialog is open; its dismiss listener resets
     * it to null.
     */
    private DialogContainer dialogContainer;
    /**
     * Set from the "PersonalIsPrivacy" argument and later by setEnabled.
     */
    private boolean isPrivacy;
    private int trustPoints;

    public void onClick(View v) {
        // A click that ThrottleGuard reports as throttled is dropped before any id is checked.
        if (ThrottleGuard.isThrottled()) return;
        int id = v.getId();
        NavigatorListener navigatorListener;
        if (id == R.id.ivBack) {
            navigatorListener = (NavigatorListener) getCallbackTarget();
            if (navigatorListener != null) {
                navigatorListener.onBack(this);
            }
        } else if (id == R.id.simDeleteAccount) {
            startActivityFromFunction(ActivityDeleteAccount::createIntent);
        } else if (id == R.id.simChangePassword) {
            startActivityFromFunction(activity -> buildSettingIntent(activity));
        } else if (id == R.id.simNotification) {
            startActivityFromFunction(ActivitySetting::createNotificationIntent);
        } else if (id == R.id.simVoiceAndVideo) {
            startActivityFromFunction(ActivitySettings::voipIntent);
        } else if (id == R.id.simTrashSetting) {
            startActivityFromFunction(ActivitySettings::chatSettingsIntent);
        } else if (id == R.id.simPrivacy) {
            startActivityFromFunction(ActivityPrivacy::createIntent);
        } else if (id == R.id.simTeen) {
            startActivityFromFunction(ActivityTeenTip::createIntent);
        } else if (id == R.id.simLanguage) {
            // The only row started for a result, with request code 10.
            startSceneActivityForResultFromFunction(10, ActivitySettings::languagesIntent);
        } else if (id == R.id.simBlock) {
            startActivityFromFunction(ActivitySettings::blockIntent);
        } else if (id == R.id.simClearCache) {
            // Clear cache is handed to the presenter's showPicker rather than handled here.
            presenter.showPicker();
        } else if (id == R.id.tvLogout) {
            // Logout first calls removeWindow on the shared HPChatContextHelper instance, then
            // presenter.dismiss.
            HPChatContextHelper.getInstance().removeWindow();
            presenter.dismiss();
        } else if (id == R.id.simEmail) {
            startActivityFromFunction(ActivitySetting::createSafeVerifyIntent);
        }
    }

    private Intent buildSettingIntent(Activity activity) {
        // The activity parameter is not read; the context comes from getContext(), with false as
        // the second argument.
        return ActivitySetting.createPasswordIntent(getContext(), false);
    }

    @Override
    public void setEnabled(boolean isPrivacy) {
        this.isPrivacy = isPrivacy;
    }

    @Override
    public void hideLoading() {
        // The dialog is attached to the controller's current activity, not this fragment's; with
        // no current activity nothing is shown.
        android.app.Activity controller = ProgramControllerHelper.getController().getCurrentActivity();
        if (controller == null) {
            return;
        }
        // Yes runs onClearCacheConfirmed; No just closes the dialog.
        this.dialogContainer = Dialogs.createMessageDialog(controller, (String) null, ContextHelper.getString(R.string.personal_settings_clear_caches_confirmation), ContextHelper.getString(R.string.yes), (dialog, which) -> PersonalSettingFragment.this.onClearCacheConfirmed(dialog, which), (String) null, (DialogInterface.OnClickListener) null, ContextHelper.getString(R.string.no), (DialogInterface.OnClickListener) null);
        this.dialogContainer.setOnDismissListener(dialog -> PersonalSettingFragment.this.onClearDialogDismissed(dialog));
    }

    private void onClearCacheConfirmed(DialogInterface dialog, int which) {
        // On confirmation this fragment is handed to the presenter through setFragment.
        presenter.setFragment(this);
    }

    private void onClearDialogDismissed(DialogInterface dialog) {
        dialogContainer = null;
    }

    @Override
    public void setVisible(boolean visible) {
        // Whatever the argument, the summary is cleared to an empty string.
        clearCacheItem.setTvSummary("");
    }

    @Override
    public void dismiss() {
        // getHostCallbacks casts to SettingsParentFragment.SettingsParentListener, so a host of another type throws
        // here.
        getHostCallbacks().onSettingsClosed();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_personal_setting;
    }

    @Override
    protected void onViewReady() {
        activity = getActivity();
        // Without an activity or account session the method returns early, leaving every row
        // without a click listener and the summary unchanged.
        if (activity == null || getAccountSession() == null) {
            return;
        }

        // With no arguments, the fields keep their previous values, which are false and 0 for a
        // new fragment.
        if (getArguments() != null) {
            isPrivacy = getArguments().getBoolean("PersonalIsPrivacy");
            trustPoints = getArguments().getInt("PersonalTrustPoints");
        }

        backButton.setOnClickListener(this);
        deleteAccountItem.setOnClickListener(this);
        changePasswordItem.setOnClickListener(this);
        notificationItem.setOnClickListener(this);
        voiceAndVideoItem.setOnClickListener(this);
        trashSettingItem.setOnClickListener(this);
        privacyItem.setOnClickListener(this);
        teenItem.setOnClickListener(this);
        languageItem.setOnClickListener(this);
        blockItem.setOnClickListener(this);
        clearCacheItem.setOnClickListener(this);
        emailItem.setOnClickListener(this);
        logoutButton.setOnClickListener(this);

        // Per-user directories and the shared StoragePaths ones are both counted, so flags
        // appear twice: flagsDir for this user and flagsDir2 shared.
        UserDirectories userDirectories = getAccountSession().getUserDirectories();
        File chatMediaDir = userDirectories.getChatMediaDir();
        File avatarsDir = userDirectories.getAvatarsDir();
        File flagsDir = userDirectories.getFlagsDir();
        File flagsDir2 = new File(StoragePaths.getFlagsDir());
        File extraCacheDir = userDirectories.getCacheDir();
        File tempDir = new File(StoragePaths.getTempDir());
        File audiosDir = new File(StoragePaths.getAudiosDir());
        File videosDir = new File(StoragePaths.getVideosDir());

        // The presenter gets the same eight directories in the same order as the sums below.
        presenter.showFiles(new File[]{chatMediaDir, avatarsDir, flagsDir, flagsDir2, extraCacheDir, tempDir, audiosDir, videosDir});

        // Each directory is scanned on its own, and the total is the plain sum of the eight
        // results as a long.
        long totalSize = StoragePaths.scanFiles(chatMediaDir).getTotalSize();
        totalSize += StoragePaths.scanFiles(avatarsDir).getTotalSize();
        totalSize += StoragePaths.scanFiles(flagsDir).getTotalSize();
        totalSize += StoragePaths.scanFiles(flagsDir2).getTotalSize();
        totalSize += StoragePaths.scanFiles(extraCacheDir).getTotalSize();
        totalSize += StoragePaths.scanFiles(tempDir).getTotalSize();
        totalSize += StoragePaths.scanFiles(audiosDir).getTotalSize();
        totalSize += StoragePaths.scanFiles(videosDir).getTotalSize();

        // Logs the raw total before it is formatted.
        TagCont.TagLog.verbose(" ", getClass(), "sum = " + totalSize);
        String formattedSize = StoragePaths.formatFileSize(totalSize);
        // A total of 0 leaves the summary as the layout set it, so no size is shown for an empty
        // cache.
        if (totalSize > 0) {
            clearCacheItem.setTvSummary(formattedSize);
        }
    }

    @Override
    protected void initControls(View view) {
        backButton = (ImageView) view.findViewById(R.id.ivBack);
        emailItem = (SubItemMenu) view.findViewById(R.id.simEmail);
        deleteAccountItem = (SubItemMenu) view.findViewById(R.id.simDeleteAccount);
        changePasswordItem = (SubItemMenu) view.findViewById(R.id.simChangePassword);
        notificationItem = (SubItemMenu) view.findViewById(R.id.simNotification);
        voiceAndVideoItem = (SubItemMenu) view.findViewById(R.id.simVoiceAndVideo);
        trashSettingItem = (SubItemMenu) view.findViewById(R.id.simTrashSetting);
        privacyItem = (SubItemMenu) view.findViewById(R.id.simPrivacy);
        teenItem = (SubItemMenu) view.findViewById(R.id.simTeen);
        languageItem = (SubItemMenu) view.findViewById(R.id.simLanguage);
        clearCacheItem = (SubItemMenu) view.findViewById(R.id.simClearCache);
        blockItem = (SubItemMenu) view.findViewById(R.id.simBlock);
        logoutButton = (ControlTextView) view.findViewById(R.id.tvLogout);
        // The presenter is built and kept here; bindPresenter only adds an object as a lifecycle
        // observer.
        presenter = new PersonalSettingPresenter(this);
    }

    @Override
    public SettingsParentFragment.SettingsParentListener getHostCallbacks() {
        // Narrowing the return type lets dismiss call onSettingsClosed with no cast at the call
        // site.
        return (SettingsParentFragment.SettingsParentListener) super.getHostCallbacks();
    }

    public void bindPresenter(AvatarPickerView presenter) {
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void setPresenter(Object presenter) {
        // Throws ClassCastException if the object is not an AvatarPickerView.
        bindPresenter((AvatarPickerView) presenter);
    }
}
