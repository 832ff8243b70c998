/*
 * Runs one phone-number verification as an asynchronous pipeline and reports progress and outcome
 * to a VerificationListener through messages posted to messageHandler. startAsync validates inputs
 * on the caller's thread. A worker thread then fetches a JWT if none was supplied (stage 0),
 * requests a challenge (stage 1), computes a hash-cash answer and starts a SafetyNet attestation
 * (stage 2). The attestation callbacks continue on a new thread that calls the subclass's
 * requestVerification and deliverResult, and finalizeThread sends the final report (stage 3). The
 * running flag is shared by all these threads: cancel and sendError clear it, and each step
 * rechecks it so a cancelled run stops without reporting.
 */
package com.prirovel.mobile.verification;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.safetynet.SafetyNet;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import callback.VerificationListener;

/**
 * Subclasses supply the verification request, result delivery, permission check and the cancel and
 * reset hooks through the five abstract methods.
 */
public abstract class Verification {

    /**
     * Thrown by startAsync when no number was set and the device reports none; the catch at the
     * end of startAsync turns it into an Unknown error at stage -1.
     */
    public static class NoPhoneNumberException extends Exception {

        public NoPhoneNumberException(String message) {

            super(message);
        }
    }

    private static final String TAG = Verification.class.getSimpleName();

    protected VerificationListener callback;
    protected final Context context;
    protected DeviceInfo deviceInfo;
    protected CallbackHandler messageHandler;
    /**
     * Either supplied up front or fetched from jwtUrl in stage 0; its customerId, not the
     * customerId field, is sent with the challenge and finalize requests.
     */
    protected JsonWebToken jsonWebToken;
    protected String jwtUrl;

    /**
     * Passed to the logger and as the sessionId argument of requestVerification.
     */
    protected String customerId;
    /**
     * Server challenge from stage 1; its startId, challengeToken and numBits feed hash-cash
     * generation and the verification request.
     */
    protected VerificationStarter.StartResponse hashCashChallenge;
    /**
     * The hash-cash generator; cancel clears its active flag.
     */
    protected AppContext hashCashGenerator;
    protected Stopwatch hashCashTimer;
    protected long hashCashDuration;
    protected String hashCash;
    protected long safetyNetDuration;
    protected VerificationClient.InitiateResult verificationResult;
    protected long signalWaitTime;
    protected String phoneNumber;
    protected String transactionId;
    /**
     * Shared by the caller's thread and every worker thread; set true when the worker starts and
     * cleared by cancel, reset and sendError. Each step re-reads it and returns without reporting
     * once it is false.
     */
    protected Boolean running = false;
    protected Logger2 logger;
    protected String safetyNetToken = null;
    protected TelephonyManager telephonyManager;
    protected Stopwatch safetyNetTimer;
    protected long timeoutMs = 30000L;
    /**
     * Default endpoint; startAsync replaces it when the TS_BASE_URL preference holds a non-empty
     * value.
     */
    protected String baseUrl = "https://rest-mobile.example";
    /**
     * Continues the run once attestation finishes. Success stores the token and failure stores
     * null, and both then run the same steps, so verification proceeds even without a token.
     */
    private PlayServicesChecker.AttestationListener safetyNetCallback = new PlayServicesChecker.AttestationListener() {

        @Override
        public final void onSuccess(String token, long duration) {

            logger.debug(TAG, String.format(Locale.US, "safetyNetCallback.onSuccess() - duration: %d", duration));
            safetyNetToken = token;
            safetyNetDuration = duration;
            try {
                // The verification request is made on a new thread, so the callback returns
                // without waiting on the network.
                new Thread(new Runnable() {

                    @Override
                    public final void run() {

                        try {
                            if (!running) return;

                            verificationResult = fetchVerificationResult();
                            if (!running) return;

                            // Stage 2 is reported complete only after the server answers, and
                            // stage 3 is announced before deliverResult hands that answer to the
                            // subclass.
                            notifyStepComplete(2);
                            notifyStep(3);
                            deliverResult(verificationResult);
                        } catch (VerificationException e) {
                            // A cancelled run stays silent: errors are reported only while running
                            // is still true.
                            if (running) sendError(e.stage, e.error);
                        } catch (Exception e) {
                            logger.error(TAG, "", e);
                            if (running)
                                sendError(2, VerificationError.fromType(VerificationError.ErrorType.Unknown));
                        }

                    }
                }).start();
            } catch (Exception e) {
                // Reached only if the thread cannot be started; this path reports without checking
                // running.
                logger.error(TAG, "", e);
                sendError(2, VerificationError.fromType(VerificationError.ErrorType.Unknown));
            }

        }

        @Override
        public final void onFailure(String errorMessage, long duration) {

            logger.error(TAG, String.format(Locale.US, "safetyNetCallback.onError() - error: %s, duration: %d", errorMessage, duration));
            // A null token records that attestation produced nothing; apart from that, the run
            // continues exactly as in onSuccess.
            safetyNetToken = null;
            safetyNetDuration = duration;
            try {
                new Thread(new Runnable() {

                    @Override
                    public final void run() {

                        try {
                            if (!running) return;

                            verificationResult = fetchVerificationResult();
                            if (!running) return;

                            notifyStepComplete(2);
                            notifyStep(3);
                            deliverResult(verificationResult);
                        } catch (VerificationException e) {
                            if (running) sendError(e.stage, e.error);
                        } catch (Exception e) {
                            logger.error(TAG, "", e);
                            if (running)
                                sendError(2, VerificationError.fromType(VerificationError.ErrorType.Unknown));
                        }

                    }
                }).start();
            } catch (Exception e) {
                logger.error(TAG, "", e);
                sendError(2, VerificationError.fromType(VerificationError.ErrorType.Unknown));
            }

        }
    };
    /**
     * Final stage: sends device details and the verification id to the finalize endpoint, then
     * ends the run. Being one Thread object, it can run at most once per instance; a second
     * start() throws IllegalThreadStateException.
     */
    protected final Thread finalizeThread = new Thread(new Runnable() {

        @Override
        public final void run() {

            try {
                VerificationError error = null;

                try {
                    // A fresh DeviceInfo is built because reset may have set deviceInfo to null;
                    // signal_wait_time_ms is added to its map.
                    HashMap logData = new DeviceInfo(context, logger).toMap();
                    logData.put("signal_wait_time_ms", Long.toString(signalWaitTime));
                    // Returning here skips all reporting, so a cancel before the request ends the
                    // run without a callback.
                    if (!running) return;
                    FinalizeClient finalizeClient = new FinalizeClient(context, logger, baseUrl);
                    JSONObject response = finalizeClient.requestJson("POST", finalizeClient.baseUrl + "/v1/mobile/verification/finalize",
                            jsonWebToken.customerId, verificationResult.id, transactionId, logData);
                    new FinalizeClient.TimeoutResult(response.getBoolean("ok"));
                    // A response with ok set to false becomes MVServerBadResponse; a missing ok
                    // key makes getBoolean throw JSONException, which is mapped to the same type
                    // below.
                    if (!response.getBoolean("ok")) {
                        error = VerificationError.fromType(VerificationError.ErrorType.MVServerBadResponse);
                    }
                } catch (ApiException2 e) {
                    logger.warn(TAG, "$MSG17 ", e);
                    error = VerificationError.fromErrorCode(e.errorCode, e.status);
                } catch (JSONException e) {
                    logger.warn(TAG, "$MSG17 ", e);
                    error = VerificationError.fromTypeAndCause(VerificationError.ErrorType.MVServerBadResponse, e);
                } catch (ConnectionException e) {
                    logger.warn(TAG, "$MSG17 ", e);
                    error = VerificationError.fromType(VerificationError.ErrorType.MVServerConnectionFailed);
                }

                // Checked again after the request, so a cancel during it suppresses both the error
                // and the completion message.
                if (!running) return;
                if (error != null) {
                    // running is cleared before sendError, which resets again and posts the error
                    // for stage 3.
                    running = false;
                    sendError(3, error);
                } else {
                    // On success the order is stage 3 complete, then per-run state cleared, then
                    // the completion message, so isRunning already returns false when the listener
                    // hears of completion.
                    notifyStepComplete(3);
                    reset();
                    running = false;
                    notifyComplete();
                }
            } catch (Exception e) {
                logger.error(TAG, "", e);
                if (running)
                    sendError(3, VerificationError.fromType(VerificationError.ErrorType.Unknown));
            }

        }
    });

    /**
     * Requires at least one of url and token; an empty url passes here but is rejected later in
     * startAsync.
     */
    Verification(Context ctx, VerificationListener listener, JsonWebToken token, String url, String customerId) {

        if (url == null && token == null)
            throw new IllegalArgumentException("jwtUrl and jsonWebToken cannot both be null.");
        this.context = ctx;
        this.logger = new LogAdapter(customerId);
        telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        jsonWebToken = token;
        jwtUrl = url;
        callback = listener;
        this.customerId = customerId;
        hashCashGenerator = new AppContext(this.context);
        deviceInfo = new DeviceInfo(this.context, this.logger);
        messageHandler = new CallbackHandler(this.context, this.logger, listener);
        hashCashTimer = new Stopwatch();
        safetyNetTimer = new Stopwatch();
    }

    /**
     * Stage 0 fetches the token from jwtUrl. Connection errors become JWTServerConnectionFailed;
     * JSON and HTTP errors become JWTServerBadResponse, with the HTTP status kept for the latter.
     * Anything else becomes Unknown, and every case is reported at stage 0.
     */
    private JsonWebToken fetchJwt() throws VerificationException {

        try {
            // Get the JSON Web Token from the JWT server.
            JsonWebToken jsonWebToken = new TokenFetcher(context, logger).fetchToken(jwtUrl);

            if (jsonWebToken == null)
                throw new VerificationException(VerificationError.fromTypeAndMessage(VerificationError.ErrorType.JWTServerBadResponse, "Got bad JSON response from JWT server: " + jwtUrl), 0);

            return jsonWebToken;

        } catch (ConnectionException e) {
            logger.warn(TAG, "$MSG9 " + jwtUrl, e);
            throw new VerificationException(VerificationError.fromTypeAndMessage(VerificationError.ErrorType.JWTServerConnectionFailed, "Failed to connect to JWT server: " + jwtUrl), 0);
        } catch (JSONException e) {
            logger.warn(TAG, "$MSG10 " + jwtUrl, e);
            throw new VerificationException(VerificationError.fromTypeAndMessage(VerificationError.ErrorType.JWTServerBadResponse, "Got bad JSON response from JWT server: " + jwtUrl), 0);
        } catch (ApiException2 e) {
            logger.warn(TAG, "$MSG10 " + jwtUrl, e);
            throw new VerificationException(VerificationError.fromTypeAndStatus(VerificationError.ErrorType.JWTServerBadResponse, e.status, "Got bad HTTP response from JWT server: " + jwtUrl), 0);
        } catch (Exception e) {
            logger.error(TAG, "", e);
            throw new VerificationException(VerificationError.fromType(VerificationError.ErrorType.Unknown), 0);
        }

    }

    /**
     * Computes the hash-cash answer for the challenge and records the time taken in
     * hashCashDuration, which is later sent with the verification request. Any failure becomes
     * HashCashGenerationFailed at stage 2.
     */
    private String generateHashCash(String challengeToken, int cash) throws VerificationException {

        try {
            hashCashTimer.startTime = System.nanoTime();
            AppContext generator = hashCashGenerator;
            // The timestamp is 14 digits in GMT, from year down to seconds, so it does not depend
            // on the device's time zone or locale.
            DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            char[] randomChars = new char[16];
            Date date = new Date();
            Random random = new Random();
            // Builds a 16-character random string from AppContext.RANDOM_CHARS; the modulo maps
            // each value into the alphabet, e.g. 1000 with a 36-character alphabet picks index
            // 1000 % 36 = 28.
            for (int index = 0; index < 16; index++) {
                int value = Math.abs(random.nextInt());
                char[] alphabet = AppContext.RANDOM_CHARS;
                randomChars[index] = alphabet[value % alphabet.length];
            }
            // cash is the challenge's numBits, as passed in from startAsync.
            hashCash = generator.compute(cash, format.format(date), challengeToken, "1", new String(randomChars));
            hashCashDuration = hashCashTimer.elapsedMillis();
            logger.debug(TAG, "$MSG14 " + hashCashDuration);
            return hashCash;
        } catch (Exception e) {
            logger.warn(TAG, "$MSG15 ", e);
            throw new VerificationException(VerificationError.fromTypeAndCause(VerificationError.ErrorType.HashCashGenerationFailed, e), 2);
        }

    }

    /**
     * Stage 1 asks the server to start a verification for the token's customerId. JSON, API and
     * connection failures map to stage-1 errors, and API errors keep their server error code and
     * status.
     */
    private VerificationStarter.StartResponse fetchChallenge() throws VerificationException {

        try {
            return new VerificationStarter(context, logger, baseUrl).startVerification(jsonWebToken.customerId);
        } catch (JSONException e) {
            logger.warn(TAG, "$MSG11 ", e);
            throw new VerificationException(VerificationError.fromTypeAndCause(VerificationError.ErrorType.MVServerBadResponse, e), 1);
        } catch (ApiException2 e) {
            logger.warn(TAG, "$MSG12 ", e);
            throw new VerificationException(VerificationError.fromErrorCode(e.errorCode, e.status), 1);
        } catch (ConnectionException e) {
            logger.warn(TAG, "$MSG13 ", e);
            throw new VerificationException(VerificationError.fromType(VerificationError.ErrorType.MVServerConnectionFailed), 1);
        } catch (Exception e) {
            logger.warn(TAG, "", e);
            throw new VerificationException(VerificationError.fromType(VerificationError.ErrorType.Unknown), 1);
        }

    }

    /**
     * Receives the server's answer after stage 3 has been announced; finalizeThread later reads
     * the same result's id.
     */
    abstract protected void deliverResult(VerificationClient.InitiateResult r);

    /**
     * Checked first by startAsync; false reports MissingRequiredPermission at stage -1 and starts
     * no thread.
     */
    abstract protected boolean hasRequiredPermissions();

    /**
     * Called last by cancel, after running and the per-run state are cleared.
     */
    abstract protected void onCancel();

    /**
     * Called at the end of reset, after the base per-run fields are cleared.
     */
    abstract protected void onReset();

    /**
     * Called from fetchVerificationResult on the attestation callback's thread with the
     * challenge's startId, the phone number, the hash cash, customerId as sessionId and the
     * hash-cash duration in milliseconds.
     */
    abstract protected VerificationClient.InitiateResult requestVerification(JsonWebToken token, String startId, String phoneNumber, String hashCash, String sessionId, long hashCashDuration)
            throws StringStage, EmptyStage, ServiceException2, ClientException2, ApiException2, JSONException;

    /**
     * Strips an optional leading plus and any zeros right after it, then drops every remaining
     * space while keeping other characters. Example: "+0044 20 7946" gives "44207946". If the
     * input is null, empty, or only a plus and zeros, the exception is swallowed and the input is
     * returned unchanged.
     */
    static String normalizePhoneNumber(String phoneNumber) {

        try {
            int pos = 0;
            if (phoneNumber.charAt(pos) == '+') pos++;
            for (; phoneNumber.charAt(pos) == '0'; pos++) ;

            StringBuilder builder = new StringBuilder();
            while (pos < phoneNumber.length()) {
                char c = phoneNumber.charAt(pos);
                if (c != ' ') builder.append(c);
                pos++;
            }

            phoneNumber = builder.toString();
        } catch (Exception e) {
        }

        return phoneNumber;
    }

    /**
     * Stage 2 request: passes the collected state to requestVerification and maps its failures to
     * stage-2 errors, with JSON parse failures becoming MVServerBadResponse.
     */
    private VerificationClient.InitiateResult fetchVerificationResult() throws VerificationException {

        try {
            return requestVerification(jsonWebToken, hashCashChallenge.startId, phoneNumber, hashCash, customerId, hashCashDuration);
        } catch (ConnectionException e) {
            logger.warn(TAG, "$MSG16 ", e);
            throw new VerificationException(VerificationError.fromType(VerificationError.ErrorType.MVServerConnectionFailed), 2);
        } catch (ApiException2 e) {
            logger.warn(TAG, "$MSG16 ", e);
            throw new VerificationException(VerificationError.fromErrorCode(e.errorCode, e.status), 2);
        } catch (JSONException e) {
            logger.warn(TAG, "$MSG16 ", e);
            throw new VerificationException(VerificationError.fromTypeMessageAndCause(VerificationError.ErrorType.MVServerBadResponse, "Could not parse response from MobileVerification server", e), 2);
        } catch (Exception e) {
            logger.error(TAG, "", e);
            throw new VerificationException(VerificationError.fromType(VerificationError.ErrorType.Unknown), 2);
        }

    }

    /**
     * running is cleared first so worker threads stop at their next check and report nothing; then
     * the per-run state is cleared and the subclass hook runs.
     */
    public void cancel() {

        logger.debug(TAG, "$MSG7 ");
        running = false;
        hashCashGenerator.active = false;
        reset();
        onCancel();
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Called by cancel, by sendError and after a successful finalize, so a later startAsync begins
     * without leftovers from the previous run.
     */
    protected void reset() {

        running = false;

        // don't reset the JWT if we've retrieved directly from the developer's
        // application, only from JWT server requests
        if (jwtUrl != null) {
            jsonWebToken = null;
        }

        deviceInfo = null;
        hashCash = null;
        hashCashDuration = 0;
        verificationResult = null;
        safetyNetToken = null;
        safetyNetDuration = 0;
        signalWaitTime = 0;
        hashCashChallenge = null;
        transactionId = null;
        onReset();
    }

    public void setBaseUrl(String value) {
        baseUrl = value;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Validates on the caller's thread, then runs stages 0 to 2 on a new thread and returns at
     * once; results arrive through the listener. Throws IllegalStateException if a run is in
     * progress. Other problems found here, such as no phone number or no JWT source, are reported
     * as errors at stage -1 rather than thrown.
     */
    public void startAsync() {

        if (running)
            throw new IllegalStateException("");

        try {
            if (!hasRequiredPermissions()) {
                sendError(-1, VerificationError.fromType(VerificationError.ErrorType.MissingRequiredPermission));
                return;
            }

            // look up the device's phone number if none has been set
            if (phoneNumber == null) {
                PhoneInfo phoneInfo = new PhoneInfo(context);
                if (!phoneInfo.hasPhoneNumber()) {
                    logger.debug(TAG, "$MSG8 ");
                    throw new NoPhoneNumberException("");
                }
                phoneNumber = phoneInfo.getFullPhoneNumber();
            }

            // fail if developer did not supply JSON Web Token or
            // JSON Web Token URL
            if (jsonWebToken == null && (jwtUrl == null || jwtUrl.isEmpty()))
                throw new IllegalArgumentException("jwtUrl and jsonWebToken are both null or empty.");

            // override the default base url if a base url has been stored
            // in the shared preferences
            AppPreferences prefs = new AppPreferences(context);
            // Only a non-empty value replaces baseUrl, and because reset leaves baseUrl alone, the
            // override stays in place for later runs.
            String customBaseUrl = prefs.preferences.getString("TS_BASE_URL", null);
            if (!(customBaseUrl == null || customBaseUrl.isEmpty())) {
                setBaseUrl(customBaseUrl);
            }

            new Thread(new Runnable() {

                @Override
                public final void run() {

                    running = true;

                    try {
                        if (!running) return;

                        logger.debug(TAG, "#RUN_START");
                        // Recreated because reset sets deviceInfo to null after an earlier run.
                        if (deviceInfo == null) deviceInfo = new DeviceInfo(context, logger);
                        logger.debug(TAG, deviceInfo.toMap().toString());

                        // Stage 0 runs only when no token was supplied or a previous reset cleared
                        // a fetched one.
                        if (jsonWebToken == null) {
                            notifyStep(0);
                            jsonWebToken = fetchJwt();
                            if (!running) return;
                            notifyStepComplete(0);
                        }

                        notifyStep(1);
                        hashCashChallenge = fetchChallenge();
                        if (!running) return;
                        notifyStepComplete(1);

                        notifyStep(2);
                        // Stage 2 starts here and is marked complete only after the verification
                        // request in safetyNetCallback.
                        hashCash = generateHashCash(hashCashChallenge.challengeToken, hashCashChallenge.numBits);
                        if (!running) return;

                        PlayServicesChecker checker = new PlayServicesChecker(context, logger, safetyNetCallback);
                        String nonce = UUID.randomUUID().toString();
                        logger.debug(TAG, "performing Safety Net check");
                        // Without the Play Services or SafetyNet classes, failure is reported
                        // through the checker's listener with zero duration, and no attest call is
                        // made.
                        if (!PlayServicesChecker.isClassAvailable("com.google.android.gms.common.api.GoogleApiClient")) {
                            checker.listener.onFailure("Google Play Services not included.", 0L);
                            return;
                        }
                        if (!PlayServicesChecker.isClassAvailable("com.google.android.gms.safetynet.SafetyNet")) {
                            checker.listener.onFailure("SafetyNet not included.", 0L);
                            return;
                        }
                        checker.timer.startTime = System.nanoTime();
                        GoogleApiClient client = new GoogleApiClient.Builder(checker.context)
                                .addOnConnectionFailedListener(checker.new ConnectionFailedListener()).addApi(SafetyNet.API).build();
                        client.connect();
                        // A fresh random UUID serves as the attestation nonce; the result goes to
                        // a ResultCallback wrapping the checker, and this worker thread then ends.
                        SafetyNet.SafetyNetApi.attest(client, nonce.getBytes()).setResultCallback(new PlayServicesChecker.ResultCallback(checker));
                        return;
                    } catch (VerificationException e) {
                        if (running) sendError(e.stage, e.error);
                    } catch (Exception e) {
                        logger.error(TAG, "", e);
                        if (running)
                            sendError(2, VerificationError.fromType(VerificationError.ErrorType.Unknown));
                    }
                }

            }).start();

        } catch (Exception e) {
            // Exceptions from the checks above, including NoPhoneNumberException and the
            // missing-JWT IllegalArgumentException, land here and are reported as Unknown at stage
            // -1.
            logger.error(TAG, "Unknown error during startAsync()", e);
            sendError(-1, VerificationError.fromType(VerificationError.ErrorType.Unknown));
        }
    }

    /**
     * Clears the per-run state, then posts message 45 to messageHandler with the stage in arg1 and
     * the error as obj.
     */
    protected void sendError(int stage, VerificationError error) {

        reset();
        running = false;
        messageHandler.obtainMessage(45, stage, -1, error).sendToTarget();
    }

    protected void notifyStep(int step) {
        // Posts message 46 with the step in arg1. Like the other notifiers it only enqueues, so
        // the listener runs on messageHandler's thread.
        messageHandler.obtainMessage(46, step, -1).sendToTarget();
    }

    protected void notifyStepComplete(int step) {
        messageHandler.obtainMessage(44, step, -1).sendToTarget();
    }

    protected void notifyComplete() {
        messageHandler.obtainMessage(43).sendToTarget();
    }

    /**
     * The stages of a run as CallbackHandler logs them; the code is the stage number reported to
     * the listener.
     */
    enum Stage {
        /**
         * fromCode maps a reported number back to its stage, e.g. 2 gives VERIFY.
         */
        BEFORE_START(-1), FETCH_JWT(0), FETCH_CHALLENGE(1), VERIFY(2), FINALIZE(3);

        final int code;

        Stage(int code) {
            this.code = code;
        }

        /**
         * Does a linear search over the five constants; a code with no stage, such as 7, returns
         * null.
         */
        static Stage fromCode(int code) {
            for (Stage stage : values()) {
                if (stage.code == code) {
                    return stage;
                }
            }
            return null;
        }
    }

    /**
     * Carries the error and the stage that failed, so the catching thread can pass both to
     * sendError.
     */
    private final class VerificationException extends Exception {

        private VerificationError error;
        private int stage;

        VerificationException(VerificationError error, int stage) {
            this.error = error;
            this.stage = stage;
        }
    }
}
