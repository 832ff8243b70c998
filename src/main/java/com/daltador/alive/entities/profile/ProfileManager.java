/*
 * Keeps a process-wide cache of loaded account holders keyed by user id, and runs login, restore,
 * profile push and save, logout and session clearing as tasks on one single-thread executor, so
 * these never overlap within one manager. Blocking entry points wait through getResult, which
 * turns every failure into null and so into false or no profile, while the async ones queue the
 * task and drop its Future. Both login paths release every cached session before opening the new
 * one, and add the new holder to the cache only when the session could be saved. Profile changes
 * are written to the local store first and then, for a push, sent to the server and overwritten
 * with the server's copy.
 */
package com.daltador.alive.entities.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.core2.AppConfig;
import app.core2.AppPreferences;
import app.intents.ResetContentIntent;
import app.intents.SplashIntent;
import app.response3.AuthResponse;
import app.response3.UserProfileResponse;

import com.daltador.alive.ProgramController;
import com.daltador.alive.R;
import com.daltador.alive.common.authorize.PathWrapper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.entities.EndPointGoogleData;
import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.StoragePaths;
import com.daltador.alive.help_classes.UuidHelper;
import com.daltador.alive.rest.request.ProfileHeadersRequest;
import com.daltador.alive.services.ServiceCallbacks;
import com.daltador.alive.ui.activities.ActivityAutomatedTests;
import com.google.gson.Gson;

import files.FileCopier;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONObject;

/**
 * The cache is static and shared by every instance, but each instance has its own executor, so
 * tasks are serialized only among calls made through the same manager.
 */
public class ProfileManager {
    // Loaded profile holders by account id.
    private static final ConcurrentHashMap<String, AccountProfileHolder> profileCache = new ConcurrentHashMap<>();

    // Runs the profile operations one at a time.
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    // Waits for the task and reports its failure.
    private Object getResult(Future future) {
        // Blocks the caller until the task ends, so it must not be called from a task already
        // running on this executor: the single worker would wait on itself. Interruption and any
        // other failure also end in a null return.
        try {
            return future.get();
        } catch (ExecutionException ex) {
            // A ProfileException from a task is passed to CurrentSession.storeAccount with its
            // reason as the user and error response 0; other failures are only logged.
            if (ex.getCause() instanceof ProfileException) {
                ProfileException profileException = (ProfileException) ex.getCause();
                DialogArgs dialogArgs = new DialogArgs();
                dialogArgs.setUser(profileException.getReason());
                dialogArgs.setErrorResponse(0);
                CurrentSession.storeAccount(dialogArgs);
            } else {
                LogHelper.error(ex);
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return null;
    }

    static ConcurrentHashMap<String, AccountProfileHolder> getProfileCache() {
        return profileCache;
    }

    private Future submitPush(ProfileUpdate update) {
        return executor.submit(() -> pushProfile(update));
    }

    private Future submitSave(ProfileUpdate update) {
        return executor.submit(() -> saveProfile(update));
    }

    // Removes the local content when the server revision is newer than the stored one.
    private static void checkServerReset(String userId, int storedRev, int rev) {
        // Only a newer server revision with a non-zero stored one deletes content: stored 5 and
        // server 7 resets; stored 0 and server 7, or stored 7 and server 7, do nothing.
        if (rev > storedRev && storedRev != 0) {
            try {
                String key = SessionHelper.getDatabaseName(userId);
                // Deletes the external files directory named after the user's database, then the
                // database file itself, before any prompt is shown.
                FileCopier.delete(new PathWrapper(StoragePaths.getExternalFilesDir(), key, false).getDir());
                ProgramController programController = ProgramControllerHelper.getController();
                FileCopier.delete(programController.getDatabasePath(key));
                Activity currentActivity = programController.getCurrentActivity();
                // The deletion above happens even without a foreground activity; the reset prompt
                // is only started when one exists, with request code 0.
                if (currentActivity != null) {
                    ResetContentIntent intent = new ResetContentIntent(ProgramControllerHelper.getController());
                    String sb = String.format("%s %s %s", programController.getString(R.string.detected_server_reset),
                            My.Environment.getLineSeparator(),
                            programController.getString(R.string.app_will_reset_all_locally_content_now));
                    intent.setMessage(sb);
                    currentActivity.startActivityForResult(intent.getIntent(), 0);
                }
            } catch (Exception ex) {
                LogHelper.error(ex);
            }
        }
    }

    // Sends the update to the server and stores the returned profile.
    private static Boolean pushProfile(ProfileUpdate update) {
        // Returns false without touching anything when the user has no loaded holder or the
        // holder's profile belongs to another user id.
        AccountProfileHolder holder = profileCache.get(update.getUserId());
        if (holder == null) {
            return Boolean.FALSE;
        } else {
            JsonUserProfile profile = holder.getProfile();
            if (!profile.getUserId().equals(update.getUserId())) {
                return Boolean.FALSE;
            } else {
                // The changed key set is read before the network work, and it later decides
                // whether the app language must be applied.
                Set set = update.getVocabBindingSet();
                // The uuid is set on the update before its JSON body is built below.
                update.setUuid(UuidHelper.getPrimaryUuid());
                UserSession session = holder.getSession();
                boolean success = false;
                try {
                    JSONObject infoObject = update.toJsonObject();
                    // The update is merged into the profile and stored locally before any request,
                    // so the local profile keeps the change even when every attempt fails and
                    // false is returned.
                    update.copyStoresTo(profile);
                    UserProfileCache cache = session.getSessionStore().getProfileAccess();
                    cache.storeProfile(profile);
                    UserProfileResponse response = null;
                    // Up to three tries, stopping at the first non-null response; a thrown request
                    // is logged and counts as a used try, and there is no wait between tries.
                    int attempts = 3;
                    while (attempts > 0 && response == null) {
                        try {
                            response = (UserProfileResponse) new ProfileHeadersRequest(session.getMediaFactory(), infoObject).execute();
                        } catch (Exception ex) {
                            LogHelper.error(ex);
                        }
                        attempts--;
                    }
                    if (response != null) {
                        // Success requires a response carrying a profile; its values overwrite the
                        // local profile, which is then stored a second time.
                        JSONObject jsonObject = response.getUserProfile();
                        if (jsonObject != null) {
                            new ProfileUpdate(jsonObject).copyTo(profile);
                            cache.storeProfile(profile);
                            success = true;
                        }
                    }
                } catch (Exception ex) {
                    LogHelper.error(ex);
                }
                // The provider language changes only when the push succeeded and the update
                // included the app language key.
                if (success && set.contains(AccountSettings.appLangKey.getName())) {
                    session.getProviderHolder().setLanguage(profile.getAppLang());
                }
                return success;
            }
        }
    }

    // Merges the update into the loaded profile and stores it locally.
    private static Boolean saveProfile(ProfileUpdate update) {
        // Builds an update from the current profile, merges the new values into it, and copies the
        // result back without any network request.
        AccountProfileHolder holder = profileCache.get(update.getUserId());
        if (holder == null) {
            return Boolean.FALSE;
        } else {
            JsonUserProfile profile = holder.getProfile();
            if (!profile.getUserId().equals(update.getUserId())) {
                return Boolean.FALSE;
            } else {
                try {
                    ProfileUpdate merged = CurrentSession.toProfileObject(profile);
                    merged.mergeFrom(update.toJsonObject());
                    // copyTo runs before the change check, so the in-memory profile takes the
                    // merged values either way; it is written to storage and TRUE returned only
                    // when the merge reported changes.
                    merged.copyTo(profile);
                    if (!merged.hasChanges()) {
                        return Boolean.FALSE;
                    } else {
                        holder.getSession().getSessionStore().getProfileAccess().storeProfile(profile);
                        return Boolean.TRUE;
                    }
                } catch (Exception e) {
                    LogHelper.error(e);
                    return Boolean.FALSE;
                }
            }
        }
    }

    // Process the login.
    private ProfileSource openAccount(AuthResponse authResponse) {
        // Order matters: every loaded session is released first, then the new session preferences
        // are created and the stored revision is compared with the server's before saveAuthSession
        // receives the new revision. A null profile from the login, or any exception, returns null
        // after the old sessions are already gone.
        try {
            AppConfig config = AppConfig.getInstance();
            FullProfileDetails profileDetails = authResponse.getUserProfile();
            String userId = profileDetails.getUserId();
            releaseAllProfiles();
            ServiceCallbacks.trackEvent(profileDetails);
            AppPreferences preferences = SessionHelper.createSessionKey(userId);
            preferences.setEnvironment(authResponse.getEndpointData().toString());
            checkServerReset(userId, preferences.getRev(), authResponse.getRevision());
            UserSession session = new UserSession(userId, preferences);
            JsonUserProfile profile = session.loginWithAccount(profileDetails);
            if (profile != null) {
                config.setLastUserId(userId);
                config.setUserId(userId);
                preferences.setAdminMode(authResponse.getAdminMode());
                preferences.saveAuthSession(authResponse.getAuthorization(), authResponse.getRevision(), profile, 0);
                AccountProfileHolder holder = CurrentSession.saveNewSession(session);
                // The cache gets the holder only when saving the session gave one; a null holder
                // is returned to the caller as is.
                if (holder != null) {
                    profileCache.put(userId, holder);
                }
                return holder;
            }
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
        return null;
    }

    // Process the login of the login module.
    private ProfileSource createAccount(LoginModule loginModule) {
        // Follows the same steps as openAccount but from a login module: the chat token is set and
        // marked disconnected first, the environment is a serialized default EndPointGoogleData,
        // no server-reset check runs, no admin mode is set, and revision 1 is stored with the
        // module's token.
        try {
            HPChatContextHelper.getInstance().setToken(loginModule.getSelf().getToken());
            HPChatContextHelper.getInstance().setConnected(false);
            AppConfig config = AppConfig.getInstance();
            FullProfileDetails profileDetails = EntityFactory.fromString(HPProfile.createHPProfile(loginModule));
            String userId = profileDetails.getUserId();
            releaseAllProfiles();
            ServiceCallbacks.trackEvent(profileDetails);
            AppPreferences preferences = SessionHelper.createSessionKey(userId);
            preferences.setEnvironment(new Gson().toJson(new EndPointGoogleData()));
            SaveGlobalHelper.getInstance().setNewUser(loginModule.getSelf().isIs_new_user());
            IMHelp.getInstance().loginIm(String.valueOf(loginModule.getSelf().getUid()), loginModule.getSelf().getNetease_token());
            UserSession session = new UserSession(userId, preferences);
            JsonUserProfile profile = session.loginWithAccount(profileDetails);
            if (profile != null) {
                config.setLastUserId(userId);
                config.setUserId(userId);
                preferences.saveAuthSession(loginModule.getToken(), 1, profile, 0);
                AccountProfileHolder holder = CurrentSession.saveNewSession(session);
                if (holder != null) {
                    profileCache.put(userId, holder);
                }
                return holder;
            }
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
        return null;
    }

    // Closes the session and shows the splash screen.
    private static Void performLogout(DialogArgs dialogArgs, Context context, boolean startWithoutActivity) {
        // Removing the holder first means later lookups of this user find no cached profile even
        // if the shutdown below fails. A negative error response leaves the token state unchanged;
        // zero or more is stored as the new state.
        try {
            String user = dialogArgs.getUser();
            AccountProfileHolder profileHolder = profileCache.remove(user);
            if (profileHolder != null) {
                UserSession userSession = profileHolder.getSession();
                int errorResponse = dialogArgs.getErrorResponse();
                if (errorResponse >= 0) {
                    userSession.getPreferences().setTokenState(errorResponse);
                }
                // The auth token is read before logout and shutdown, so the splash screen
                // receives the token as it stood.
                String token = userSession.getPreferences().getAuthSession().getAddress();
                try {
                    userSession.logout();
                    userSession.shutdown();
                } catch (Exception ex) {
                    LogHelper.error(ex);
                }
                // No splash screen during automated tests or while the chat microphone is muted;
                // the session is already closed in both cases.
                if (!ActivityAutomatedTests.running.get()) {
                    if (HPChatContextHelper.getInstance().isMicMuted()) {
                        return null;
                    }
                    SplashIntent splashIntent = new SplashIntent(context);
                    splashIntent.setToken(token);
                    splashIntent.setUserId(user);
                    splashIntent.setWhat(dialogArgs.getWhat());
                    splashIntent.setTitle(dialogArgs.getTitle());
                    splashIntent.setErrorResponse(dialogArgs.getErrorResponse());
                    Intent intent = splashIntent.getIntent();
                    Activity currentActivity = ProgramControllerHelper.getController().getCurrentActivity();
                    // With a foreground activity the splash starts in a cleared task and that
                    // activity is finished; without one it starts from the given context only when
                    // startWithoutActivity is set, and FLAG_ACTIVITY_NEW_TASK is required when
                    // starting from a non-activity context.
                    if (currentActivity != null) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        currentActivity.startActivity(intent);
                        currentActivity.finish();
                    } else if (startWithoutActivity) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    }
                }
            }
        } catch (Exception ex2) {
            LogHelper.error(ex2);
        }
        return null;
    }

    private static Void clearActiveSession() {
        // Works on the last user id even when no holder is cached: the session, if loaded, is shut
        // down without logout, and the stored auth token is emptied and its state set to 2 in both
        // cases.
        String lastUserId = AppConfig.getInstance().getLastUserId();
        AccountProfileHolder accountProfileHolder = profileCache.remove(lastUserId);
        if (accountProfileHolder != null) {
            accountProfileHolder.getSession().shutdown();
        }
        AppPreferences sessionKey = SessionHelper.createSessionKey(lastUserId);
        sessionKey.setAuthToken("");
        sessionKey.setTokenState(2);
        return null;
    }

    /**
     * Iterates over a copy of the values so the map is not walked while sessions shut down; a
     * failed logout is logged and shutdown still runs, and one failing holder does not stop the
     * rest.
     */
    private void releaseAllProfiles() {
        try {
            ConcurrentHashMap<String, AccountProfileHolder> cache = profileCache;
            if (!cache.isEmpty()) {
                for (AccountProfileHolder holder : new ArrayList<>(cache.values())) {
                    if (holder != null) {
                        try {
                            UserSession session = holder.getSession();
                            // The matching token is cleared before logout, so it goes even when
                            // logout or shutdown throw.
                            CurrentSession.clearMatchingToken(session.getSessionKey());
                            try {
                                session.logout();
                            } catch (Exception e) {
                                LogHelper.error(e);
                            }
                            session.shutdown();
                        } catch (Exception e2) {
                            LogHelper.error(e2);
                        }
                    }
                }
                // The cache is cleared only when it held entries at the start, after every holder
                // has been processed.
                profileCache.clear();
            }
        } catch (Exception e3) {
            LogHelper.error(e3);
        }
    }

    /**
     * A null update or one without changes returns false at once, without queuing a task;
     * otherwise the caller blocks until the push ends.
     */
    public boolean pushProfileIfValid(ProfileUpdate update) {
        if (update == null) {
            return false;
        } else if (!update.hasChanges()) {
            return false;
        } else {
            Boolean result = (Boolean) getResult(submitPush(update));
            if (result != null) {
                return result.booleanValue();
            }
            return false;
        }
    }

    /**
     * Unlike the push, no change check is made here; saveProfile decides after merging whether
     * anything changed.
     */
    public boolean saveProfileIfValid(ProfileUpdate update) {
        if (update == null) {
            return false;
        } else {
            Boolean result = (Boolean) getResult(submitSave(update));
            if (result != null) {
                return result.booleanValue();
            }
            return false;
        }
    }

    /**
     * Same checks as pushProfileIfValid, but the Future is dropped, so the caller never learns
     * whether the push succeeded.
     */
    public void pushProfileAsync(ProfileUpdate update) {
        if (update == null) {
            return;
        } else if (!update.hasChanges()) {
            return;
        } else {
            submitPush(update);
        }
    }

    public ProfileSource createProfile(LoginModule loginModule) {
        // Blocks until the login task ends; any failure gives null.
        return (ProfileSource) getResult(executor.submit(() -> createAccount(loginModule)));
    }

    public ProfileSource openProfile(AuthResponse authResponse) {
        return (ProfileSource) getResult(executor.submit(() -> openAccount(authResponse)));
    }

    public void logoutAsync(Context context, DialogArgs dialogArgs, boolean startWithoutActivity) {
        // Queued behind any earlier tasks, so a pending push or save for the user finishes before
        // the session is closed.
        executor.submit(() -> performLogout(dialogArgs, context, startWithoutActivity));
    }

    public ProfileSource getCachedProfile(String userId) {
        // Reads the cache directly without the executor, so it can return a holder that a queued
        // logout is about to remove.
        return profileCache.get(userId);
    }

    public void clearActive() {
        // Blocks until the last user's session is cleared.
        getResult(executor.submit(() -> {
            return clearActiveSession();
        }));
    }

    public ProfileSource getOrLoadProfile(String key) {
        ProfileSource cached = getCachedProfile(key);
        if (cached != null) {
            return cached;
        }
        return (ProfileSource) getResult(executor.submit(new Callable() {
            @Override
            public ProfileSource call() {
                try {
                    // Checks the cache again inside the task, since a task queued earlier may have
                    // loaded this user after the fast path missed.
                    AccountProfileHolder existing = (AccountProfileHolder) ProfileManager.getProfileCache().get(key);
                    if (existing != null) {
                        return existing;
                    } else if (StringHelper.isEmpty(key)) {
                        // An empty key, empty stored environment or failed restore throws
                        // ProfileException, but the catch below logs it and returns null, so
                        // getResult sees a normal null result instead of the exception.
                        throw new ProfileException(key);
                    } else {
                        AppPreferences preferences = SessionHelper.createSessionKey(key);
                        if (StringHelper.isEmpty(preferences.getEnvironment())) {
                            throw new ProfileException(key);
                        } else {
                            UserSession session = new UserSession(key, preferences);
                            if (session.restoreAccount() == null) {
                                throw new ProfileException(key);
                            }
                            AccountProfileHolder holder = CurrentSession.saveNewSession(session);
                            if (holder != null) {
                                ProfileManager.getProfileCache().put(key, holder);
                            }
                            return holder;
                        }
                    }
                } catch (Exception ex) {
                    LogHelper.fatal2(ex);
                    return null;
                }
            }
        }));
    }
}
