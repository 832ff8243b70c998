/*
 * Runs a password-change request on an AsyncTask background thread and, when the reply succeeds,
 * checks whether it concerns the signed-in user. A matching reply that has no error and does have
 * a profile removes that profile's entry from CurrentSession before the response is handed back.
 * Subclasses also get two mappings from server error codes to localized messages, one detailed and
 * one coarse.
 */
package com.daltador.alive.entities.profile;

import app.core.AppContainer;

import android.os.AsyncTask;
import android.text.TextUtils;

import app.response3.UserLookupResponse;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.rest.response.ErrorResponse;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.rest.request.ChangePasswordRequest;

public abstract class SafeRequestTask extends AsyncTask<ChangePasswordRequest, Void, UserLookupResponse> {

    /**
     * The signed-in session, compared by user id with the reply.
     */
    private final UserSessionContext session;

    public SafeRequestTask(UserSessionContext session) {
        this.session = session;
    }

    private void handleSuccess(UserLookupResponse response) {
        // A reply that carries any error, or lacks a user id or a profile, changes nothing.
        if (response == null || !response.getError().isEmpty()) {
            return;
        }
        String userId = response.getUserId();
        FullProfileDetails profile = response.getUserProfile();
        if (userId == null || profile == null) {
            return;
        }
        // Only a reply for the session's own user touches CurrentSession; a reply for any other id
        // is ignored.
        if (session.getUserId().equals(userId)) {
            CurrentSession.removeItem(CurrentSession.toProfileObject(profile));
        }
    }

    @Override
    protected UserLookupResponse doInBackground(ChangePasswordRequest... request) {
        try {
            // Only the first request is run. An unsuccessful reply gives null, so a response is
            // returned only when it succeeded.
            UserLookupResponse response = (UserLookupResponse) AppContainer.getInstance().getRequestRunner().runRequest(request[0]);
            if (response == null || !response.isSuccessful()) {
                return null;
            }
            // handleSuccess runs here on the background thread, before onPostExecute receives the
            // response.
            handleSuccess(response);
            return response;
        } catch (Exception e) {
            // Any exception, including a failed cast, is logged and gives null.
            LogHelper.error(e);
            return null;
        }
    }

    protected String getErrorMessageRalteTix(ErrorResponse error) {
        // A null or empty error gives null.
        if (error != null && !error.isEmpty()) {
            int errorCode = error.getCode();
            // Code 20 uses the server's own message and falls back to the attach-email text when
            // that message is empty.
            if (errorCode == 20) {
                String errorMessage = error.getMessage();
                if (!TextUtils.isEmpty(errorMessage)) {
                    return errorMessage;
                }
                return ContextHelper.getString(R.string.something_went_wrong_attach_email);
            }
            // The nested switches map 10 to the temporary error, 11 to 13 to service unavailable
            // and 14 to bad request. They map 30 and 31 to email taken, 32 to email not trusted
            // and 33 to incorrect password; any other code falls through to null.
            switch (errorCode) {
                case 10:
                    return ContextHelper.getString(R.string.temporrary_error_message);
                default:
                    switch (errorCode) {
                        case 11:
                        case 12:
                        case 13:
                            return ContextHelper.getString(R.string.service_unavailable_error_message);
                        case 14:
                            return ContextHelper.getString(R.string.bad_request_error_message);
                        default:
                            switch (errorCode) {
                                case 30:
                                case 31:
                                    return ContextHelper.getString(R.string.this_email_is_taken_by_another_account);
                                case 32:
                                    return ContextHelper.getString(R.string.this_email_not_trusted);
                                case 33:
                                    return ContextHelper.getString(R.string.incorrect_password);
                            }
                    }
            }
        }
        return null;
    }

    protected String getErrorMessage(ErrorResponse error) {
        if (error != null && !error.isEmpty()) {
            int errorCode = error.getCode();
            // The coarser mapping: 10 to 14 and 20 give the generic failure text, 30 to 33 give
            // the email verification text, and any other code gives null.
            switch (errorCode) {
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 20:
                    return ContextHelper.getString(R.string.sorry_operation_failed);
                case 30:
                case 31:
                case 32:
                case 33:
                    return ContextHelper.getString(R.string.email_verification);
            }
        }
        return null;
    }
}
