/*
 * Drives phone login. register and sendPhoneCode send one-shot requests and report the result
 * through the Listener. submit copies LoginParams into the shared PhoneVerifier state, marks it in
 * progress and calls sendRequest, which tags the request with the state's key. When the reply
 * arrives, the state is updated only if it still carries that key; recorded errors trigger
 * notifySessionChanged, and other replies go to the listener. submit, register and sendPhoneCode
 * each throw while the state is in progress.
 */
package app.verify;

import android.net.Uri;

import app.common.AppDateFormatter;
import app.core.AppContainer;
import app.core.AuthSession;
import app.listing.EventAdapter;
import app.response3.AuthResponse;
import app.response3.UserIdentifierResponse;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.ProfileHashEntry;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.hp_interfaces.SessionSource;
import com.daltador.alive.rest.request.AccountRequest;
import com.daltador.alive.rest.request.AuthRequest;
import com.daltador.alive.rest.request.PhoneInfoBaseRequest;
import com.daltador.alive.rest.request.ServerRequest;
import com.daltador.alive.rest.request.ServerUrlRequest;

import java.util.Calendar;

public class PhoneLoginPresenter extends VerificationSessionBase implements LoginController, PhoneVerifier.ProgressListener, AutoVerificationListener.Callback2 {

    /**
     * May be null; every callback checks it first, so a presenter without a listener still updates
     * the state.
     */
    private final Listener listener;
    private final SessionSource sessionSource;

    private final String language;

    public PhoneLoginPresenter(SessionSource sessionSource, Listener listener, String language) {
        super();
        this.sessionSource = sessionSource;
        this.listener = listener;
        this.language = language;
    }

    /**
     * cancelVerification runs first. The state's key is captured so the reply can be checked
     * against whatever state exists when it arrives.
     */
    private void sendRequest(PhoneVerifier state, final LoginParams request) {
        cancelVerification();
        final String key = state.getKey();

        PhoneInfoBaseRequest requestEntry = null;

        // If the type is null, requestEntry stays null and the next line throws. submit then
        // clears the in-progress flag and rethrows.
        if (request.getType() == LoginParams.RequestType.ResetPassword) {
            requestEntry = new ServerUrlRequest(sessionSource);
        }

        else if (request.getType() == LoginParams.RequestType.Register) {
            requestEntry = new ServerRequest(sessionSource);
        }

        AuthRequestEntry reqEntry = requestEntry.getPhoneInfo();
        reqEntry.setLocTime(AppDateFormatter.formatTimestamp(Calendar.getInstance().getTime()));
        reqEntry.setCountryCode(state.getPhoneCode());
        reqEntry.setIsoCode(state.getSecondaryCountry());
        reqEntry.setPhone(state.getFormattedNumber());
        reqEntry.setMarker(key);
        reqEntry.setLanguage(language);

        reqEntry.setFirstName(request.getFirstName());
        reqEntry.setPasswordHash(request.getPasswordHash());

        // These are written only when non-null, so absent values add no key. The state's
        // nationalNumber goes out as verifyCode, internationalNumber as verifyToken and saveFlag
        // as step.
        if (state.getNationalNumber() != null) {
            reqEntry.setVerifyCode(state.getNationalNumber());
        }

        if (state.getInternationalNumber() != null) {
            reqEntry.setVerifyToken(state.getInternationalNumber());
        }

        if (state.getSaveFlag() != null) {
            reqEntry.setStep(state.getSaveFlag());
        }

        if (request.getDesiredError() != null) {
            reqEntry.setDesiredError(request.getDesiredError());
        }

        AppContainer app = AppContainer.getInstance();
        AuthSession session = app.getAuthSession();

        // A non-empty username is parsed as a URI and its last path segment is sent, so
        // "users/abc" gives "abc". Otherwise a non-empty token is sent as is, and with neither no
        // referred key is written.
        String userId = session.getUsername();

        if (!StringHelper.isNullOrEmpty(userId)) {
            Uri uri = Uri.parse(userId);
            reqEntry.setReferred(1, uri.getLastPathSegment());
        } else if (!StringHelper.isNullOrEmpty(session.getToken())) {
            reqEntry.setReferred(1, session.getToken());
        }

        CurrentSession.fetchProfileAsync(requestEntry, new EventAdapter() {
            @Override
            public void onStatus(AuthResponse response) {
                super.onStatus(response);

                // If the key no longer matches, the reply belongs to an older request: it leaves
                // the state alone but still reaches the listener.
                PhoneVerifier state = (PhoneVerifier) getState();

                if (state.matchesKey(key)) {
                    state.setInProgress(false);

                    if (response != null) {
                        app.verify.AuthResponse phoneInfo = response.getPhoneInfo();

                        // Only a reply with no top-level error and with phone info is inspected.
                        // For codes other than 33, a missing err (EMPTY2) becomes an EmptyAnswer
                        // error state, and any other error is added to the state. The method then
                        // calls notifySessionChanged and returns without calling the listener.
                        if (response.getError().isEmpty() && phoneInfo != null) {
                            VerificationError error = phoneInfo.getError();

                            switch (error.getCode()) {
                                // error code 33 is passed on to the listener
                                case 33:
                                    break;

                                default:
                                    if (error.equals(VerificationError.EMPTY2)) {
                                        state.setErrorState(PhoneNumberFormatter.ErrorKind.EmptyAnswer, null);
                                    } else {
                                        state.addResponse(error);
                                    }

                                    notifySessionChanged();
                                    return;
                            }
                        }
                    }
                }

                if (listener != null) {
                    listener.onResponse(response);
                }
            }
        });
    }

    /**
     * Returns an empty entry when there is no username. Otherwise it uses the URI's last path
     * segment with type 1, and a setter exception is logged with the entry left as filled so far.
     */
    private ProfileHashEntry buildProfile() {
        AppContainer app = AppContainer.getInstance();
        AuthSession session = app.getAuthSession();

        String userId = session.getUsername();

        ProfileHashEntry profile = new ProfileHashEntry();

        if (!StringHelper.isNullOrEmpty(userId)) {

            Uri uri = Uri.parse(userId);

            try {
                profile.setHashId(uri.getLastPathSegment());
                profile.setType(1);
            } catch (Exception ex) {
                LogHelper.error(ex);
            }
        }

        return profile;
    }

    @Override
    protected Uri.Builder buildRequestUri() {
        String url = sessionSource.getSession().getAccountUrl();
        return Uri.parse(url).buildUpon();
    }

    @Override
    protected void retryVerification() {
        if (listener != null) {
            listener.onTokenReceived(((PhoneVerifier) getState()).getRequestId());
        }
    }

    @Override
    protected void submitCode(String code) {
        PhoneVerifier state = (PhoneVerifier) getState();

        state.setPendingNumber(code);

        if (listener != null) {
            listener.onStepChanged(state.getPhone());
        }
    }

    @Override
    public void register(String passwordHash, String isoCode, int countryCode, String nationalPhone) {
        PhoneVerifier state = (PhoneVerifier) getState();

        if (state.isInProgress()) {
            throw new RuntimeException("Session is in progress right now");
        }

        clear();

        AuthRequestEntry reqEntry = new AuthRequestEntry();
        reqEntry.setPasswordHash(passwordHash);

        reqEntry.setLocTime(AppDateFormatter.formatTimestamp(Calendar.getInstance().getTime()));
        reqEntry.setCountryCode(countryCode);
        reqEntry.setIsoCode(isoCode);
        reqEntry.setPhone(PhoneVerifier.formatPhone(countryCode, nationalPhone));
        reqEntry.setLanguage(this.language);

        AccountRequest request = new AccountRequest(this.sessionSource);
        request.setPhoneInfo(reqEntry);

        CurrentSession.fetchProfileAsync(request, new EventAdapter() {
            @Override
            public void onStatus(AuthResponse response) {
                super.onStatus(response);

                if (listener != null) {
                    listener.onResponse(response);
                }
            }
        });
    }

    @Override
    public void sendPhoneCode(String nationalNumber) {
        PhoneVerifier state = (PhoneVerifier) getState();

        if (state.isInProgress()) {
            throw new RuntimeException("Session is in progress right now");
        }

        clear();

        AuthRequest request = new AuthRequest(sessionSource, AuthRequest.LoginMethod.Phone, nationalNumber);

        ProfileHashEntry referrer = buildProfile();

        if (!referrer.isEmpty()) {
            request.setReferred(referrer);
        }

        CurrentSession.sendPhotoRequestAsync(request, new EventAdapter() {
            @Override
            public void onMessage(UserIdentifierResponse message) {
                super.onMessage(message);

                if (listener != null) {
                    listener.onSuccess(message);
                }
            }
        });
    }

    @Override
    public synchronized void submit(LoginParams request) {
        PhoneVerifier state = (PhoneVerifier)getState();

        if (state.isInProgress()) {
            throw new RuntimeException("Session is in progress right now");
        }

        state.setCountryCode(request.getMarker());
        state.setPhoneCode(request.getCountryCode());
        state.setPhoneNumber(request.getVerifyCode());
        state.setSecondaryCountry(request.getPhone());
        state.setRequestId(request.getVerifyToken());
        state.setInternationalNumber(request.getReferenceId());
        state.setSaveFlag(request.getStep());

        // Set before sending so that a second submit throws. The reply callback clears it when the
        // keys match, and a synchronous failure clears it here before rethrowing.
        state.setInProgress(true);

        try {
            sendRequest(state, request);
        } catch (Exception ex) {
            state.setInProgress(false);
            throw ex;
        }
    }

    /**
     * Every callback has an empty body, so a subclass overrides only the ones it needs.
     */
    public abstract static class Listener {

        public void onSuccess(UserIdentifierResponse response) {

        }

        public void onResponse(AuthResponse response) {

        }

        public void onTokenReceived(String token) {

        }

        public void onStepChanged(String phoneNumber) {

        }
    }

}
