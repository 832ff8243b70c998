/*
 * Drives one call-based verification attempt. requestVerification posts to the voice initiate
 * endpoint, stores the expected caller id and time window and picks SST or VOICE mode;
 * deliverResult then registers the call listener and starts a timeout thread. The listener and
 * that thread meet on callLock: a ringing number holding the caller id plus a 5-character code is
 * hashed into transactionId, sets CALL_RECEIVED and wakes the thread, which then exits. Otherwise
 * the wait runs out and the thread finalizes as a timeout or unknown caller, reports StageTimeout
 * and resets.
 */
package com.prirovel.mobile.verification;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import callback.VerificationListener;

/**
 * Voice call verification: requests a call through the `/initiate` API (voice version),
 * waits for the expected caller id to call within the time window and then finalizes
 * through the `/finalize` API.
 */

public class VoiceCallVerification extends Verification {
    private static final String TAG = "a";
    /**
     * Monitor shared by the call listener, onCancel and the timeout thread; a notify on it wakes
     * the thread that waits up to timeoutMs.
     */
    private final Object callLock = new Object();
    private String expectedCallerId;
    /**
     * Moves to CALL_REQUESTED in requestVerification and to CALL_RECEIVED on a matched call;
     * onReset sets it back. It is read from the listener and the timeout thread without locking.
     */
    private CallState callState = CallState.CALL_NOT_REQUESTED;
    /**
     * Set by the SST finalize thread on failure; onHidden uses it to choose between reporting an
     * error and completing.
     */
    private VerificationError timeoutError = null;
    /**
     * Set when a call rings during the wait but its number lacks the expected caller id; makes the
     * timeout thread finalize through the unknown-caller endpoint.
     */
    private boolean unknownCaller = false;
    /**
     * Set once a matching call's code is accepted, so the listener can stop listening and cancel
     * the stage when that call leaves the ringing state.
     */
    private boolean callMatched = false;
    /**
     * Chosen per attempt in requestVerification; VOICE hands finalizing to finalizeThread, while
     * SST posts to the SST finalize endpoint directly.
     */
    private int mode = CallMode.VOICE;
    /**
     * Call-handling callbacks for the chosen mode; null until requestVerification runs.
     */
    private ProgressListener stage;
    private View overlayView;
    private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @SuppressWarnings({"MissingPermission"})
        @Override
        public void onCallStateChanged(int state, String callerId) {
            try {
                logger.debug(TAG, String.format(Locale.US,
                        "Incoming call with caller id \"%s\" and state \"%d\".", callerId, state));

                // Checked before running so the cleanup still happens after the attempt finished:
                // any state other than ringing after a match counts as that call ending.
                if (callMatched && state != TelephonyManager.CALL_STATE_RINGING) {
                    callMatched = false;
                    logger.debug(TAG, "$MSG43");
                    telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
                    stage.onCancel();
                    return;
                }

                if (!running) {
                    return;
                }
                // An off-hook state while waiting triggers the stage's error callback and ends
                // handling of this event.
                if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    stage.onError();
                    return;
                } else if (state == TelephonyManager.CALL_STATE_RINGING && callState == CallState.CALL_REQUESTED && callerId != null && callerId.contains(expectedCallerId)) {
                    // The raw caller id must contain the expected id; the code is then read from
                    // the normalized number.
                    String normalizedPhoneNumber = normalizePhoneNumber(callerId);
                    logger.debug(TAG, "$MSG44 " + callerId);
                    logger.debug(TAG, "$MSG45 " + normalizedPhoneNumber);
                    logger.debug(TAG, "$MSG46 " + expectedCallerId);
                    String code = extractCode(normalizedPhoneNumber, expectedCallerId);
                    // A matching id without a valid 5-character code after it is ignored, leaving
                    // the listener and the timeout thread running.
                    if (code == null) {
                        logger.debug(TAG, String.format("$MSG47 (%s, %s)", expectedCallerId, normalizedPhoneNumber));
                        return;
                    }
                    callMatched = true;
                    // Milliseconds from the initiate reply to this ring, sent later as
                    // signal_wait_time_ms.
                    signalWaitTime = safetyNetTimer.elapsedMillis();
                    logger.debug(TAG, "$MSG49 " + code);
                    Hasher hash = new Hasher(logger);
                    // Only the SHA-256 hex of the code is kept and sent as transactionId; the
                    // plain code is logged but not stored.
                    transactionId = hash.sha256Hex(code);
                    if (transactionId == null) {
                        // Let the timeout thread handle it
                        return;
                    }
                    stage.onFinish();
                    // The state is set before notify so the woken timeout thread sees
                    // CALL_RECEIVED and returns without reporting a timeout.
                    callState = CallState.CALL_RECEIVED;
                    synchronized (callLock) {
                        callLock.notify();
                    }

                    // Finalize call request with server API
                    new Thread(new Runnable() {

                        @Override
                        public void run() {

                            // VOICE mode delegates to finalizeThread; only SST continues below.
                            if (mode == CallMode.VOICE) {
                                new Thread(finalizeThread).start();
                                return;
                            }

                            if (!running) {
                                return;
                            }

                            assert transactionId != null;
                            VerificationError error = null;

                            try {

                                logger.debug(TAG, "$MSG56");
                                FinalizeClient client = new FinalizeClient(context, logger, baseUrl);
                                HashMap<String, String> postParams = new DeviceInfo(context, logger).toMap();
                                postParams.put("signal_wait_time_ms", Long.toString(signalWaitTime));
                                // SST finalize sends device info, the signal wait time and the
                                // hashed code as transactionId; ok=false in the reply maps to
                                // MVServerBadResponse.
                                JSONObject result = client.requestJson(
                                        "POST",
                                        client.baseUrl + "/v1/mobile/verification/finalize/voice/sst",
                                        jsonWebToken.customerId, verificationResult.id,
                                        transactionId, postParams);
                                new FinalizeClient.TimeoutResult(result.getBoolean("ok"));
                                if (!result.getBoolean("ok")) {
                                    error = VerificationError.fromType(VerificationError.ErrorType.MVServerBadResponse);
                                }

                            } catch (ApiException2 e) {
                                // API errors keep the server's error code and status, while JSON
                                // and connection failures map to fixed error types.
                                logger.warn(TAG, "$MSG57", e);
                                error = VerificationError.fromErrorCode(e.errorCode, e.status);
                            } catch (JSONException e) {
                                logger.warn(TAG, "$MSG59", e);
                                error = VerificationError.fromTypeAndCause(VerificationError.ErrorType.MVServerBadResponse, e);
                            } catch (ConnectionException e) {
                                logger.warn(TAG, "$MSG60", e);
                                error = VerificationError.fromType(VerificationError.ErrorType.MVServerConnectionFailed);
                            }

                            // On failure the stage's start callback runs and the error is left in
                            // timeoutError for onHidden to report; on success nothing is reported
                            // from here.
                            if (error != null) {
                                stage.onStart();
                                timeoutError = error;
                            }

                        }
                    }).start();

                } else if (state == TelephonyManager.CALL_STATE_RINGING && callState == CallState.CALL_REQUESTED && (callerId == null || !callerId.contains(expectedCallerId))) {
                    // Each non-matching ring during the wait overwrites signalWaitTime, so the
                    // time of the last such ring is what gets sent.
                    unknownCaller = true;
                    signalWaitTime = safetyNetTimer.elapsedMillis();
                }
            } catch (Exception e) {
                // Any exception is logged and only that event is dropped; the listener stays
                // registered.
                logger.error(TAG, "Error during onCallStateChanged", e);
            }
        }
    };
    private OverlayMuter.OverlayListener overlayListener = new OverlayMuter.OverlayListener() {
        @Override
        public void onShown() {

            logger.debug(TAG, "onOverlayDisplayed()");

        }

        @Override
        public void onHidden() {

            logger.debug(TAG, "onOverlayDismissed()");

            // Decides the final outcome once the overlay closes: a stored SST finalize error is
            // sent as a step 3 error, otherwise step 3 and the whole flow are marked complete;
            // either way the attempt is reset.
            if (timeoutError != null) {
                sendError(3, timeoutError);
            } else {
                notifyStepComplete(3);
                notifyComplete();
            }

            reset();

        }
    };
    private OverlayMuter overlay;
    /**
     * deliverResult wraps this Thread as a plain Runnable in a fresh Thread for each attempt.
     */
    final Thread timeoutThread = new Thread(new Runnable() {
        @Override
        public void run() {
            // Block until timeout or notification (e.g. call was received)
            try {
                synchronized (callLock) {
                    // Waits at most timeoutMs; a notify from a matched call or from onCancel ends
                    // the wait early. With timeoutMs of 0, Object.wait waits until notified.
                    callLock.wait(timeoutMs);
                }
                logger.debug(TAG, "$MSG54 " + callState.toString());
            } catch (Exception e) {
                logger.warn(TAG, "", e);
            }

            // Check if timeout happened, or call was received
            if (callState == CallState.CALL_RECEIVED || !running) {
                // A received call or a stopped attempt leaves the outcome to other code; only a
                // real timeout continues past here.
                return;
            }

            try {
                // Call listening stops first so a late ring cannot compete with the timeout
                // finalization.
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);

                stage.onStart();
                HashMap<String, String> postParams = new DeviceInfo(context, logger).toMap();
                postParams.put("signal_wait_time_ms", Long.toString(signalWaitTime));
                FinalizeClient client = new FinalizeClient(context, logger, baseUrl);

                // If some other number rang during the window, finalize through the unknown-caller
                // endpoint with no transactionId; otherwise as a plain timeout.
                if (unknownCaller) {
                    JSONObject result = client.requestJson(
                            "POST",
                            client.baseUrl + "/v1/mobile/verification/finalize/voice/unknown",
                            jsonWebToken.customerId, verificationResult.id,
                            null, postParams);
                    new FinalizeClient.TimeoutResult(result.getBoolean("ok"));
                } else {
                    client.finalizeTimeout(jsonWebToken.customerId, verificationResult.id, postParams);
                }

            } catch (Exception e) {
                logger.error(TAG, "", e);

            } finally {
                logger.debug(TAG, "$MSG55");
                // The finally block reports StageTimeout at step 3 and resets whether or not the
                // finalize request succeeded.
                VerificationError error = VerificationError.fromTypeAndMessage(VerificationError.ErrorType.StageTimeout, "Did not receive call within time window");
                sendError(3, error);
                reset();
            }

        }
    });

    public VoiceCallVerification(Context context, String dialingCode, VerificationListener handler, String sessionId) {
        super(context, handler, null, dialingCode, sessionId);
        overlay = new OverlayMuter(context, logger, overlayListener);
    }

    @Override
    protected VerificationClient.InitiateResult requestVerification(JsonWebToken jsonWebToken, String startId, String phoneNumber, String hashCash, String sessionId, long hashCashTime) throws StringStage, EmptyStage, ServiceException2, ClientException2, ApiException2, JSONException {

        VerificationClient client = new VerificationClient(context, logger, baseUrl);
        HashMap<String, String> postParams = deviceInfo.toMap();
        postParams.put("session_id", sessionId);
        postParams.put("hash_cash_time_ms", "" + hashCashTime);
        postParams.put("snet_jws", safetyNetToken);
        postParams.put("snet_time_ms", String.valueOf(safetyNetDuration));
        // True only when an overlay view exists and the overlay permission is granted.
        postParams.put("overlay_allowed", String.valueOf(overlayView != null && Permissions.hasOverlayPermission(context)));

        // Initiates auto voice verification; device info, session id, hash-cash time and the
        // SafetyNet token and duration go along as extra params.
        JSONObject result = client.startVerification("POST", client.baseUrl + "/v1/mobile/verification/initiate/voice/auto", jsonWebToken, startId, phoneNumber, hashCash, postParams);

        final VerificationClient.InitiateResult verificationEndpoint = new VerificationClient.InitiateResult(result.getString("initiate_id"), result.getInt("initiate_ttl_ms"), result.getString("caller_id"), result.getString("auto_verification_method"));

        // Starts the clock that signalWaitTime is measured from, right after the initiate reply.
        safetyNetTimer.startTime = System.nanoTime();
        callState = CallState.CALL_REQUESTED;
        // The result's hostName is the caller id an incoming number must contain, and its
        // initiateTtlMs sets the wait window.
        expectedCallerId = verificationEndpoint.hostName;
        timeoutMs = verificationEndpoint.initiateTtlMs;

        // Any method name containing "sst" selects SST mode with CallTerminator driving the
        // overlay; everything else falls back to VOICE with TelephonyCallControl.
        if (verificationEndpoint.basePath.contains("sst")) {
            mode = CallMode.SST;
            stage = new CallTerminator(context, logger, overlay);
        } else {
            mode = CallMode.VOICE;
            stage = new TelephonyCallControl(context, logger);
        }

        return verificationEndpoint;

    }

    @Override
    protected boolean hasRequiredPermissions() {
        // Needs only READ_PHONE_STATE, via hasAllPhonePermissions.
        return Permissions.hasAllPhonePermissions(context);
    }

    @Override
    protected void onCancel() {
        // Runs the stage's start callback if a stage exists, then notifies callLock so the timeout
        // thread stops waiting instead of running out the window.
        if (stage != null) {
            stage.onStart();
        }
        // Jump out of timeout window
        synchronized (callLock) {
            callLock.notify();
        }
    }

    @Override
    protected void deliverResult(VerificationClient.InitiateResult result) {

        // Listen for incoming calls and start the timeout window
        if (running) {
            // The timeout thread starts even when not running; it then returns at once after its
            // wait. timeoutThread is run on a new Thread for each attempt, so it can be started
            // again after a reset.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        new Thread(timeoutThread).start();

    }

    @Override
    protected void onReset() {

        // Returns each per-attempt call field to its declared starting value; stage and timeoutMs
        // keep their current values.
        expectedCallerId = null;
        callState = CallState.CALL_NOT_REQUESTED;
        timeoutError = null;
        unknownCaller = false;
        callMatched = false;
        mode = CallMode.VOICE;

    }

    /**
     * Returns the 5 characters after the last occurrence of expectedCallerId that still has 5
     * characters after it, or null. Example: phoneNumber "155501234567" with expectedCallerId
     * "1555" gives "01234"; an uppercase letter or fewer than 5 characters after the id gives
     * null.
     */
    final String extractCode(String phoneNumber, String expectedCallerId) {

        if (phoneNumber != null) {
            // 5 character code of digits and lowercase letters after the caller id
            String regex = String.format(Locale.US, "\\A(.*)(%s)([0-9a-z]{%s})(.*)\\z", expectedCallerId, 5);
            try {
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(phoneNumber);
                if (matcher.find()) {
                    return matcher.group(3);
                }
            } catch (Exception e) {
                // A pattern that fails to compile, for example because of regex characters in the
                // caller id, is logged and yields null.
                logger.error(TAG, "", e);
            }
        }
        return null;
    }

    @SuppressWarnings("PointlessBooleanExpression")
    private abstract static class CallMode {

        public static final int SST = 1;
        public static final int VOICE = 2;
        private static final int[] MODES = new int[]{SST, VOICE};

        protected CallMode() {
        }

    }

    /**
     * Progress of one attempt's call: nothing requested yet, waiting for the call, call matched.
     */
    private enum CallState {
        CALL_NOT_REQUESTED,
        CALL_REQUESTED,
        CALL_RECEIVED,
    }

}
