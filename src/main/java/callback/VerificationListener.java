package callback;

import com.prirovel.mobile.verification.VerificationError;

/**
 * Told how a phone verification goes: each stage as it starts, succeeds or fails, and the
 * verification's success at the end.
 */
public interface VerificationListener {

    void onStageStart(int stage);

    void onStageSuccess(int stage);

    void onStageFailure(int stage, VerificationError error);

    void onSuccess();
}
