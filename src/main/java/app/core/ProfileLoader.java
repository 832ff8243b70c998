/*
 * Looks up user profiles through the session's proxy profile cache, either returning the cached
 * entry or passing it to the listener immediately when its state is at the HIGHEST level.
 */
package app.core;

import app.profile.Level2;
import app.profile.ProfileCacheEntry;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProxyProfileCache;

public class ProfileLoader {
    private static final ProfileLoader INSTANCE = new ProfileLoader();

    private ProfileLoader() {
    }

    /**
     * The listener is called here only when the peeked entry's state is at the same level as
     * Level2.HIGHEST; for any other state this method calls nothing.
     */
    public static void notifyProfile(UserSessionContext session, String unl, ProxyProfileCache.ProfileChangeListener listener) {
        ProfileCacheEntry entry = session.getProfileServices().getProxyProfileCache().peekProfile(unl, listener);
        if (Level2.HIGHEST.isSameLevel(entry.getState())) {
            listener.onProfileChanged(entry);
        }
    }

    public static ProfileCacheEntry getProfile(UserSessionContext session, String unl, ProxyProfileCache.ProfileChangeListener listener) {
        return session.getProfileServices().getProxyProfileCache().peekProfile(unl, listener);
    }
}
