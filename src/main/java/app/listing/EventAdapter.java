/*
 * Base listener with one empty handler for each of eight response and error types, so a subclass
 * overrides only the events it cares about. Nothing here dispatches events; the handlers only mark
 * what a subclass can receive.
 */
package app.listing;

import app.auth.ErrorState;
import app.response3.AuthResponse;
import app.response3.ErrorDialogResponse;
import app.response3.ErrorHandlingResponse;
import app.response3.ErrorOnlyResponse;
import app.response3.ProfileResponse;
import app.response3.ResultResponse;
import app.response3.UserIdentifierResponse;

public abstract class EventAdapter {
    public void onMessage(UserIdentifierResponse event) {

    }

    public void onNotice(ResultResponse event) {

    }

    public void onStatus(AuthResponse event) {

    }

    public void onEvent(ErrorOnlyResponse event) {

    }

    public void onUpdate(ErrorDialogResponse event) {

    }

    public void onSignal(ProfileResponse event) {

    }

    public void onRequest(ErrorState event) {

    }

    public void onResponse(ErrorHandlingResponse event) {

    }
}
