/*
 * A singleton broadcast receiver that takes session version info from a local broadcast. It stores
 * the server's feature and service flags, then compares the server's latest version with the
 * installed one to decide whether to show an update prompt. The required version, last prompt time
 * and "don't show again" flag live both in fields and in AppConfig, and the code updates both
 * together. Listeners added before the first info arrives are queued and called once when it does.
 * registerReceiver must be called before onReceive can run.
 */
package com.daltador.alive.help_classes;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;

import app.core2.AppConfig;
import app.response3.VersionInfo;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.Version;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class VersionInfoHandler extends BroadcastReceiver {

	public interface Listener {
		void onChanged();
	}

	public static final VersionInfoHandler instance = new VersionInfoHandler();

	/**
	 * Works as a one-shot queue, because notifyListeners removes each listener as it calls it.
	 */
	public volatile List listeners;

	private boolean ready;
    private int featureFlags;
    private Version appVersion;
    private Version requiredVersion;
    private Date lastPromptTime;
    private boolean dontShowAgain;
    private DialogContainer updateDialog;
    private DialogContainer unsupportedDialog;
    private int serverFlags = 0;

	private VersionInfoHandler() {
		listeners = new ArrayList();
		ready = false;

		try {
			// If the version name cannot be parsed, appVersion stays null and checkVersion does
			// nothing.
			appVersion = Version.parse(My.Application.getVersionName());
		} catch (Exception e) { }

		try {
			requiredVersion = Version.parse(AppConfig.getInstance().getLastVer());
		} catch (Exception e) {
			// When nothing usable is stored, the required version counts as version 0.
			requiredVersion = new Version(0);
		}

		lastPromptTime = new Date(AppConfig.getInstance().getLastVerShown());
		dontShowAgain = AppConfig.getInstance().isLastVerOff();
	}

	/**
	 * With forced update on, the server's version is replaced by one major above the greater of
	 * the installed and required versions. For example, installed 5.2 and required 4.0 give a
	 * version built from major 6.
	 */
	private Version adjustVersion(Version val) {
		if (AppConfig.getInstance().getLocalStore().isForceUpdate()) {
			if (appVersion.compareTo(requiredVersion) > 0) {
				val = new Version(appVersion.getMajor() + 1);
			} else {
				val = new Version(requiredVersion.getMajor() + 1);
			}
		}
		return val;
	}

	private synchronized void checkVersion(Version val) {
		if (appVersion != null) {
			val = adjustVersion(val);
			// An equal version only offers the prompt again, and an older one is ignored.
			int res = requiredVersion.compareTo(val);
			if (res == 0) {
				showUpdateDialog();
			} else if (res < 0) {
				// A newer version dismisses any open prompt and stores the new version. It also
				// resets the prompt time to the epoch and clears the opt-out, so the next prompt
				// skips the seven-day wait.
				if (updateDialog != null) {
					updateDialog.dismiss();
					updateDialog = null;
				}

				requiredVersion = val;
				lastPromptTime = new Date(0);
				if (dontShowAgain) {
					dontShowAgain = false;
					AppConfig.getInstance().setLastVerOff(dontShowAgain);
				}
				AppConfig.getInstance().setLastVer(requiredVersion.toString());
				AppConfig.getInstance().setLastVerShown(lastPromptTime.getTime());

				showUpdateDialog();
			}
		}
	}

	/**
	 * Update and OK both record now as the prompt time, which holds the next prompt back for seven
	 * days.
	 */
	private void onUpdateClicked(DialogInterface dialog, int which) {
		lastPromptTime = new Date(System.currentTimeMillis());
		AppConfig.getInstance().setLastVerShown(lastPromptTime.getTime());
		UpdateHelper.startUpdate();
	}

	private void onDontShowClicked(DialogInterface dialog, int which) {
		dontShowAgain = true;
		AppConfig.getInstance().setLastVerOff(dontShowAgain);
	}

	private void onOkClicked(DialogInterface dialog, int which) {
		lastPromptTime = new Date(System.currentTimeMillis());
		AppConfig.getInstance().setLastVerShown(lastPromptTime.getTime());
	}

	/**
	 * Clearing the reference lets a later check create a new dialog.
	 */
	private void onDialogDismissed(DialogInterface dialog) {
		updateDialog = null;
	}

	private void notifyListeners() {
		synchronized (instance) {
			Listener listener;
			// Walks from the end so that removals do not shift the entries still to visit. It
			// locks the same singleton monitor as checkVersion.
			int i = listeners.size() - 1;
			while (i >= 0) {
				if ((listener = (Listener)listeners.remove(i)) != null) {
					listener.onChanged();
				}
				i--;
			}
		}
	}

	private void updatePackageName() {
		storePackageName();
	}

	private void showUpdateDialog() {
		final Activity act = ProgramControllerHelper.getController().getCurrentActivity();
		// The dialog needs a current activity, no open dialog, no opt-out, and an installed
		// version below the required one.
		if (!dontShowAgain && act != null && updateDialog == null && appVersion.compareTo(requiredVersion) < 0) {
			long timeDiff = System.currentTimeMillis() - lastPromptTime.getTime();
			// A prompt time in the future, for example after the clock moved back, is reset to the
			// epoch and treated as overdue.
			if (timeDiff < 0) {
				lastPromptTime = new Date(0);
				AppConfig.getInstance().setLastVerShown(lastPromptTime.getTime());
			}
			// 7 * 24 * 60 * 60 * 1000 is 604,800,000 ms, and the dialog appears only when more
			// time than that has passed.
			if (timeDiff < 0 || 7 * 24 * 60 * 60 * 1000 /* 7 days */ < timeDiff) {
				updateDialog = Dialogs.createMessageDialog(act,
						ContextHelper.getString(R.string.app_upate_is_available),
						String.format(ContextHelper.getString(R.string.nf_your_app_version_is_old_please_update_to_latest_version),
									My.Application.formatVersion(requiredVersion), My.Application.formatVersion(appVersion)),
						ContextHelper.getString(R.string.update), (dialog, which) -> onUpdateClicked(dialog, which),
						ContextHelper.getString(R.string.do_not_show_again), (dialog, which) -> onDontShowClicked(dialog, which),
						ContextHelper.getString(R.string.ok), (dialog, which) -> onOkClicked(dialog, which));

				updateDialog.setCancelable(false);
				updateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						VersionInfoHandler.this.onDialogDismissed(dialog);
					}
				});
			}
		}
	}

	private void showUnsupportedDialog() {
		final Activity act = ProgramControllerHelper.getController().getCurrentActivity();
		if (act != null && unsupportedDialog == null) {
			String msg;
			// The message with both version numbers is used only when the installed version is
			// known and below the required one.
			if (appVersion != null && appVersion.compareTo(requiredVersion) < 0) {
				msg = String.format(ContextHelper.getString(R.string.nf_your_app_version_is_to_old_for_this_feature),
									My.Application.formatVersion(appVersion), My.Application.formatVersion(requiredVersion));
			} else {
				msg = ContextHelper.getString(R.string.nf_your_app_version_is_to_old_for_this_feature_without_masks);
			}
			unsupportedDialog = Dialogs.createMessageDialog(act, ContextHelper.getString(R.string.not_supported_anymore),
					msg,
					ContextHelper.getString(R.string.ok), null,
					null, null,
					ContextHelper.getString(R.string.update), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							UpdateHelper.startUpdate();
						}
					});
			unsupportedDialog.setCancelable(false);
			unsupportedDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					unsupportedDialog = null;
				}
			});
		}
	}

	private void storePackageName() {
		// When bit 0x2000 (8192) is set, the app version name is stored in the user session;
		// otherwise an empty string is stored. isCurrentPackage compares against this stored
		// value.
		if ((featureFlags & 0x2000) == 8192) {
			AppConfig.getInstance().getUserSession().setDafV(My.Application.getVersionName());
		} else {
			AppConfig.getInstance().getUserSession().setDafV("");
		}
	}

	/**
	 * Returns true when the info has already arrived, so the caller can proceed at once and the
	 * listener is not stored. Otherwise the listener is queued once, duplicates are ignored and
	 * false is returned. A null listener only returns the ready state.
	 */
	public boolean addListener(Listener listener) {
		if (listener == null || ready) {
			return ready;
		}
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
		if (ready) {
			notifyListeners();
		}
		return false;
	}

	/**
	 * Every bit of the argument must be set: with flags 6, feature 2 gives true and feature 3
	 * gives false.
	 */
	public boolean hasFeature(int feature) {
		return (featureFlags & feature) == feature;
	}

	public boolean hasServerFlag(int flag) {
		return (serverFlags & flag) == flag;
	}

	public boolean isCurrentPackage() {
		String sesPkg = AppConfig.getInstance().getUserSession().getDafV();
		return !StringHelper.isNullOrEmpty(sesPkg) && sesPkg.equals(My.Application.getVersionName());
	}

	/**
	 * result is true when any bit of the feature is missing. Features 1 and 2 become false when
	 * unlocked locally. Whenever it returns true, the unsupported dialog is shown.
	 */
	public boolean checkFeature(int feature) {
        boolean result = (featureFlags & feature) != feature;
        // Features 2 and 1 may be unlocked by the local store
        if (feature == 2 && AppConfig.getInstance().getLocalStore().isSecondFeatureUnlocked()) {
            result = false;
        } else if (feature == 1 && AppConfig.getInstance().getLocalStore().isFirstFeatureUnlocked()) {
            result = false;
        }
		if (result) {
			showUnsupportedDialog();
		}
		return result;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		BaseBundle intentData = intent.getExtras();

		if (intentData == null) {
			return;
		}

		// Only message 1 is handled. An error thrown before ready is set is swallowed and leaves
		// ready false, so queued listeners keep waiting.
		int what = intent.getIntExtra("What", -1);

		if (what == 1) {
			try {
				VersionInfo info = new VersionInfo(new JSONObject(intentData.getString("Tag")));

				// Flags are stored before the version check and before ready is set, so notified
				// listeners see the new flags.
				featureFlags = info.getRules();
				updatePackageName();
				serverFlags = info.getSvcFeatures();
				checkVersion(info.getLastVersion());

				ready = true;
				notifyListeners();
			} catch (Exception e) { }
		}
	}

	public void registerReceiver(LocalBroadcastManager broadcaster) {
		broadcaster.registerReceiver(this, new IntentFilter("SessionVersionInfo"));
	}

	/**
	 * Forgets the required version and prompt state, both in memory and in AppConfig.
	 */
	public void reset() {
		requiredVersion = new Version(0);
		lastPromptTime = new Date(0);
		dontShowAgain = false;

		AppConfig.getInstance().setLastVerOff(dontShowAgain);
		AppConfig.getInstance().setLastVer(requiredVersion.toString());
		AppConfig.getInstance().setLastVerShown(lastPromptTime.getTime());
	}
}
