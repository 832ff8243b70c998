/*
 * Turns the verification library's per-stage callbacks into a single result call on Callback2,
 * tagged with the marker given at construction. Stage starts and successes are only logged; each
 * stage failure reports false with the library error, and overall success reports true with a null
 * error. VerificationSessionBase compares the marker with the current state key to drop results
 * from a superseded attempt.
 */
package app.verify;

import com.daltador.alive.help_classes.LogHelper;
import com.prirovel.mobile.verification.VerificationError;

import callback.VerificationListener;
import app.verification.VerificationStages;

public class AutoVerificationListener implements VerificationListener
{
    private final String TAG = "AutoVerification";

    public interface Callback2
    {
        void onVerificationResult(boolean success, String marker, VerificationError error);
    }

    private final Callback2 listener;

    private final String marker;

    /**
     * Package-private; a null listener is rejected at once so the callbacks need no null check,
     * while the marker is stored as given, null included.
     */
    AutoVerificationListener(Callback2 listener, String marker)
    {
        if (listener == null)
        {
            throw new IllegalArgumentException(
                    "AutoVerificationListener -> listener can't be null");
        }

        this.listener = listener;
        this.marker = marker;
    }

    //
    //  Verification Listener Methods (callbacks)
    //

    @Override
    public void onStageStart(int stage)
    {
        String stageStr = VerificationStages.getName(stage);
        LogHelper.debug2(String.format("%s: onStageStart() %s", TAG, stageStr));
    }

    @Override
    public void onStageSuccess(int stage)
    {
        String stageStr = VerificationStages.getName(stage);
        LogHelper.debug2(String.format("%s: onStageSuccess() %s", TAG, stageStr));
    }

    @Override
    public void onStageFailure(int stage, VerificationError error)
    {
        String stageStr = VerificationStages.getName(stage);
        LogHelper.debug2(String.format("%s: onStageFailure() %s", TAG, stageStr));
        // The library error is passed through unchanged for the receiver to map to its own codes.
        listener.onVerificationResult(false, marker, error);
    }

    @Override
    public void onSuccess()
    {
        listener.onVerificationResult(true, marker, null);
    }
}
