/*
 * Hosts a RalteTixFragment in pnlFragment and supplies the listener it uses to submit an email
 * attach request. onLoadContent restores the navigation state, inflates the layout and shows the
 * recorded fragment; showFragment reuses a fragment found by its tag and records its type.
 * PresenterCache creates listeners on demand and keeps them per type. RalteTixCallback runs a
 * SafeRequestTask on the shared pool behind a full-screen progress overlay. It then shows a
 * success dialog that closes the activity, an error dialog or a generic toast. The back key is
 * offered to the shown fragment first.
 */
package com.daltador.alive.ui.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.raltetix.RalteTixFragment;
import app.core.ExecutorPools;
import app.model3.RalteTixState;
import app.response3.UserLookupResponse;
import app.timing.CompositeAction;
import app.timing.CpuTimer;
import app.timing.TimedAction;
import app.timing.WallTimer;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.SafeRequestTask;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.Tag;
import com.daltador.alive.rest.request.ChangePasswordRequest;
import com.daltador.alive.ui.custom.FullScreenProgressImpl;

import java.util.HashMap;
import java.util.Map;
import android.widget.Toast;

public class ActivityRalteTix extends HPActivityBase {
	/**
	 * The constant's name serves as the fragment tag and is what the navigation state records.
	 */
	public enum FragmentType {
		RalteTix(0);

		public static FragmentType fromValue(int value) {
			// Linear search by value. Example: 0 returns RalteTix; any other value throws
			// IllegalArgumentException.
			FragmentType type = null;
			for (FragmentType t : FragmentType.values()) {
				if (t.value == value) {
					type = t;
					break;
				}
			}
			if (type == null)
				throw new IllegalArgumentException("EFragment - fromInt");
			return type;
		}

		public final int value;

		FragmentType(int val) {
			value = val;
		}
	}

	/**
	 * The map is built on first use and holds one presenter per FragmentType for the life of this
	 * activity.
	 */
	private class PresenterCache {
		Map presenterMap;

		private Tag createPresenter(FragmentType type) {
			switch (type) {
				case RalteTix:
					return new RalteTixCallback();
			}
			return null;
		}

		Tag getPresenter(FragmentType type) {
			if (presenterMap == null) {
				presenterMap = new HashMap();
			}
			// A cache miss calls createPresenter and stores the result under the type.
			Tag obj = (Tag) presenterMap.get(type);
			if (obj == null)
				presenterMap.put(type, obj = createPresenter(type));
			return obj;
		}

		private class RalteTixCallback implements RalteTixFragment.RalteTixListener {

			@Override
			public void submitEmailRequest(final ChangePasswordRequest request) {

				// Progress is hidden again in handleResponse, or in the catch block if starting
				// the task throws.
				progress(true);
				try {
					new SafeRequestTask(getEnvironment()) {

						@Override
						protected void onPostExecute(UserLookupResponse result) {
							handleResponse(result);
						}

						protected void handleResponse(UserLookupResponse ret) {
							// The base onPostExecute runs before any of this class's own handling.
							super.onPostExecute(ret);

							progress(false);
							// A null or unsuccessful response gets only the generic support toast.
							if (ret == null || !ret.isSuccessful()) {
                                ContextHelper.makeToast(ContextHelper.getContext(),
										ContextHelper.getString(R.string.oops_something_broke_contact_support),
										Toast.LENGTH_SHORT).show();
							}
							else {
								// A successful response with an empty error string counts as a
								// completed attach. Dismissing the dialog closes the activity.
								if (ret.getError().isEmpty()) {
									Dialogs.showDialog(
											ActivityRalteTix.this,
											ContextHelper.getString(R.string.attach_successful),
											ContextHelper.getString(R.string.about_email_attach_successful),
											getResources().getString(R.string.ok),
											null,
											null, null, null, null
									).setOnDismissListener(new DialogInterface.OnDismissListener() {
										@Override
										public void onDismiss(DialogInterface dialog) {
											ActivityRalteTix.this.finish();
										}
									});
								}
								else {
									// Two lookups turn the error code into a title and a body. The
									// dialog appears if either is non-empty; otherwise the generic
									// toast is shown.
									String message = getErrorMessage(ret.getError());
									String messageNew = getErrorMessageRalteTix(ret.getError());
									if (!TextUtils.isEmpty(messageNew) || !TextUtils.isEmpty(message)) {
										Dialogs.showDialog(ActivityRalteTix.this,
												message,
												messageNew,
												getResources().getString(R.string.ok),
												null, null, null, null, null
										);
									}
									else {
										ContextHelper.makeToast(ContextHelper.getContext(),
												ContextHelper.getString(R.string.oops_something_broke_contact_support),
												Toast.LENGTH_SHORT).show();
									}

								}
							}
						}
					}.executeOnExecutor(ExecutorPools.poolExecutor, request);
				} catch (Exception e) {
					progress(false);
					LogHelper.error(e);
				}
			}

			@Override
			public void onBackClicked() {
				ActivityRalteTix.this.finish();
			}
		}
	}

	/**
	 * Records which fragment is shown; on restore it is read from the "state" key as JSON.
	 */
	private RalteTixState navState;

	private FullScreenProgressImpl fullScreenProgress;
	private PresenterCache presenters = new PresenterCache();

	private Fragment createFragment(FragmentType type) {
		switch (type) {
			case RalteTix:
				return new RalteTixFragment();
			default:
				break;
		}
		return null;
	}

	/**
	 * Saved state wins. The type falls back to RalteTix when nothing was restored or the
	 * restored state has no fragment.
	 */
	private void restoreNavState(Bundle savedInstanceState) {
		if (savedInstanceState != null)
			navState = RalteTixState.fromJson(savedInstanceState.getString("state"));
		if (navState == null || navState.getFragment() == null) {
			// Also covers restored state that has no fragment, so showFragment always receives a
			// type.
			navState = new RalteTixState();
			navState.setFragment(FragmentType.RalteTix);
		}
	}

	public Fragment getShownFragment() {
		FragmentType fragmentType = navState.getFragment();
		if (fragmentType != null)
			return getSupportFragmentManager().findFragmentByTag(fragmentType.toString());
		return null;
	}

	public RalteTixState getNavState() {
		return navState;
	}

	public Tag getPresenter(FragmentType type) {
		return presenters.getPresenter(type);
	}

	public void showFragment(FragmentType type) {
		Fragment fragment;
		FragmentManager manager = getSupportFragmentManager();
		// A fragment the manager already holds under this tag is reused, for example after
		// recreation; a new one is created only when none exists.
		if ((fragment = manager.findFragmentByTag(type.toString())) == null) {
			fragment = createFragment(type);
			if (fragment == null)
				throw new IllegalArgumentException(String.format("%s => Fragment with type %s is unsupported", getClass().getSimpleName(), type.name()));
		}
		FragmentTransaction m = manager.beginTransaction();
		m.replace(R.id.pnlFragment, fragment, type.toString());
		m.attach(fragment);
		// commitAllowingStateLoss does not throw after the state has been saved, but that
		// transaction may then be lost on restore.
		m.commitAllowingStateLoss();
		// Recording the type lets getShownFragment and saved state find this fragment by its
		// tag.
		this.navState.setFragment(type);
	}

	@Override
	protected TimedAction createStarter() {
		// Combines a wall-clock timer and a CPU timer. The base class starts this in onStart and
		// stops it in onStop.
		return new CompositeAction(getEnvironment(),
				new WallTimer(getEnvironment()), new CpuTimer(getEnvironment()));
	}

	@Override
	protected IFullScreenProgress getProgress() {
		// Created on first use; supplying it here lets the base progress methods show an overlay
		// in this activity.
		if (this.fullScreenProgress == null) {
			this.fullScreenProgress = new FullScreenProgressImpl(this);
		}
		return this.fullScreenProgress;
	}

	@Override
	protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
		// The navigation state must exist before showFragment reads it, and the layout must be set
		// first so that pnlFragment exists for the transaction.
		restoreNavState(savedInstanceState);
		setContentView(R.layout.activity_raltetix);
		showFragment(navState.getFragment());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK){
			Fragment fragment = getShownFragment();

			// The fragment consumes the key only if it implements IKeyDownHandler and returns
			// true; otherwise default back handling runs.
			if (fragment instanceof IKeyDownHandler && ((IKeyDownHandler) fragment).onKeyDown(keyCode, event)) {
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}
}
