/*
 * Gives account-aware fragments their account, session and host services. onAttach captures the
 * host activity when it implements AccountProvider. getAccount prefers that host and otherwise
 * falls back to the value given to setAccount, and getAccountSession derives the
 * UserSessionContext from it. UI helpers forward to the captured host and do nothing without one.
 * The final onResume calls onAccountChanged whenever a session exists, and the launch helpers
 * build an Intent from a factory and start it with a scene transition.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.log.TagCont;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;

import app.core.AppContainer;
import app.core.ProfileDataSource;

import app.core2.AppPreferences;
import app.core2.AppConfig;

public class BaseAccountFragment extends BaseFragment {

	protected final AppConfig getSession() {
		return AppConfig.getInstance();
	}

	public interface AccountProvider extends BaseNestedFragment.HostCallbacks {
		ProfileSource getAccount();
	}

	private AccountProvider callback;
	private ProfileSource _account;


	/**
	 * Arguments with the Collapse flag set to false.
	 */
	protected Bundle createCollapsedArgs() {
		Bundle args = new Bundle();
		args.putBoolean("Collapse", false);
		return args;
	}

	protected ProfileDataSource getTracker() {
		return AppContainer.getProfileData();
	}
	
	@Override
	public BaseNestedFragment.HostCallbacks getHostCallbacks() {
		TagCont.TagLog.debug(" ",BaseAccountFragment.class,"_activityCallback："+callback+"");
		return callback;
	}
	
	/**
	 * The host activity as AccountProvider; null when it does not implement it.
	 */
	public AccountProvider getAccountProvider() {
		return callback;
	}

	@Override
	public Object getCallbackTarget() {
		Object target = getParentFragment();
		if (target == null)
			target = getHostCallbacks();
		return target;
	}
	
	protected final AppPreferences getAccountSettings() {
		// This assumes an environment exists. getAccountSession returns null when no account is
		// available.
		return getAccountSession().getPreferences();
	}
	
	/**
	 * Empty hook that onResume calls with a non-null session; subclasses override it to attach
	 * listeners.
	 */
	protected void onAccountChanged(UserSessionContext environment) {
	}
	
	public void setAccount(ProfileSource account) {
		this._account = account;
	}
	
	public final UserSessionContext getAccountSession() {
		ProfileSource account = getAccount();
		return account == null ? null : account.getSession();
	}
	/**
	 * The host provider wins: the value given to setAccount is used only when the host does not
	 * implement AccountProvider. A null result here makes getAccountSession return null.
	 */
	public ProfileSource getAccount() {
		return callback != null ? callback.getAccount() : _account;
	}
	
	public void showMenuDialog(View v) {
		showView(v, null);
	}
	
	public void progress(boolean state) {
		// getHostCallbacks returns the same callback field, which is already an AccountProvider;
		// without a host provider the call is skipped.
		HostCallbacks callbacks = (AccountProvider) getHostCallbacks();
		Log.e("callback","==="+callbacks);
		if (callbacks != null)
			callbacks.progress(state);
	}
	
	public void hideMenu() {
		if (callback != null)
			callback.hideMenu();
	}
	
	public void hideKeyboard() {
		if (callback != null)
			callback.hideKeyboard();
	}
	
	public void showView(View v, Bundle args) {
		if (callback != null)
			callback.showView(v, args);
	}
	
	/**
	 * Messages use duration 0 and are dropped when there is no host provider.
	 */
	public void showMessage(CharSequence message) {
		showSnackbar(message, 0);
	}
	
	public void showSnackbar(CharSequence message, int duration) {
		if (callback != null)
			callback.showSnackbar(message, duration);
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// callback is assigned only here, so a host that is not a provider leaves it null and
			// every forwarding helper does nothing.
			if (context instanceof AccountProvider) {
	        	callback = (AccountProvider) context;
	        }
		} catch (Exception e) { }
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		UserSessionContext environment = getAccountSession();
		if (environment != null)
			onAccountChanged(environment);
		LogUtils.debug(getHostActivity().getLocalClassName()," ===== onResume:"+getClass().getName());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		TagCont.TagLog.verbose(" ",getClass(),"onViewCreate");
	}

	/**
	 * A factory that returns null cancels the launch; unlike the two result variants, this one
	 * does not catch exceptions from the factory.
	 */
	protected void startActivityFromFunction(Functions.IF1<Intent, Activity> factory) {
		FragmentActivity activity = getHostActivity();
		if (activity == null)
			return;

		Intent intent = factory.call(activity);
		if (intent == null)
			return;

		activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
	}

	protected void startActivityForResultFromFunction(int requestCode, Functions.IF1<Intent, Activity> factory) {
		FragmentActivity activity = getHostActivity();
		if (activity == null)
			return;

		try {
			Intent intent = factory.call(activity);
			if (intent == null)
				return;

			startSceneActivityForResult(activity, intent, requestCode);
		} catch (Exception e) {
			LogHelper.error(e);
		}
	}

	/**
	 * Started through the fragment, so the result comes back to this fragment's onActivityResult.
	 */
	private void startSceneActivityForResult(Activity activity, Intent importProfileActivity, int requestCode) {
		startActivityForResult(importProfileActivity, requestCode, ActivityOptions
				.makeSceneTransitionAnimation(activity)
				.toBundle());
	}

	protected void startSceneActivityForResultFromFunction(int requestCode, Functions.IF1<Intent, Activity> factory) {
		FragmentActivity activity = getHostActivity();
		if (activity == null)
			return;

		try {
			Intent intent = factory.call(activity);
			if (intent == null)
				return;

			startSceneActivityForResultNow(activity, intent, requestCode);
		} catch (Exception e) {
			LogHelper.error(e);
		}
	}

	/**
	 * Started through the activity, so the result goes to the activity's onActivityResult rather
	 * than the fragment's.
	 */
	private void startSceneActivityForResultNow(Activity activity, Intent importProfileActivity, int requestCode) {
		activity.startActivityForResult(importProfileActivity, requestCode, ActivityOptions
				.makeSceneTransitionAnimation(activity)
				.toBundle());
	}
}
