/*
 * Turns connection and session error codes into user-facing strings and hands them to showMessage.
 * showMessage stores a DialogArgs holding the user id, the text and an error-response flag through
 * CurrentSession.storeAccount. Codes without a case are ignored. The same number can mean
 * different texts on the two paths: code 10 is a re-sign-in prompt for connections but an
 * authorization error for sessions.
 */
package app.chat5;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.entities.profile.DialogArgs;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;
import com.daltador.alive.ui.activities.ActivityAutomatedTests;
import com.daltador.alive.ui.activities.ActivitySplash;

import app.account.SessionApi;

public class ConnectionAlertHandler extends BaseServiceHolder implements SessionApi {
    public ConnectionAlertHandler(UserSessionContext account) {
        super(account);
    }

    /**
     * Only codes 4 and 10 produce a message; any other code returns without effect.
     */
    @Override
    public void onConnectionError(int errorCode) {
        switch (errorCode) {
            case 4:
                showMessage(ContextHelper.getString(R.string.please_sign_in_again_to_continue), errorCode);
                return;
            case 10:
                showMessage(ContextHelper.getString(R.string.another_device_connected_to_account), errorCode);
                return;
            default:
                return;
        }
    }

    /**
     * Code 3 is handled only here, so only this path can set the error response to 1.
     */
    @Override
    public void onSessionError(int category) {
        switch (category) {
            case 3:
                showMessage(ContextHelper.getString(R.string.another_device_connected_to_account), category);
                return;
            case 4:
                showMessage(ContextHelper.getString(R.string.please_sign_in_again_to_continue), category);
                return;
            case 10:
                showMessage(ContextHelper.getString(R.string.authorization_error_on_chat_service), category);
                return;
            default:
                return;
        }
    }

    /**
     * Does nothing during automated tests or while the splash activity is current. Otherwise it
     * stores a new profile carrying the message through CurrentSession.
     */
    private void showMessage(String message, int errorCode) {
        if (ActivityAutomatedTests.running.get()) {
            return;
        }
        if (ProgramControllerHelper.getController().getCurrentActivity() instanceof ActivitySplash) {
            return;
        }
        DialogArgs profile = new DialogArgs();
        profile.setUser(getEnvironment().getUserId());
        // Traced: onSessionError with 3 gives 1; codes 4 and 10 from either method give -1.
        profile.setErrorResponse(errorCode == 3 ? 1 : -1);
        profile.setWhat(message);
        CurrentSession.storeAccount(profile);
    }
}
