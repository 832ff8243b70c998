package events;

import com.daltador.alive.common.help_classes.AppEnvironment;
import com.daltador.alive.entities.profile.LoginResult;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the subscribers of the event bus that a user logged in.
 */
public final class LoginEvents {

    private LoginEvents() {
    }

    public static void onLogin(AppEnvironment environment, LoginResult result) {
        if (environment == null || result == null) {
            return;
        }
        EventBus.getDefault().post(result);
    }
}
