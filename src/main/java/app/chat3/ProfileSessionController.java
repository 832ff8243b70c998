/*
 * Implements the profile callbacks by passing most of them to one ProfileManager and adding the
 * login, logout and profile-building steps around it. The constructor registers a TimeListener for
 * time, tick and time-zone broadcasts on the given context. buildProfile executes an auth request,
 * opens the profile from a successful response and writes any failure into that response as an
 * error with code 8. onProfileUpdated runs at most one logout until onLogout resets logoutState;
 * it moves the UI to a progress screen, releases media, clears stored credentials and then calls
 * logoutAsync.
 */
package app.chat3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import app.chat.ProfileCallbacks;
import app.core.ServiceLocator;
import app.core2.AppConfig;
import app.core2.AppPreferences;
import app.data.RemoteFileDownloader;
import app.response3.AuthResponse;
import app.session.SessionNotifier;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import validation.Request;

import com.daltador.alive.ProgramController;
import com.daltador.alive.R;
import com.daltador.alive.common.data_access_layer.container.common.CommonContainer;
import com.daltador.alive.common.data_access_layer.container.common.CommonContainerModel;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.rest.response.ErrorResponse;
import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.common.servers.central.remote_files.RemoteImageArgs;
import com.daltador.alive.entities.profile.DialogArgs;
import com.daltador.alive.entities.profile.FullProfileDetails;
import com.daltador.alive.entities.profile.ProfileManager;
import com.daltador.alive.entities.profile.ProfileSource;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.SessionHelper;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.servers.TimeListener;
import com.daltador.alive.ui.activities.ActivityAutomatedTests;
import com.daltador.alive.ui.activities.ActivityProgress;
import com.daltador.alive.ui.grp_login.ActivityLogin;

import java.util.concurrent.atomic.AtomicInteger;

public class ProfileSessionController implements ProfileCallbacks {
    /**
     * 0 means no logout is running and 1 means onProfileUpdated has started one; only onLogout
     * sets it back to 0.
     */
    private final AtomicInteger logoutState = new AtomicInteger(0);
    /**
     * Cast to ProgramController in onProfileUpdated, so the context passed in must be that
     * application object.
     */
    private Context context;
    private ServiceLocator serviceLocator;
    private ProfileManager profileManager;
    private TimeListener timeListener;

    public ProfileSessionController(Context context, ServiceLocator serviceLocator) {
        this.context = context;
        this.serviceLocator = serviceLocator;
        this.profileManager = new ProfileManager();
        this.timeListener = new TimeListener();
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_TIME_CHANGED);
        // ACTION_TIME_TICK arrives once a minute and only reaches receivers registered at runtime,
        // as this one is.
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        context.registerReceiver(this.timeListener, intentFilter);
    }

    /**
     * Makes the same call as the immediate path in onProfileUpdated; it is run from the delayed
     * post.
     */
    private void startLogout(DialogArgs dialogArgs, boolean hadActivity) {
        this.profileManager.logoutAsync(this.context, dialogArgs, hadActivity);
    }

    /**
     * Overwrites the auth token only in admin mode; otherwise the preferences are left unchanged.
     */
    private static void clearAdminToken(AppPreferences appPreferences) {
        if (appPreferences.isAdminMode()) {
            appPreferences.setAuthToken("");
        }
    }

    private static void clearStoredLogin() {
        // Runs only with storage permission granted and the container marker present; it loads the
        // model, blanks the login hash and saves it back, printing any failure instead of
        // throwing.
        if (((ProgramController) ContextHelper.getApplication()).getPermissionExecutor().isGranted(EPermission.STORAGE) && CommonContainer.markerExists()) {
            try {
                CommonContainerModel loadModel = CommonContainer.loadModel();
                loadModel.getLoginData().setHash("");
                CommonContainer.saveModel(loadModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLogin(LoginModule loginModule) {
        // A failure to create the profile is logged and swallowed, so the caller sees no error.
        try {
            this.profileManager.createProfile(loginModule);
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    @Override
    public AuthResponse buildProfile(Request request) {
        AuthResponse response = null;
        try {
            // A null result reaches the getMaintenance call below; the exception it causes is
            // caught at the end and null is returned.
            response = request.execute();
            if (response != null && response.isSuccessful()) {
                app.verify.AuthResponse phoneInfo = response.getPhoneInfo();
                // A successful response that carries an error, or phone info whose error code is
                // not 0, is returned unchanged.
                if (response.getError().isEmpty() && (phoneInfo == null || phoneInfo.getError().getCode().intValue() == 0)) {
                    try {
                        ProfileSource profileSourceOpenProfile = this.profileManager.openProfile(response);
                        // Without a profile source, the response goes back as it is.
                        if (profileSourceOpenProfile == null) {
                            return response;
                        }
                        FullProfileDetails profile = profileSourceOpenProfile.getProfile();
                        if (profile != null) {
                            // States 1 and 2 set the response flag and fetch the avatar; state 0
                            // with an already-ban count of 2 or more gets error 8 and has the
                            // stored login hash cleared; other states pass through unchanged.
                            if (profile.getState() == 1 || profile.getState() == 2) {
                                response.setFlag(true);
                                String avatar = profile.getAvatar();
                                if (!TextUtils.isEmpty(avatar)) {
                                    // The avatar download and the ActionProfileImage broadcast,
                                    // tagged with the user id, are best effort: a failure is
                                    // logged and does not change the response.
                                    try {
                                        RemoteFileDownloader.downloadIfNeeded(new RemoteImageArgs(profileSourceOpenProfile.getSession().getRequestFactory().createFileRequest(avatar)));
                                        Bundle bundle = new Bundle();
                                        bundle.putString("Tag", profile.getUserId());
                                        LocalBroadcastManager.getInstance(ContextHelper.getContext()).sendBroadcast(new Intent().setAction("ActionProfileImage").putExtras(bundle));
                                    } catch (Exception e) {
                                        LogHelper.error(e);
                                    }
                                }
                            } else if (profile.getState() == 0 && AppConfig.getInstance().getAlreadyBan() >= 2) {
                                response.setError(ErrorResponse.create(8, ContextHelper.getString(R.string.already_have_bans)));
                                clearStoredLogin();
                            }
                            return response;
                        }
                        return response;
                    } catch (Exception e) {
                        // An exception while opening the profile becomes error 8 on the response.
                        LogHelper.error(e);
                        response.setError(ErrorResponse.create(8, ContextHelper.getString(R.string.oops_something_broke_contact_support)));
                        return response;
                    }
                }
                return response;
            }
            // For an unsuccessful response, a maintenance notice is broadcast and returned without
            // an error; otherwise error 8 is set.
            if (response.getMaintenance() != null) {
                SessionNotifier.sendMaintenanceBroadcast(this.context, response.getMaintenance());
                return response;
            }
            response.setError(ErrorResponse.create(8, ContextHelper.getString(R.string.oops_something_broke_contact_support)));
            return response;
        } catch (Exception e) {
            LogHelper.error(e);
            // response is still null here if execute itself threw, and null is then returned.
            if (response != null) {
                response.setError(ErrorResponse.create(8, ContextHelper.getString(R.string.oops_something_broke_contact_support)));
            }
            return response;
        }
    }

    /**
     * Lets the next onProfileUpdated start a logout.
     */
    @Override
    public void onLogout() {
        this.logoutState.set(0);
    }

    @Override
    public void onProfileUpdated(DialogArgs dialogArgs) {
        // Only the call that moves the state from 0 to 1 goes on; repeated calls return until
        // onLogout resets it.
        if (!this.logoutState.compareAndSet(0, 1)) {
            return;
        }
        boolean progressShown = false;
        ((ProgramController) this.context).setBlocked(false);
        Activity currentActivity = ((ProgramController) this.context).getCurrentActivity();
        boolean hadActivity = currentActivity != null;
        // The progress screen is skipped during automated tests, when there is no current
        // activity, or when the login screen is already showing.
        boolean showProgress = !ActivityAutomatedTests.running.get() && currentActivity != null && !(currentActivity instanceof ActivityLogin);
        if (showProgress) {
            Intent intent = new Intent(currentActivity, ActivityProgress.class);
            // The flags clear the existing task before showing the progress screen, and the
            // current activity is finished as well.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            currentActivity.startActivity(intent);
            currentActivity.finish();
            progressShown = true;
        }
        // Each cleanup step has its own try, so a failure in one is logged and the next still
        // runs.
        try {
            this.serviceLocator.getMedia().release();
        } catch (Exception e) {
            LogHelper.error(e);
        }
        try {
            // The preferences to clear come from SessionHelper.createSessionKey for the user in
            // dialogArgs.
            clearAdminToken(SessionHelper.createSessionKey(dialogArgs.getUser()));
        } catch (Exception e) {
            LogHelper.error(e);
        }
        try {
            clearStoredLogin();
        } catch (Exception e) {
            LogHelper.error(e);
        }
        // Give the progress screen time to appear before logging out
        if (progressShown) {
            new Handler(this.context.getMainLooper()).postDelayed(() -> {
                startLogout(dialogArgs, hadActivity);
            }, 500L);
        } else {
            // Without the progress screen the logout starts at once; hadActivity records whether
            // any activity was current when this began.
            this.profileManager.logoutAsync(this.context, dialogArgs, hadActivity);
        }
    }

    /**
     * Hands the update to pushProfileAsync and returns without waiting for it.
     */
    @Override
    public void onFollow(ProfileUpdate profileUpdate) {
        this.profileManager.pushProfileAsync(profileUpdate);
    }

    /**
     * Returns the result of pushProfileIfValid for the update.
     */
    @Override
    public boolean isBlocked(ProfileUpdate profileUpdate) {
        return this.profileManager.pushProfileIfValid(profileUpdate);
    }

    /**
     * Clears the manager's active profile through clearActive.
     */
    @Override
    public void refresh() {
        this.profileManager.clearActive();
    }

    /**
     * Returns the result of saveProfileIfValid for the update.
     */
    @Override
    public boolean isFollowing(ProfileUpdate profileUpdate) {
        return this.profileManager.saveProfileIfValid(profileUpdate);
    }

    /**
     * Returns the profile source that getOrLoadProfile finds or loads for the key.
     */
    @Override
    public ProfileSource findProfile(String key) {
        return this.profileManager.getOrLoadProfile(key);
    }
}
