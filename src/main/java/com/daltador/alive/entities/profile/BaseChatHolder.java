/*
 * Static helpers that keep one process-wide session key and run profile, login, avatar and REST
 * work off the main thread. openSession stores the user id in the AtomicReference key, and
 * clearMatchingToken clears it by compare-and-set and blanks the saved user id in AppConfig.
 * Lookups such as currentEntry, getCurrentUser and isLoggedIn read that key, and findEntry falls
 * back to AppConfig's saved id when the key is empty. Most async methods use one pattern on
 * ExecutorPools.poolExecutor: the background step calls the data store or RequestRunner, catches
 * and logs exceptions, and onPostExecute passes the result (often null on failure) to a listener
 * method on the main thread. The data store and RequestRunner are resolved from AppEnvironment
 * services on every call, and the avatar paths build thumbnails in the session's directory before
 * uploading them through AvatarUploader.
 */
package com.daltador.alive.entities.profile;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import auth.AccountCredentials;
import app.auth.ErrorState;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import config.AccountKeyData;
import app.core2.AppConfig;
import app.core.AppContainer;
import app.core.ExecutorPools;
import app.core.RequestRunner;
import app.data.RemoteFileDownloader;
import events.LoginEvents;
import ixbetia.FileDescriptorImpl;
import app.listing.EventAdapter;
import app.listing.ListCallback;
import app.listing.StringCallback;
import app.bundle.MediaInfo;
import app.response3.AuthResponse;
import app.response3.UserIdentifierResponse;
import app.response3.ErrorDialogResponse;
import app.response3.ErrorHandlingResponse;
import app.response3.ErrorOnlyResponse;
import app.response3.ResultResponse;
import app.response3.ProfileResponse;
import com.daltador.alive.help_classes.UserSettings;
import app.chat.ProfileCallbacks;
import tracking.LoginTracker;
import remote.files.AvatarUploader;
import remote.files.MediaUploader;
import validation.Request;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.log.TagCont;
import com.daltador.alive.common.rest.response.ErrorResponse;
import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.common.servers.central.remote_files.RemoteImageArgs;
import com.daltador.alive.common.help_classes.AppEnvironment;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ThumbnailGenerator;
import com.daltador.alive.hp_interfaces.ViewDimensions;
import com.daltador.alive.rest.request.AuthRequest;
import com.daltador.alive.rest.request.ChangeHashRequest;
import com.daltador.alive.rest.request.CheckEmailRequest;
import com.daltador.alive.rest.request.ImageRequest;
import com.daltador.alive.rest.request.PhotoUploadRequest;
import com.daltador.alive.rest.request.ProfileSettingsRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The class is abstract and has only static members and private nested helpers, so callers use it
 * through the class name and never create an instance.
 */
public abstract class BaseChatHolder {
    /**
     * True for any string that StringHelper does not report as null or empty; isLoggedIn applies
     * it to the session key.
     */
    private static boolean isFilled(String value) {
        return !StringHelper.isNullOrEmpty(value);
    }


    /**
     * A raw reference that holds the logged-in user id as a String, or null. openSession sets it
     * and clearMatchingToken clears it; every reader casts the value back to String.
     */
    private static final AtomicReference sessionKey;


    static {
        // The key starts out null, so isLoggedIn is false and currentEntry relies on AppConfig's
        // saved id until openSession runs.
        sessionKey = new AtomicReference();
    }



    /**
     * Runs onLogout and then buildProfile on the data store in the background, and passes the
     * built AuthResponse to listener.onStatus. If either call throws, the exception is logged and
     * the listener receives null.
     */
    public static void fetchProfileAsync(final Request request, final EventAdapter listener) {

        new AsyncTask<Request, Void, AuthResponse>() {

            @Override
            protected AuthResponse doInBackground(Request... params) {
                final int length = params.length;
                TagCont.TagLog.verbose(" ", BaseChatHolder.class, "params：" + length);

                // String.valueOf turns a null request into the text "null" for the log, and
                // buildProfile then receives that null request.
                final String s = String.valueOf(params[0]);
                TagCont.TagLog.verbose(" ", BaseChatHolder.class, "params：" + s);

                AuthResponse resp = null;
                try {
                    final ProfileCallbacks state;
                    state = BaseChatHolder.getLocalStore();
                    // onLogout must run before buildProfile. If it throws, the catch skips
                    // buildProfile and resp stays null.
                    state.onLogout();
                    final ProfileCallbacks lSvr;
                    lSvr = BaseChatHolder.getLocalStore();
                    resp = lSvr.buildProfile(params[0]);
                } catch (Exception ex) {
                    LogHelper.error(ex);
                }

                return resp;
            }

            @Override
            protected void onPostExecute(AuthResponse resp) {
                super.onPostExecute(resp);

                if (listener != null) {
                    listener.onStatus(resp);
                }
            }

        }.executeOnExecutor(ExecutorPools.poolExecutor, request);
    }



    /**
     * Runs onLogout and then onLogin on the data store in the background. The task reports true
     * and calls listener.onStatus(null) in every case, so the listener cannot tell a failed login
     * store from a successful one.
     */
    public static void storeLoginAsync(final LoginModule module, final EventAdapter listener) {

        new AsyncTask<LoginModule, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(LoginModule... params) {

                try {
                    final ProfileCallbacks state;
                    state = BaseChatHolder.getLocalStore();
                    state.onLogout();
                    final ProfileCallbacks lSvr;
                    lSvr = BaseChatHolder.getLocalStore();
                    lSvr.onLogin(params[0]);
                } catch (Exception ex) {
                    LogHelper.error(ex);
                }

                // Reached after a caught exception too, so the Boolean result carries no failure
                // information.
                return true;
            }

            @Override
            protected void onPostExecute(Boolean status) {
                super.onPostExecute(status);

                if (listener != null) {
                    listener.onStatus(null);
                }
            }
        }.executeOnExecutor(ExecutorPools.poolExecutor, module);
    }


    /**
     * Clears the session key first when it equals the account's user id, then hands the arguments
     * to the data store's onProfileUpdated. A null dlgArgs throws inside the try and is only
     * logged.
     */
    public static void storeAccount(final DialogArgs dlgArgs) {
        try {

            clearMatchingToken(dlgArgs.getUser());

            final ProfileCallbacks ds;
            ds = BaseChatHolder.getDataStore();
            ds.onProfileUpdated(dlgArgs);
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }


    /**
     * Wraps a bare account id in DialogArgs with error response -1 and sends it through
     * storeAccount, so the session key is also cleared when it matches this id.
     */
    public static void storeAccountId(final String accountId) {
        final DialogArgs dialogData = new DialogArgs();
        dialogData.setUser(accountId);
        dialogData.setErrorResponse(-1);

        BaseChatHolder.storeAccount(dialogData);
    }


    /**
     * Resets only when the token equals the stored key. Example: with key "u1", token "u1" sets
     * the key to null and the saved user id to "", while token "u2" or null leaves both unchanged.
     * compareAndSet keeps a new key set by openSession between the read and the reset, and in that
     * case AppConfig is not touched.
     */
    static void clearMatchingToken(final String token) {
        try {
            final String vth;
            vth = (String) BaseChatHolder.sessionKey.get();
            if ((token != null) && token.equals(vth)) {
                // reset only while the stored key is still the matching one
                if (BaseChatHolder.sessionKey.compareAndSet(vth, null)) {
                    final AppConfig cfg = AppConfig.getInstance();
                    cfg.setUserId("");
                }
            }
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }


    /**
     * Asks the data store to refresh. Failures are logged and not reported to the caller.
     */
    public static void clearCache() {
        try {
            final ProfileCallbacks ds;
            ds = BaseChatHolder.getDataStore();
            ds.refresh();
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }


    /**
     * Resolves the entry again on every call through the in-memory key or the saved user id, so
     * each call performs a data-store lookup. Returns null when no entry is found.
     */
    public static UserSessionContext getCurrentUser() {
        final ProfileSource entry;
        entry = currentEntry();

        return entry == null ? null : entry.getSession();
    }


    /**
     * Passes the response to listener.onUpdate only when isSuccessful is true. An unsuccessful
     * response, a thrown exception, or a null response (which throws at isSuccessful and is
     * caught) all reach the listener as null.
     */
    public static void sendUserRequestAsync(final CheckEmailRequest request, final EventAdapter listener) {

        new AsyncTask<CheckEmailRequest, Void, ErrorDialogResponse>() {
            @Override
            protected ErrorDialogResponse doInBackground(CheckEmailRequest... params) {
                final ErrorDialogResponse resp;
                try {
                    final RequestRunner cb;
                    cb = getRestApi();
                    resp = (ErrorDialogResponse) cb.runRequest(params[0]);
                    // Unsuccessful responses fall through to the null return below instead of
                    // being passed on.
                    if (resp.isSuccessful()) {
                        return resp;
                    }
                } catch (Exception ex) {
                    LogHelper.error(ex);
                }

                return null;
            }

            @Override
            protected void onPostExecute(ErrorDialogResponse errorNotifier) {
                super.onPostExecute(errorNotifier);

                if (listener != null) {
                    listener.onUpdate(errorNotifier);
                }
            }

        }.executeOnExecutor(ExecutorPools.poolExecutor, request);
    }



    /**
     * Handles only profiles whose state is 1 or 2. It attaches the profile to the matching
     * session, downloads the avatar file if needed, and broadcasts locally that the image changed.
     * The listener's onRequest always receives an ErrorState, never null.
     */
    public static void uploadAvatar(final FullProfileDetails profile, final EventAdapter listener) {

        new AsyncTask<FullProfileDetails, Void, ErrorState>() {

            @Override
            protected ErrorState doInBackground(FullProfileDetails... params) {

                final ErrorState state;
                state = new ErrorState();
                // The error stays EMPTY unless the outer catch replaces it. For a profile state
                // other than 1 or 2, the state is returned with only this error set.
                state.setError(ErrorResponse.EMPTY);

                try {
                    final FullProfileDetails profile;
                    profile = params[0];

                    // For any other state value, the method skips attaching and the avatar step
                    // entirely.
                    if ((profile.getState() == 1) || (profile.getState() == 2)) {
                        final UserSessionContext session;
                        session = BaseChatHolder.attachUser(profile);

                        // Set before the avatar step and cleared only once the avatar step
                        // completes.
                        state.setFailed(true);
                        final String avatar = profile.getAvatar();
                        if (!TextUtils.isEmpty(avatar)) {
                            try {

                                final RemoteImageArgs dettails;
                                // attachUser returns null when there is no session or the ids
                                // differ. The NPE that follows here is caught by the inner catch,
                                // so failed stays true.
                                dettails = new RemoteImageArgs(session.getRequestFactory().createFileRequest(avatar));
                                // Reloads the current user's settings store before the download.
                                // getCurrentUser is resolved again here, so a null current user
                                // also ends in the inner catch.
                                BaseChatHolder.getCurrentUser().getSettings().getStore().reload();

                                RemoteFileDownloader.downloadIfNeeded(dettails);

                                final Bundle data;
                                data = new Bundle();
                                // Receivers registered for the "ActionProfileImage" action get the
                                // profile's user id under the "Tag" extra. The broadcast goes only
                                // to receivers in this app's process.
                                data.putString("Tag", profile.getUserId());

                                final Intent outgoingIntent;
                                outgoingIntent = new Intent()
                                        .setAction("ActionProfileImage").putExtras(data);

                                final LocalBroadcastManager bHelper;
                                bHelper = LocalBroadcastManager.getInstance(ContextHelper.getContext());
                                bHelper.sendBroadcast(outgoingIntent);
                                state.setFailed(false);

                            } catch (Exception ex) {
                                LogHelper.error(ex);
                            }
                        }
                    }
                } catch (Exception ex) {
                    LogHelper.error(ex);

                    final ErrorResponse errorResp;
                    // Only exceptions outside the inner avatar try reach this point, for example a
                    // null profile at getState. They set error code -1 with the support message
                    // and leave the failed flag as it was.
                    errorResp = ErrorResponse.create(-1, ContextHelper.getString(R.string.oops_something_broke_contact_support));
                    state.setError(errorResp);
                }

                return state;
            }

            @Override
            protected void onPostExecute(ErrorState image) {
                super.onPostExecute(image);

                if (listener != null) {
                    listener.onRequest(image);
                }
            }

        }.executeOnExecutor(ExecutorPools.poolExecutor, profile);
    }



    /**
     * Returns the current session only when its id equals the profile's user id, after saving the
     * profile as the session's registration. A null profile, no session, or a mismatched id
     * returns null and saves nothing.
     */
    static UserSessionContext attachUser(final FullProfileDetails user) {
        if (user == null) {
            return null;
        }

        final UserSessionContext session;
        session = BaseChatHolder.getCurrentUser();
        if (session == null) {
            return null;
        }

        final String sessionId, userId;

        sessionId = session.getId();
        userId = user.getUserId();
        // A session whose getId returns null throws here. The caller uploadAvatar catches that in
        // its outer try.
        if (!sessionId.equals(userId)) {
            return null;
        }

        session.getPreferences().saveRegistration(user);

        return session;
    }


    /**
     * Builds the image and its thumbnail in the session's directory, using the avatar dimensions
     * from the profile extras. It then uploads them with AvatarUploader.transfer(session, 2) and
     * returns the remote path through listener.onResult. The result is null when thumbnail
     * creation returns null, the upload throws, or the upload is incomplete.
     */
    public static void uploadAvatarFile(final File original, final String inUrl, final StringCallback listener, final UserSessionContext session) {

        new AsyncTask<File, Void, String>() {

            @Override
            protected String doInBackground(File... params) {
                final File source;
                source = params[0];

                String href = null;
                final File directory;
                directory = session.getUserDirectories().getDirectory();

                final ViewDimensions dimens;
                dimens = AppContainer.getProfileData().getExtras().getAvatarImage();

                // prepare the image and its thumbnail in the session's folder
                final ThumbnailGenerator.ThumbnailResult data;
                // The inUrl argument goes straight to the thumbnail generator alongside the source
                // file. A null result ends the task before any upload.
                data = ThumbnailGenerator.createThumbnail(source, inUrl, directory, dimens);
                if (data == null) {
                    return null;
                }

                final File imageFile;
                imageFile = data.getImageFile();

                final String remoteName;
                remoteName = imageFile.getName();

                FileDescriptorImpl location;
                try {

                    final MediaInfo mediaInfo;
                    mediaInfo = new MediaInfo()
                            .setFullUrl(data.getImageFile().getAbsolutePath())
                            .setThumbUrl(data.getThumbnailFile() == null ? "" : data.getThumbnailFile().getAbsolutePath())
                            .setName(remoteName)
                            .setFileType(1);

                    final AvatarUploader uploader;
                    uploader = new AvatarUploader(mediaInfo);
                    location = uploader.transfer(session, 2);
                } catch (Exception ex) {
                    // Upload exceptions are logged through fatal2 and then handled like an
                    // incomplete upload.
                    LogHelper.fatal2(ex);
                    location = null;
                }
                if ((location != null) && location.isComplete()) {
                    // Uses the local image file name. Example: image "a1.jpg" with '/' as the
                    // separator gives "/useravatars/a1.jpg".
                    href = File.separator + "useravatars" + File.separator + remoteName;
                }

                return href;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);

                if (listener != null) {
                    listener.onResult(s);
                }
            }

        }.executeOnExecutor(ExecutorPools.poolExecutor, original);
    }



    /**
     * Makes a thumbnail for each file and skips any that fail. It then uploads all remaining
     * thumbnails in parallel and returns pairs of source file and remote path, with a null path
     * when an upload did not complete. Example: three files with one failed thumbnail use a
     * two-thread pool and produce at most two pairs.
     */
    public static void processFilesAsync(final List originals, final ListCallback listener, final UserSessionContext session) {

        new AsyncTask<List, Void, List>() {

            @Override
            protected List doInBackground(List... params) {

                final List<File> files;
                files = params[0];

                final ViewDimensions dimens;
                dimens = AppContainer.getProfileData().getExtras().getAvatarImage();

                final File dir;
                dir = session.getUserDirectories().getDirectory();

                final List<ThumbnailGenerator.ThumbnailResult> thumbs;
                {
                    thumbs = new ArrayList<ThumbnailGenerator.ThumbnailResult>();
                    for (File item : files) {
                        final ThumbnailGenerator.ThumbnailResult thumbResult;
                        thumbResult = ThumbnailGenerator.createThumbnail(item, null, dir, dimens);
                        if (thumbResult != null) {
                            thumbs.add(thumbResult);
                        }
                    }
                }

                final List<Pair<File, String>> pairs;
                {
                    pairs = new ArrayList<Pair<File, String>>();
                    // Returns before any pool is created, because Executors.newFixedThreadPool
                    // rejects a size of zero.
                    if (thumbs.size() == 0) {
                        return pairs;
                    }

                    final ExecutorService pool;
                    // One thread per thumbnail, so every upload can run at the same time. The pool
                    // is private to this call.
                    pool = Executors.newFixedThreadPool(thumbs.size());
                    final ExecutorCompletionService<AvatarTask> service;
                    service = new ExecutorCompletionService<AvatarTask>(pool);
                    List<Future<AvatarTask>> results;
                    {
                        results = new ArrayList<Future<AvatarTask>>(thumbs.size());
                        for (ThumbnailGenerator.ThumbnailResult thumb : thumbs) {
                            final File imageFile, thumbnailFile;
                            imageFile = thumb.getImageFile();
                            thumbnailFile = thumb.getThumbnailFile();
                            final AvatarTask task;
                            task = new AvatarTask(imageFile, thumbnailFile);
                            final Callable<AvatarTask> uploadTask;
                            uploadTask = new AvatarUploadCallable(session, task);
                            final Future<AvatarTask> f;
                            f = service.submit(uploadTask);
                            results.add(f);
                        }
                    }

                    // Futures are read in submission order, so the pairs follow the order of the
                    // input files even though a completion service queued them. Each get blocks
                    // until that upload finishes. A failed upload is logged and left out, so the
                    // list can be shorter than the number of thumbnails.
                    for (Future<AvatarTask> result : results) {
                        try {
                            final AvatarTask taskResult;
                            taskResult = result.get();
                            final Pair<File, String> pair;
                            pair = new Pair<File, String>(taskResult.getSource(), taskResult.getResult());
                            pairs.add(pair);
                        } catch (Exception ex) {
                            LogHelper.error(ex);
                        }
                    }
                    // Called after every future has been read, so no task is still running when
                    // the pool is shut down.
                    pool.shutdown();
                }

                return pairs;
            }

            @Override
            protected void onPostExecute(List s) {
                super.onPostExecute(s);

                if ((listener != null) || (s == null)) {
                    listener.onLoaded(s);
                }
            }

        }.executeOnExecutor(ExecutorPools.poolExecutor, originals);
    }



    /**
     * Uploads the descriptor into its own folder with MediaUploader, passing null as the first
     * argument, and returns whether the result is complete. Exceptions from the upload are not
     * caught here.
     */
    private static boolean verifyAccess(final FileDescriptorImpl details, final UserSessionContext session, final int requestCode) {

        final MediaUploader uploader;
        uploader = new MediaUploader(details, details.getFolder());

        final boolean completed;
        completed = uploader.uploadFile(null, session, requestCode).isComplete();

        return completed;
    }



    /**
     * Same check as verifyAccess with request code 3, where the avatar transfers in this class use
     * 2.
     */
    public static boolean canAccess(final FileDescriptorImpl dettails, final UserSessionContext session) {
        return verifyAccess(dettails, session, 3);
    }



    /**
     * Same pattern as sendUserRequestAsync. Only a successful ErrorHandlingResponse reaches
     * listener.onResponse, and every other outcome arrives as null.
     */
    public static void sendImageRequestAsync(final ImageRequest request, final EventAdapter listener) {

        new AsyncTask<ImageRequest, Void, ErrorHandlingResponse>() {
            @Override
            protected ErrorHandlingResponse doInBackground(ImageRequest... params) {
                final ErrorHandlingResponse resp;
                try {
                    final RequestRunner cb;
                    cb = getRestApi();
                    resp = (ErrorHandlingResponse) cb.runRequest(params[0]);
                    if (resp.isSuccessful()) {
                        return resp;
                    }
                } catch (Exception ex) {
                    LogHelper.error(ex);
                }

                return null;
            }

            @Override
            protected void onPostExecute(ErrorHandlingResponse errorNotifier) {
                super.onPostExecute(errorNotifier);

                if (listener != null) {
                    listener.onResponse(errorNotifier);
                }
            }

        }.executeOnExecutor(ExecutorPools.poolExecutor, request);
    }



    /**
     * Both store getters lead to the same AppEnvironment lookup, and nothing is cached here.
     */
    static ProfileCallbacks getLocalStore() {
        return getDataStore();
    }


    static RequestRunner getRestApi() {
        return resolveRestApi();
    }


    /**
     * Stores the user id as the session key before notifying LoginEvents and LoginTracker, so code
     * they run already sees isLoggedIn as true. Any earlier key is overwritten without comparison.
     */
    static LoginSession openSession(final LoginResult result) {
        final LoginSession session;
        session = new LoginSession(result);

        BaseChatHolder.sessionKey.set(result.getUserId());
        LoginEvents.onLogin(AppEnvironment.getInstance(), result);
        LoginTracker.onLogin(result);

        return session;
    }


    /**
     * Only a non-null profile that passes isValid reaches the data store. The result is whatever
     * the store's isBlocked reports, and it is false when validation fails or the call throws.
     */
    public static boolean insertProfile(final ProfileUpdate profile) {
        boolean inserted = false;
        if ((profile != null) && profile.isValid()) {
            try {
                inserted = getDataStore().isBlocked(profile);
            } catch (Exception ex) {
                LogHelper.error(ex);
            }
        }

        return inserted;
    }


    /**
     * Unlike insertProfile, this checks only for null and not isValid. It returns the data store's
     * isFollowing result, or false on an exception.
     */
    public static boolean removeProfile(final ProfileUpdate profile) {
        boolean removed = false;
        if (profile == null) {
            return false;
        }

        try {
            removed = getDataStore().isFollowing(profile);
        } catch (Exception ex) {
            LogHelper.error(ex);
        }

        return removed;
    }


    public static void changeHash(final UserSessionContext session, final ChangeHashRequest request, final EventAdapter listener) {

        new ChangeHashTask(session) {

            // super.onPostExecute here is ChangeHashTask's own version. Calling it lets the task's
            // handling run before the listener, and it avoids recursing into the override below.
            protected void handleResult(ErrorOnlyResponse resp) {
                super.onPostExecute(resp);

                if (listener != null) {
                    listener.onEvent(resp);
                }
            }

            // The task delivers an untyped result, and it is cast to ErrorOnlyResponse before
            // reaching the listener.
            @Override
            protected void onPostExecute(Object o) {
                handleResult((ErrorOnlyResponse) o);
            }

        }.executeOnExecutor(ExecutorPools.poolExecutor, new ChangeHashRequest[]{request});
    }


    /**
     * Checks for a null response explicitly before isSuccessful. Anything other than a successful
     * UserIdentifierResponse reaches listener.onMessage as null.
     */
    public static void authenticateAsync(final AuthRequest request, final EventAdapter listener) {

        new AsyncTask<AuthRequest, Void, UserIdentifierResponse>() {
            @Override
            protected UserIdentifierResponse doInBackground(AuthRequest... params) {
                try {
                    final UserIdentifierResponse resp;
                    resp = (UserIdentifierResponse) getRestApi().runRequest(params[0]);
                    if ((resp != null) && resp.isSuccessful()) {
                        return resp;
                    }
                    return null;
                } catch (Exception ex) {
                    LogHelper.error(ex);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(UserIdentifierResponse resp) {
                super.onPostExecute(resp);

                if (listener != null) {
                    listener.onMessage(resp);
                }
            }

        }.executeOnExecutor(ExecutorPools.poolExecutor, request);
    }


    /**
     * Sends a valid, non-null profile to the data store's onFollow. There is no result, and
     * failures are only logged.
     */
    public static void updateProfile(final ProfileUpdate profile) {
        if ((profile != null) && profile.isValid()) {
            try {
                getDataStore().onFollow(profile);
            } catch (Exception ex) {
                LogHelper.error(ex);
            }
        }
    }


    /**
     * Uses the default executor rather than poolExecutor and has no listener. It returns early
     * when no current user is found, and otherwise resolves the user again to reload the settings
     * store.
     */
    public static void reloadCacheAsync() {

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                if (BaseChatHolder.getCurrentUser() == null) {
                    return null;
                }
                BaseChatHolder.getCurrentUser().getSettings().getStore().reload();
                return null;
            }

        }.executeOnExecutor(ExecutorPools.getDefaultExecutor(), new Void[0]);
    }


    /**
     * Null session gives null. Otherwise the session's account is copied, which throws if that
     * account is already a ProfileUpdate.
     */
    public static ProfileUpdate copyAccount(final UserSessionContext session) {
        return session == null ? null : copyProfile(session.getAccount());
    }


    /**
     * Only a profile that is not already a ProfileUpdate may be copied. A copy passed in throws
     * IllegalArgumentException. Serialization errors return null.
     */
    public static ProfileUpdate copyProfile(final FullProfileDetails profile) {
        if (profile == null) {
            return null;
        }
        if (profile instanceof ProfileUpdate) {
            throw new IllegalArgumentException();
        }

        try {
            return new ProfileUpdate(profile.toJObject());
        } catch (Exception ex) {
            LogHelper.error(ex);
            return null;
        }
    }


    /**
     * Starts from the in-memory key. findEntry replaces a null or empty key with the saved user
     * id.
     */
    private static ProfileSource currentEntry() {
        return findEntry((String) BaseChatHolder.sessionKey.get());
    }


    /**
     * Example: with key null and a saved id "u7", the entry is looked up as findProfile("u7"). If
     * both are empty, no lookup happens and the result is null. A lookup that throws is logged and
     * treated as not found.
     */
    private static ProfileSource findEntry(String key) {
        // fall back to the saved user when no key is held in memory
        if (StringHelper.isNullOrEmpty(key)) {
            key = AppConfig.getInstance().getUserId();
        }

        ProfileSource entry;
        if (!StringHelper.isNullOrEmpty(key)) {
            try {
                entry = getDataStore().findProfile(key);
            } catch (Exception ex) {
                LogHelper.error(ex);
                entry = null;
            }
        } else {
            entry = null;
        }

        // A found entry sets the logged-out flag to false. Read-only callers such as
        // getCurrentUser and hasSavedSession therefore change AppConfig too.
        if (entry != null) {
            AppConfig.getInstance().setLoggedOut(false);
        }

        return entry;
    }


    /**
     * accountId must be non-null, because the fallback branch calls equals on it. The cached
     * holder is returned only when it exists and the current session's id equals accountId.
     * Otherwise the result is a new StoredProfileSource when accountId is the saved user id, or
     * null.
     */
    public static ProfileSource findProfile(final String accountId) {
        final UserSessionContext session;
        session = getCurrentUser();

        ProfileSource source = getCurrentSessionHolder();
        if ((source == null) || (session == null) || !session.getId().equals(accountId)) {
            if (accountId.equals(AppConfig.getInstance().getUserId())) {
                source = new StoredProfileSource(accountId);
            } else {
                source = null;
            }
        }

        return source;
    }


    /**
     * Looked up on every call, so a store swapped in AppEnvironment takes effect right away.
     */
    private static ProfileCallbacks getDataStore() {
        return AppEnvironment.getInstance().getServices().getDataStore();
    }


    /**
     * The holder of the account that is logged in, or null when none is loaded.
     */
    public static ProfileSource getCurrentSessionHolder() {
        // Keyed by AppConfig's saved user id only. The in-memory session key is not consulted
        // here.
        String userId = AppConfig.getInstance().getUserId();
        if (StringHelper.isNullOrEmpty(userId)) {
            return null;
        }
        return ProfileManager.getProfileCache().get(userId);
    }

    /**
     * Like getCurrent below, this only forwards to getCurrentSessionHolder.
     */
    public static ProfileSource getInstance() {
        return getCurrentSessionHolder();
    }

    public static ProfileSource getCurrent() {
        return getCurrentSessionHolder();
    }

    public static String currentKey() {
        return AccountKeys.currentKey();
    }


    private static RequestRunner resolveRestApi() {
        return AppEnvironment.getInstance().getServices().getRestApi();
    }


    /**
     * Without a current user it falls back to the UserSettings held by AppConfig. With one, each
     * call builds a new UserSettings for the session id.
     */
    public static UserSettings getSettings() {
        final UserSessionContext session;
        session = getCurrentUser();

        return session == null ? AppConfig.getInstance().getUserSession() : new UserSettings(ContextHelper.getContext(), session.getId());
    }


    public static ProfileSource getCurrentEntry() {
        return currentEntry();
    }


    /**
     * Needs a non-empty saved user id and returns null without one. If the key lookup returns
     * null, the exception is logged and the credentials already created are returned without a
     * key.
     */
    public static AccountCredentials loadCredentials() {
        AccountCredentials credentials = null;
        try {
            final String accountId;
            accountId = AppConfig.getInstance().getUserId();
            if (!TextUtils.isEmpty(accountId)) {
                final AccountKeyData keyData;
                keyData = AccountKeys.forAccount(accountId);
                credentials = new AccountCredentials(accountId);
                credentials.setKey(keyData.getValue());
            }
        } catch (Exception ex) {
            LogHelper.error(ex);
        }

        return credentials;
    }


    public static int getDeviceType() {
        return My.Device.getDeviceType().code;
    }


    /**
     * No isSuccessful check. Any response, successful or not, goes to listener.onNotice, and null
     * means the request threw.
     */
    public static void uploadPhotoAsync(final PhotoUploadRequest request, final EventAdapter listener) {

        new AsyncTask<PhotoUploadRequest, Void, ResultResponse>() {
            @Override
            protected ResultResponse doInBackground(PhotoUploadRequest... params) {
                try {
                    return (ResultResponse) getRestApi().runRequest(params[0]);
                } catch (Exception ex) {
                    LogHelper.error(ex);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(ResultResponse resp) {
                super.onPostExecute(resp);

                if (listener != null) {
                    listener.onNotice(resp);
                }
            }

        }.executeOnExecutor(ExecutorPools.poolExecutor, request);
    }


    /**
     * Also skips the success check. A failure is printed, logged through fatal2, and passed to
     * listener.onSignal as null.
     */
    public static void loadProfileSettingsAsync(final ProfileSettingsRequest request, final EventAdapter listener) {

        new AsyncTask<ProfileSettingsRequest, Void, ProfileResponse>() {
            @Override
            protected ProfileResponse doInBackground(ProfileSettingsRequest... params) {
                try {
                    return (ProfileResponse) getRestApi().runRequest(params[0]);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    LogHelper.fatal2(ex);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(ProfileResponse resp) {
                super.onPostExecute(resp);

                if (listener != null) {
                    listener.onSignal(resp);
                }
            }

        }.executeOnExecutor(ExecutorPools.poolExecutor, request);
    }


    /**
     * Passing null makes findEntry use only the saved user id, so this ignores the in-memory key.
     * It also sets the logged-out flag to false when an entry is found.
     */
    public static boolean hasSavedSession() {
        return findEntry(null) != null;
    }


    /**
     * Reads only the in-memory key. It is true from openSession until clearMatchingToken resets
     * the key, even when a saved session exists in AppConfig.
     */
    public static boolean isLoggedIn() {
        return isFilled((String) BaseChatHolder.sessionKey.get());
    }



    /**
     * Carries the image and thumbnail into one upload and the remote path back out. The result
     * stays null unless the upload completes. Each instance is written by one pool thread and read
     * only after Future.get returns.
     */
    private static class AvatarTask {
        private String result;
        private final File source;
        private final File thumbnail;

        AvatarTask(File source, File thumbnail) {
            this.source = source;
            this.thumbnail = thumbnail;
        }

        public File getSource() {
            return source;
        }

        public File getThumbnail() {
            return thumbnail;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }



    /**
     * Builds the same MediaInfo as uploadAvatarFile and transfers it with code 2. Exceptions
     * thrown by the transfer leave call and surface from Future.get, where processFilesAsync logs
     * them and drops that file.
     */
    private static class AvatarUploadCallable implements Callable<AvatarTask> {
        private final AvatarTask task;
        private final UserSessionContext session;

        AvatarUploadCallable(UserSessionContext session, AvatarTask task) {
            this.task = task;
            this.session = session;
        }

        @Override
        public AvatarTask call() {
            final File file;
            file = task.getSource();
            final File thumb;
            thumb = task.getThumbnail();

            final MediaInfo info;
            info = new MediaInfo()
                    .setFullUrl(file.getAbsolutePath())
                    .setThumbUrl(thumb == null ? "" : thumb.getAbsolutePath())
                    .setName(file.getName())
                    .setFileType(1);

            final FileDescriptorImpl uploaded;
            uploaded = new AvatarUploader(info).transfer(session, 2);
            if ((uploaded != null) && uploaded.isComplete()) {
                // This path uses the name reported by the uploader. uploadAvatarFile uses the
                // local file name instead. The result stays null when the upload returns nothing
                // or is not complete.
                task.setResult(File.separator + "useravatars" + File.separator + uploaded.getName());
            }

            return task;
        }
    }
}
