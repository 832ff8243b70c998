package tracking;

import app.core2.AppConfig;

import com.daltador.alive.entities.profile.LoginResult;

/**
 * Records the user of each login as the last user of the app.
 */
public final class LoginTracker {

    private LoginTracker() {
    }

    public static void onLogin(LoginResult result) {
        if (result != null) {
            AppConfig.getInstance().setLastUserId(result.getUserId());
        }
    }
}
