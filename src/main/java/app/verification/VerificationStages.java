package app.verification;

/**
 * Names of the stages that a phone verification reports: 0 fetch JWT, 1 fetch challenge, 2 the
 * verification request, 3 finalize; -1 marks a failure before any stage started.
 */
public final class VerificationStages {

    private VerificationStages() {
    }

    public static String getName(int stage) {
        switch (stage) {
            case -1:
                return "BEFORE_START";
            case 0:
                return "FETCH_JWT";
            case 1:
                return "FETCH_CHALLENGE";
            case 2:
                return "VERIFICATION_REQUEST";
            case 3:
                return "FINALIZE";
            default:
                return "STAGE_" + stage;
        }
    }
}
