/*
 * Sends a nickname update request for a key on ExecutorPools.poolExecutor and passes the resulting
 * error code on to listeners through the session handler. refresh starts loadAsync, whose
 * FetchTask runs an UpdateNicknameRequest and, on a success code, hands the returned profile to
 * matchesResult. Whatever the code, the task then posts a NotifyTask to the session handler. That
 * task calls onEvent on the given listener; when the listener is the notifier itself, it walks its
 * weakly held listeners, calls each live one and drops those already collected. Listeners are
 * added and removed only when the call comes from the main thread.
 */
package com.daltador.alive.entities.profile;

import android.os.Looper;

import app.core.ExecutorPools;
import app.response3.UserIdResponse;

import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.hp_interfaces.ResultTask;
import com.daltador.alive.rest.request.UpdateNicknameRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProfileNotifier extends Identified {
    /**
     * Fixed at 1 in this class and read only through getVersion.
     */
    private int version = 1;
    private UserSessionContext session;
    private String userId;
    /**
     * Maps a listener's uuid to a WeakReference to it, so registering does not keep the listener
     * alive, and a second add with the same uuid replaces the first. The map is not synchronized,
     * which is why add and remove act only on the main thread.
     */
    private final Map listeners = new HashMap();

    public ProfileNotifier(UserSessionContext environment) {
        session = environment;
        // Read once, so getUserId keeps returning the id the account had at construction.
        userId = environment.getAccount().getAccountId();
    }

    private void loadAsync(final String key, final Identified listener) {
        new FetchTask() {
            protected void handleResult(UserIdResponse.UserInfo result) {
                // Lets FetchTask's own onPostExecute handling run before this notifier's.
                super.onPostExecute(result);
                try {
                    // The boolean from the match is not used; a notification is posted after it
                    // either way.
                    if (NicknameErrors.isSuccess(result.errorCode)) {
                        isMatchingResult(ProfileNotifier.this, result);
                    }
                    postNotification(ProfileNotifier.this, key, result.errorCode, getVersion(ProfileNotifier.this), listener);
                } catch (Exception ex) {
                    LogHelper.error(ex);
                    // If handling throws, the notification still goes out, but it is keyed by the
                    // notifier's user id rather than by the requested key.
                    postNotification(ProfileNotifier.this, getUserId(), result.errorCode, getVersion(ProfileNotifier.this), listener);
                }
            }

            @Override
            protected void onPostExecute(UserIdResponse.UserInfo result) {
                handleResult(result);
            }
        }.executeOnExecutor(ExecutorPools.poolExecutor, new UpdateNicknameRequest(getSession().getRequestContext(), key));
    }

    /**
     * Carries one error code and key to a single listener, which it holds strongly until the task
     * runs on the session handler.
     */
    private static class NotifyTask extends ResultTask {
        private final String key;
        private final Identified listener;
        private final int value;

        NotifyTask(UserSessionContext environment, String uuid, int errorCode, Identified listener) {
            super(environment);
            this.listener = listener;
            this.key = uuid;
            this.value = errorCode;
        }

        @Override
        public void onResult(Object result) {
            // The result is only cast to Void and is never read.
            deliver((Void) result);
        }

        public void deliver(Void result) {
            listener.onEvent(key, value);
        }
    }

    private UserSessionContext getSession() {
        return session;
    }

    public void refresh(String key) {
        loadAsync(key, this);
    }

    public String getUserId() {
        return userId;
    }

    private boolean isMainThread() {
        // A thread without a Looper gets null from myLooper, so this returns false there.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Only the uuid, error code and listener go with the task; the version is not passed on.
     */
    private void postToHandler(String uuid, int errorCode, int serverVersion, Identified listener) {
        UserSessionContext environment = getSession();
        NotifyTask task = new NotifyTask(environment, uuid, errorCode, listener);
        environment.getHandler().postTask(task);
    }

    public void addListener(Identified onEventListener) {
        if (isMainThread()) {
            // Calls made off the main thread return without registering anything.
            listeners.put(onEventListener.getUuid(), new WeakReference(onEventListener));
        }
    }

    /**
     * False when the uuid or parsed profile is null, or the uuid is not the session user.
     * Otherwise returns what CurrentSession.removeItem returns.
     */
    private boolean matchesResult(UserIdResponse.UserInfo result) {
        String uuid = result.userId;
        FullProfileDetails profileData = EntityFactory.fromJson(result.profile);
        if (uuid == null || profileData == null || !session.getUserId().equals(uuid)) {
            return false;
        }
        return CurrentSession.removeItem(CurrentSession.toProfileObject(profileData));
    }

    @Override
    public void onEvent(String key, int value) {
        // Created only when a collected listener is found. Removal waits until after the loop,
        // because changing a HashMap while iterating its entry set makes the iterator fail.
        List deadKeys = null;
        for (Map.Entry entry : (Set<Map.Entry>) listeners.entrySet()) {
            Identified listener = (Identified) ((WeakReference) entry.getValue()).get();
            if (listener != null) {
                listener.onEvent(key, value);
            } else {
                if (deadKeys == null) {
                    deadKeys = new ArrayList();
                }
                deadKeys.add(entry.getKey());
            }
        }
        if (deadKeys != null) {
            for (String deadKey : (List<String>) deadKeys) {
                listeners.remove(deadKey);
            }
        }
    }

    /**
     * Static bridges let the anonymous task reach this notifier's private members.
     */
    static int getVersion(ProfileNotifier notifier) {
        return notifier.version;
    }

    static void postNotification(ProfileNotifier notifier, String uuid, int errorCode, int serverVersion, Identified listener) {
        notifier.postToHandler(uuid, errorCode, serverVersion, listener);
    }

    static boolean isMatchingResult(ProfileNotifier notifier, UserIdResponse.UserInfo result) {
        return notifier.matchesResult(result);
    }

    public void removeListener(Identified onEventListener) {
        // As with addListener, calls made off the main thread are ignored.
        if (isMainThread()) {
            listeners.remove(onEventListener.getUuid());
        }
    }
}
