/*
 * Base activity that connects each screen to the app's shared services across the Android
 * lifecycle. onCreate sets the volume stream, the status bar style and a float window manager.
 * onStart binds ServiceCallbacks and starts a TimedAction that getStarter creates once from
 * createStarter, and onStop stops that same instance. onResume makes this activity the program's
 * current one and runs the maintenance check; onPause clears it again and hides the keyboard.
 * Subclasses customise the behaviour by overriding createStarter, getProgress and
 * onCheckMaintenance, and they can use the helpers for progress, transition launches and returning
 * a result.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import app.timing.TimedAction;
import app.auth.MaintenanceManager;

import com.daltador.alive.ProgramController;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.log.TagCont;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.services.ServiceCallbacks;
import com.daltador.alive.utils.FloatWindowManager;

import errors.ActivityUtils;

public abstract class ActivityAppCompatBase extends AppCompatActivity {
	/**
	 * Shortcut for progress with no top-most view.
	 */
	public final void progress(boolean flushUI) {
		progress(flushUI, null);
	}

	public final void progress(boolean flushUI, View topMostView) {
		// The default getProgress returns null, so nothing is shown unless a subclass overrides
		// getProgress to supply an overlay.
		IFullScreenProgress obj = getProgress();
		if (obj != null)
			obj.showProgress(flushUI, topMostView);
	}

	/**
	 * Default starter that does nothing. Subclasses return real timers here; getStarter calls this
	 * once per instance, startServices starts the result in onStart and onStop stops it.
	 */
	protected TimedAction createStarter() {
		return TimedAction.NOOP;
	}

	/**
	 * Finishes with no payload; see finishWithResult(int, Bundle) for how the parent case is
	 * handled.
	 */
	protected void finishWithResult(int status) {
		finishWithResult(status, null);
	}

	public void finishWithTransition() {
		super.finishAfterTransition();
	}

	/**
	 * Binds ServiceCallbacks to this activity with a null first argument. onStart calls this
	 * before ServiceCallbacks.onReady.
	 */
	protected void flurryStartSession() {
		ServiceCallbacks.bindContext(null, this);
	}

	protected ProgramController getProgram() {
		// The cast throws ClassCastException if the app's Application is not a ProgramController.
		return (ProgramController) getApplication();
	}

	protected IFullScreenProgress getProgress() {
		return null;
	}

	public void hideKeyboard() {
		// This runs from onPause, so any failure is logged instead of thrown.
		try {
			View view = getCurrentFocus();
			// With no focused view there is no window token, so the keyboard is left alone.
			if (view != null) {
				InputMethodManager imm = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
				if (imm != null)
					imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} catch (Exception e) {
			LogHelper.error(e);
		}
	}

	protected boolean onCheckMaintenance() {
		// onResume ignores the returned value; an override can replace or skip the check.
		return MaintenanceManager.checkAndShow();
	}

	private FloatWindowManager floatManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Kept so that onResume can add this activity and onDestroy can remove it.
		floatManager = FloatWindowManager.getInstance(this);

		StatusBarUtil.from(this)
				.setLightStatusBar(true)
				.setTransparentStatusbar(true)
				.process();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (floatManager != null)
			floatManager.removeActivity(this);
	}

	// Keeps the base context's configuration, only the ui mode is taken from the override
	@Override
	public void applyOverrideConfiguration(Configuration overrideConfiguration) {
		if (overrideConfiguration != null) {
			// setTo overwrites every field, uiMode included, so the override's uiMode is saved
			// first and put back afterwards. Example: a night-mode override on a day-mode base
			// ends up with the base's locale and font scale but keeps night mode.
			int uiMode = overrideConfiguration.uiMode;
			overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
			overrideConfiguration.uiMode = uiMode;
		}
		// Still called when the override is null, so the framework default applies.
		super.applyOverrideConfiguration(overrideConfiguration);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without this, getIntent would keep returning the intent that first launched the activity
		// rather than the newest one.
		this.setIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ServiceCallbacks.onPause();
		// Cleared here and set again in onResume, so the program only ever points at the
		// foreground activity.
		getProgram().setCurrentActivity(null);
		hideKeyboard();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
		super.onRequestPermissionsResult(requestCode, permissions, results);
		// The framework handles the result first; then the shared permission executor receives it
		// together with this activity.
		ProgramControllerHelper.getController().getPermissionExecutor().onRequestPermissionsResult(this, requestCode, permissions, results);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// An activity that is already finishing is not made current and skips the maintenance
		// check. The float manager below still registers it.
		if (!isFinishing()) {
			ServiceCallbacks.onResume();
			getProgram().setCurrentActivity(this);
			onCheckMaintenance();
		}

		if (floatManager != null) {
			floatManager.addActivity(this);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		flurryStartSession();
		ServiceCallbacks.onReady();
		startServices();
	}

	@Override
	protected void onStop() {
		super.onStop();
		ServiceCallbacks.initialize(this);

		// getStarter caches its result, so this stops the same instance that startServices
		// started.
		getStarter().stop();
	}

	public void startActivityWithTransition(Intent intent) {
		FragmentIntents.startActivityWithTransition(this, intent);
	}

	public void startActivityWithTransition(Functions.IF1<Intent, Activity> provider) {
		// The provider is called at once with this activity, and its Intent is passed on
		// unchanged.
		FragmentIntents.startActivityWithTransition(this, provider.call(this));
	}

	protected void startActivityWithTransitionFoResult(int requestCode, Functions.IF1<Intent, Activity> provider) {
		// A null intent from the provider cancels the launch. Exceptions from the provider or from
		// the launch are logged, not thrown.
		try {
			Intent intent = provider.call(this);
			if (intent == null)
				return;

			startActivityWithSceneTransition(this, intent, requestCode);
		} catch (Exception e) {
			LogHelper.error(e);
		}
	}

	private void startActivityWithSceneTransition(Activity context, Intent intent, int requestCode) {
		// The scene transition bundle lets shared-element transitions run into the started
		// activity.
		context.startActivityForResult(intent,
				requestCode,
				ActivityOptions.makeSceneTransitionAnimation(context).toBundle());
	}

	private TimedAction _starter;

	protected void startServices() {
		TimedAction actions = getStarter();
		actions.start();
	}

	/**
	 * synchronized so that concurrent callers share one starter and createStarter runs once.
	 */
	private synchronized TimedAction getStarter() {
		if (_starter == null)
			_starter = createStarter();
		return _starter;
	}

	protected void finishWithResult(int status, Bundle bundle) {
		Intent intent = new Intent();
		// The caller reads the bundle as the "Result" extra of the returned intent.
		if (bundle != null)
			intent.putExtra("Result", bundle);

		Activity parent = getParent();
		TagCont.TagLog.verbose(" ", ActivityAppCompatBase.class, "parent：" + String.valueOf(parent));
		// When this activity is embedded in a parent, the result is set on the parent and the
		// parent finishes this child.
		if (parent != null) {

			parent.setResult(status, intent);
			parent.finishFromChild(this);
		} else {
			setResult(status, intent);
			ActivityUtils.finish(this);
		}
	}

}
