package com.prirovel.mobile.verification;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.safetynet.SafetyNetApi;

/**
 * Runs the SafetyNet attestation of the device and tells the listener the JWS token, or why there
 * is none, together with the time it took (timer is started by the caller).
 */
final class PlayServicesChecker {

    private static final String TAG = "PlayServicesChecker";

    interface AttestationListener {
        void onSuccess(String token, long duration);

        void onFailure(String errorMessage, long duration);
    }

    final Context context;
    final Logger2 logger;
    final AttestationListener listener;
    final Stopwatch timer = new Stopwatch();

    PlayServicesChecker(Context context, Logger2 logger, AttestationListener listener) {
        this.context = context;
        this.logger = logger;
        this.listener = listener;
    }

    /**
     * True when the class is on the class path, so an app built without Play Services skips the
     * attestation.
     */
    static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * The connection to Play Services failed: the attestation ends without a token.
     */
    final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
        @Override
        public void onConnectionFailed(@NonNull ConnectionResult result) {
            logger.debug(TAG, "connection failed: " + result);
            listener.onFailure("Google Play Services connection failed: " + result.getErrorCode(),
                    timer.elapsedMillis());
        }
    }

    /**
     * Hands the attestation result to the listener of the checker.
     */
    static final class ResultCallback implements com.google.android.gms.common.api.ResultCallback<Result> {
        private final PlayServicesChecker checker;

        ResultCallback(PlayServicesChecker checker) {
            this.checker = checker;
        }

        @Override
        public void onResult(@NonNull Result result) {
            long duration = checker.timer.elapsedMillis();
            // attest() delivers SafetyNetApi's attestation result, which holds the JWS.
            if (result.getStatus().isSuccess() && result instanceof SafetyNetApi.zza) {
                String jws = ((SafetyNetApi.zza) result).getJwsResult();
                if (jws != null) {
                    checker.listener.onSuccess(jws, duration);
                    return;
                }
            }
            checker.listener.onFailure("SafetyNet attestation failed: " + result.getStatus(), duration);
        }
    }
}
