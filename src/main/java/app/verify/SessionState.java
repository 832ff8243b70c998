/*
 * Exposes a verification session's progress, timing, step, outcome and identifiers, plus reset.
 * PhoneLoginPresenter casts its instance to PhoneVerifier.
 */
package app.verify;

public interface SessionState {
    boolean isInProgress();

    long getExpiry();

    PhoneVerifier.StepError getOutcome();

    long getStartTime();

    boolean isFinished();

    PhoneVerifier.VerificationStep getLevel();

    void reset();

    String getPhone();

    String getToken();

    PhoneVerifier.VerificationMember getStatus();

    boolean isAllowed(String eventMarker);
}
