/*
 * Shared core of a phone-verification session: it owns one lazily created PhoneVerifier state,
 * runs an automatic voice-call verification through the library, listens for SMS codes and
 * announces changes as a local broadcast. signUp fills the state and starts the voice-call check,
 * whose outcome arrives in onVerificationResult and either triggers the subclass retry or records
 * an error code. onProgress, registered as the state's listener, starts an SMS retriever when
 * progress begins. Subclasses supply the request URI, the retry and the code submission.
 */
package app.verify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.rest.response.ErrorResponse;
import com.daltador.alive.help_classes.LogHelper;
import com.prirovel.mobile.verification.VoiceCallVerification;
import com.prirovel.mobile.verification.VerificationError;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.common.AppDateFormatter;
import callback.VerificationListener;

import java.util.Calendar;

public abstract class VerificationSessionBase implements LoginView, PhoneVerifier.ProgressListener, AutoVerificationListener.Callback2
{
    private PhoneVerifier session;

    private LocalBroadcastManager broadcasts;

    /**
     * Receives "code_received" broadcasts and passes a non-null "sms_code" extra on for handling.
     */
    private BroadcastReceiver smsReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (intent != null)
            {
                String code = intent.getStringExtra("sms_code");
                if (code != null)
                    forwardSmsCode(VerificationSessionBase.this, code);
            }
        }
    };

    /**
     * Current voice-call verification and its listener; null when none was started, and reset by
     * cancelVerification.
     */
    private VoiceCallVerification verification;

    private VerificationListener listener;

    private SmsRetrieverHelper smsRetriever;

    VerificationSessionBase()
    {
        broadcasts = LocalBroadcastManager.getInstance(ContextHelper.getContext());
        // Registration happens at construction, so SMS codes can arrive before any session starts.
        broadcasts.registerReceiver(smsReceiver, new IntentFilter("code_received"));
    }

    static void forwardSmsCode(VerificationSessionBase self, String code)
    {
        self.handleSmsCode(code);
    }

    private static void onAutoSuccess(Void sender)
    {
        // success
    }

    private static void onAutoFailure(Context context, Exception e)
    {
        ContextHelper.makeToastFromResource(context, R.string.try_again, Toast.LENGTH_SHORT).show();
    }

    private void handleSmsCode(String code)
    {
        PhoneVerifier state = (PhoneVerifier) getState();
        // Codes are ignored while a request is in flight.
        if (state.isInProgress())
            return;

        PhoneVerifier.VerificationStep level = state.getLevel();
        // A code is submitted only when the current step is Default and holds a response with code
        // 3 or 4; dismissProgress records code 3, which makes a later SMS code eligible.
        if (level.getType() == PhoneNumberFormatter.LevelKind.Default)
        {
            ErrorResponse response = level.getResponse();
            if (response != null)
            {
                int errorCode = response.getCode();
                if ((errorCode == 3) || (errorCode == 4))
                {
                    submitCode(code);
                }
            }
        }
    }

    @Override
    public void dismissProgress()
    {
        PhoneVerifier state = (PhoneVerifier) getState();
        if (state.isInProgress())
            throw new RuntimeException("Session is in progress right now");

        PhoneVerifier.VerificationMember member = state.getStatus();
        String payload = null;
        // The payload is read before loadMember, so it reflects the member as it was before
        // reloading.
        if ((member != null) && !member.isEmpty())
            payload = member.getLastDate();

        state.loadMember();
        state.addResponse(app.verify.VerificationError.errorWithPayload(3, "", payload));
        notifySessionChanged();
    }

    @Override
    public void onVerificationResult(boolean success, String marker, VerificationError error)
    {
        PhoneVerifier state = (PhoneVerifier) getState();
        // Results count only while the timer set by signUp is active and the marker matches the
        // current key, so stale callbacks are dropped.
        if (state.isTimerActive())
        {
            if (state.matchesKey(marker))
            {
                // The verification is torn down and the timer stopped first, so a second callback
                // from the same attempt is ignored.
                cancelVerification();
                state.setTimerActive(false);
                // Success hands over to the subclass retry, which announces its own change.
                if (success)
                    retryVerification();
                else
                {
                    // An error whose HTTP status is 401 maps to code 13; any other failure, including a null
                    // error, maps to code 2.
                    if ((error != null) && (error.httpStatusCode == 401))
                        state.addResponse(app.verify.VerificationError.error(13, ""));
                    else
                        state.addResponse(app.verify.VerificationError.error(2, ""));

                    notifySessionChanged();
                }
            }
        }
    }

    @Override
    public void onProgress(boolean inProgress)
    {
        // A false value does nothing; the retriever is created once and restarted on each true,
        // and its failure shows a "try again" toast.
        if (inProgress)
        {
            Context context = ContextHelper.getContext();
            if (smsRetriever == null)
                smsRetriever = new SmsRetrieverHelper(context);

            smsRetriever.startRetriever(
                    VerificationSessionBase::onAutoSuccess,
                    exc -> onAutoFailure(context, exc));
        }
    }

    @Override
    public void clear()
    {
        // Drops the state and detaches this object from it; the next getState creates a fresh
        // PhoneVerifier.
        cancelVerification();
        if (session != null)
        {
            session.setListener(null);
            session = null;
        }
    }

    protected void cancelVerification()
    {
        try
        {
            // Cancel errors are only logged; both fields are nulled in every case, so later calls
            // never reach the old verification.
            if ((verification != null) && verification.isRunning())
                verification.cancel();
        }
        catch (Exception e)
        {
            LogHelper.error(e);
        }

        verification = null;
        listener = null;
    }

    void notifySessionChanged()
    {
        broadcasts.sendBroadcast(new Intent("authPhone.sessionChanged"));
    }

    @Override
    public SessionState getState()
    {
        // Created on first use with the current date-time and this object as its progress
        // listener.
        if (session == null)
            session = new PhoneVerifier(AppDateFormatter.formatDateTime(Calendar.getInstance().getTime())).setListener(this);

        return session;
    }

    @Override
    public void signUp(String country, String country2, int phoneCode, String phone)
    {
        PhoneVerifier state = (PhoneVerifier) getState();
        // Unlike beginSession, this also refuses while the automatic-verification timer runs.
        if (state.isInProgress() || state.isTimerActive())
            throw new RuntimeException("Session is in progress right now");

        state.setSecondaryCountry(country);
        state.setCountryCode(country2);
        state.setPhoneCode(phoneCode);
        state.setPhoneNumber(phone);
        // National and international numbers from an earlier attempt are cleared, and the timer is
        // set before the key is read.
        state.setNationalNumber(null);
        state.setInternationalNumber(null);
        state.setTimerActive(true);

        String key = state.getKey();
        // When retryWithAuto is false, the attempt is reported as a failure with a null error,
        // which onVerificationResult turns into code 2 when the key matches.
        if (state.retryWithAuto())
        {
            Uri.Builder builder = buildRequestUri();

            builder.appendQueryParameter("phone", state.getFormattedNumber());
            builder.appendQueryParameter("marker", key);
            // country is added only when the secondary country is non-empty.
            if (!TextUtils.isEmpty(state.getSecondaryCountry()))
                builder.appendQueryParameter("country", state.getSecondaryCountry());

            // The listener's marker is the key read above, which lets onVerificationResult tie
            // results to this attempt.
            listener = new AutoVerificationListener(this, key);
            verification = new VoiceCallVerification(ContextHelper.getContext(), builder.build().toString(), listener, state.getRequestId());
            verification.setPhoneNumber(state.getFormattedNumber());
            try
            {
                verification.startAsync();
                notifySessionChanged();
            }
            catch (Exception e)
            {
                // If startAsync throws, the same failure path as the else branch runs before
                // logging.
                onVerificationResult(false, key, null);
                LogHelper.error(e);
            }
        }
        else
            onVerificationResult(false, key, null);
    }

    protected abstract Uri.Builder buildRequestUri();

    protected abstract void retryVerification();

    protected abstract void submitCode(String code);
}
