/*
 * Phone-verification session that talks to the profile API: it fills the shared PhoneVerifier
 * state, sends the phone details as an asynchronous profile-settings update and applies the reply
 * back to that state. beginSession is the common entry for starting, resuming and retrying; it
 * refuses to run while a request is in flight, stores the inputs, marks the state busy and sends.
 * Each request carries the state key, and its reply is applied only if the state still matches
 * that key. Each reply that is applied, and each retry, is announced through notifySessionChanged.
 */
package app.verify;

import android.net.Uri;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.rest.request.ProfileSettingsRequest;
import app.common.AppDateFormatter;
import app.listing.EventAdapter;
import app.response3.ProfileResponse;

import java.util.Calendar;

public class PhoneVerificationSession extends VerificationSessionBase implements LoginView, PhoneVerifier.ProgressListener, AutoVerificationListener.Callback2
{
    /**
     * Source of the API endpoints, session token, user id and language for every request.
     */
    private UserSessionContext user;

    public PhoneVerificationSession(UserSessionContext user)
    {
        this.user = user;
    }

    @Override
    protected Uri.Builder buildRequestUri()
    {
        // Base is the account URL with token and userId added; signUp in the base class then
        // appends phone, marker and an optional country.
        Uri.Builder result = Uri.parse(user.getApi().getSession().getAccountUrl())
                                .buildUpon();

        result.appendQueryParameter("token", user.getSessionToken());
        result.appendQueryParameter("userId", user.getUserId());
        return result;
    }

    @Override
    public void retryVerification()
    {
        PhoneVerifier state = (PhoneVerifier) getState();
        try
        {
            // Retry reuses the stored country, code and number with no save flag or code;
            // beginSession overwrites every field it is given, nulls included.
            beginSession(state.getSecondaryCountry(),
                         state.getCountryCode(),
                         state.getPhoneCode(),
                         state.getPhoneNumber(),
                         null,
                         null,
                         null,
                         state.getRequestId()
            );
        }
        catch (Exception e)
        {
            LogHelper.error(e);
            // Any failure, including beginSession's in-progress guard, becomes an error response
            // with code 2 instead of propagating; the change is announced either way.
            state.addResponse(VerificationError.error(
                    2,
                    ""));
        }
        notifySessionChanged();
    }

    @Override
    protected void submitCode(String code)
    {
        PhoneVerifier state = (PhoneVerifier) getState();
        // continueSession is given a null code here, so the typed code reaches the request only
        // through the state set on this line.
        state.setPendingNumber(code);
        try
        {
            // The busy flag is set before sending; the reply handler clears it, and the catch
            // clears it if sending throws.
            state.setInProgress(true);
            continueSession(state, null);
            notifySessionChanged();
        }
        catch (Exception e)
        {
            state.setInProgress(false);
            LogHelper.error(e);
        }
    }

    public synchronized void startNewSession(
            String secondaryCountry,
            String country,
            int phoneCode,
            String phoneNumber,
            Integer saveFlag,
            String requestId
    )
    {
        // Fresh start with a save flag and request id; the code and verification id stay null.
        beginSession(secondaryCountry,
                     country,
                     phoneCode,
                     phoneNumber,
                     saveFlag,
                     null,
                     requestId,
                     null
        );
    }

    private synchronized void beginSession(
            String secondaryCountry,
            String country,
            int phoneCode,
            String phoneNumber,
            Integer saveFlag,
            Integer code,
            String requestId,
            String verificationId
    )
    {
        PhoneVerifier state = (PhoneVerifier) getState();
        // A second start while a request is in flight throws rather than overwriting the state the
        // pending reply will read.
        if (state.isInProgress())
            throw new RuntimeException("Session is in progress right now");

        // Every field is overwritten, null included, so values from a previous attempt do not
        // carry into this one.
        state.setCountryCode(country);
        state.setPhoneCode(phoneCode);
        state.setPhoneNumber(phoneNumber);
        state.setSecondaryCountry(secondaryCountry);
        state.setNationalNumber(requestId);
        state.setInternationalNumber(verificationId);
        state.setSaveFlag(saveFlag);
        state.setInProgress(true);
        try
        {
            // If sending throws, the busy flag is cleared before rethrowing so later attempts are
            // not blocked by the guard above.
            continueSession(state, code);
        }
        catch (Exception e)
        {
            state.setInProgress(false);
            throw e;
        }
    }

    private void continueSession(PhoneVerifier state, Integer code)
    {
        // Request fields are read from state, not from beginSession's arguments, so the setters
        // there must run first.
        sendVerificationRequest(state.getKey(),
                                state.getSecondaryCountry(),
                                state.getPhoneCode(),
                                state.getFormattedNumber(),
                                state.getSaveFlag(),
                                code,
                                state.getNationalNumber(),
                                state.getInternationalNumber()
        );
    }

    /**
     * Goes on with the number the device reports, keeping the state as it is (no reset) and
     * leaving the verification type to the server.
     */
    public synchronized void resumeSession(String secondaryCountry, String country, Integer phoneCode, String phoneNumber)
    {
        // phoneCode is unboxed into beginSession's int parameter, so a null phoneCode throws a
        // NullPointerException before the guard.
        beginSession(secondaryCountry,
                     country,
                     phoneCode,
                     phoneNumber,
                     null,
                     null,
                     null,
                     null
        );
    }

    public void startSessionWithCode(int saveFlag, String secondaryCountry, String country, int phoneCode, String phoneNumber)
    {
        // Checks the busy flag itself so it throws before cancelVerification tears down a running
        // voice-call check; the saveFlag argument is sent as the request's code and no save flag
        // is set.
        PhoneVerifier state = (PhoneVerifier) getState();
        if (state.isInProgress())
            throw new RuntimeException("Session is in progress right now");

        cancelVerification();

        beginSession(secondaryCountry,
                     country,
                     phoneCode,
                     phoneNumber,
                     null,
                     saveFlag,
                     null,
                     null
        );
    }

    private void sendVerificationRequest(
            final String key,
            String secondaryCountry,
            int phoneCode,
            String phone,
            Integer saveFlag,
            Integer code,
            String requestId,
            String verificationId
    )
    {
        // Any running automatic verification is stopped and its listener dropped before each
        // request.
        cancelVerification();

        ProfileSettingsRequest rq = new ProfileSettingsRequest(user.getProfileApi());
        rq.getPhoneInfo().setTimestamp(AppDateFormatter.formatTimestamp(Calendar
                                                                                .getInstance()
                                                                                .getTime()));
        rq.getPhoneInfo().setPhoneCode(phoneCode);
        rq.getPhoneInfo().setCountry(secondaryCountry);
        rq.getPhoneInfo().setFormattedNumber(phone);
        rq.getPhoneInfo().setKey(key);
        rq.getPhoneInfo().setLanguage(LanguageUtils.getUserLanguage(user));

        // Optional fields are set only when non-null; otherwise the request keeps its own values.
        if (requestId != null)
            rq.getPhoneInfo().setNationalNumber(requestId);

        if (verificationId != null)
            rq.getPhoneInfo().setInternationalNumber(verificationId);

        if (saveFlag != null)
            rq.getPhoneInfo().setSaveFlag(saveFlag);

        if (code != null)
            rq.getPhoneInfo().setCode(code);

        CurrentSession.sendUpdateAsync(user, rq, new EventAdapter()
        {
            @Override
            public void onSignal(ProfileResponse resp)
            {
                super.onSignal(resp);
                // State is read again when the reply arrives, since clear may have replaced it in
                // the meantime.
                PhoneVerifier state = (PhoneVerifier) PhoneVerificationSession.this.getState();
                // The key captured at send time must still match; a reply to a superseded request
                // is ignored and does not clear the busy flag.
                if (state.matchesKey(key))
                {
                    state.setInProgress(false);
                    // A missing or failed response becomes a ResponseError state; otherwise the
                    // profile's error decides the outcome.
                    if ((resp == null) || !resp.isSuccessful())
                        state.setErrorState(PhoneNumberFormatter.ErrorKind.ResponseError, null);
                    else
                    {
                        VerificationError err = resp.getProfile().getError();
                        // An error equal to EMPTY2 becomes an EmptyAnswer state; any other is
                        // stored through addResponse.
                        if (err.equals(VerificationError.EMPTY2))
                            state.setErrorState(PhoneNumberFormatter.ErrorKind.EmptyAnswer, null);
                        else
                            state.addResponse(err);
                    }
                    PhoneVerificationSession.this.notifySessionChanged();
                }
            }
        });
    }
}
