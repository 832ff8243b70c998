package com.daltador.alive.entities.profile;

import app.account.UserAccountSession;
import app.catalog2.ExtendedUrlProvider;
import app.chatlist.ChatManager;
import app.listing.EventAdapter;
import app.network.TextTransformer;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.rest.request.AuthRequest;
import com.daltador.alive.rest.request.PhotoUploadRequest;
import com.daltador.alive.rest.request.ProfileSettingsRequest;

/**
 * Static entry point to the current session: the loaded account holders of ProfileManager, the
 * profile update calls and the session requests. The stores and requests themselves are those of
 * BaseChatHolder; the names here are the ones the screens call.
 */
public final class CurrentSession extends BaseChatHolder {

    /**
     * Loads the accounts that are not in the cache yet, one at a time.
     */
    private static final ProfileManager LOADER = new ProfileManager();

    private CurrentSession() {
    }

    /**
     * The session of the logged-in account, or null.
     */
    public static UserSessionContext getEnvironment() {
        ProfileSource holder = getCurrentSessionHolder();
        return holder == null ? null : holder.getSession();
    }

    public static UserSessionContext getOrCreateUser(String userId) {
        ProfileSource holder = LOADER.getOrLoadProfile(userId);
        return holder == null ? null : holder.getSession();
    }

    /**
     * The URL provider of the logged-in session, or null when no session is loaded.
     */
    public static ExtendedUrlProvider getAccountSettings() {
        UserSessionContext session = getEnvironment();
        return session == null ? null : session.getUrlProvider();
    }

    /**
     * Wraps a new account session and opens it, with its chat list (ChatManager) and the names its
     * media files take (TextTransformer, else set only by the chat sync): null when the session
     * has no account.
     */
    static AccountProfileHolder saveNewSession(UserSession session) {
        if (session == null || session.getCurrentAccount() == null) {
            return null;
        }
        AccountProfileHolder holder = new AccountProfileHolder(session);
        // The session's user becomes the opened one, whose logout (clearMatchingToken) forgets
        // the saved user id.
        openSession(new LoginResult(session.getUserId()));
        ChatManager.init(ContextHelper.getContext(), session);
        TextTransformer.setTransformer(new UserAccountSession(session));
        return holder;
    }

    public static ProfileUpdate toProfileObject(FullProfileDetails account) {
        return copyProfile(account);
    }

    public static ProfileUpdate createProfileUpdate(FullProfileDetails account) {
        return copyProfile(account);
    }

    public static ProfileUpdate createUpdate(FullProfileDetails account) {
        return copyProfile(account);
    }

    public static ProfileUpdate toProfile(FullProfileDetails account) {
        return copyProfile(account);
    }

    public static ProfileUpdate toProfile(UserSessionContext session) {
        return session == null ? null : copyProfile(session.getAccount());
    }

    public static boolean storeItem(ProfileUpdate profile) {
        return insertProfile(profile);
    }

    public static boolean removeItem(ProfileUpdate profile) {
        return removeProfile(profile);
    }

    public static void updateItem(ProfileUpdate profile) {
        updateProfile(profile);
    }

    public static void save(ProfileUpdate profile) {
        updateProfile(profile);
    }

    public static void saveProfile(ProfileUpdate profile) {
        updateProfile(profile);
    }

    public static String getDeviceId() {
        return My.Device.getDeviceId();
    }

    /**
     * Logs in with the request; the listener gets the response through onMessage, or null.
     */
    public static void sendPhotoRequestAsync(AuthRequest request, EventAdapter listener) {
        authenticateAsync(request, listener);
    }

    /**
     * The listener gets the response through onNotice, or null when the request fails.
     */
    public static void sendPhotoUploadAsync(PhotoUploadRequest request, EventAdapter listener) {
        uploadPhotoAsync(request, listener);
    }

    /**
     * Sends the settings of the user; the listener gets the response through onSignal, or null
     * when the request fails.
     */
    public static void sendUpdateAsync(ProfileAccess user, ProfileSettingsRequest request, EventAdapter listener) {
        loadProfileSettingsAsync(request, listener);
    }
}
