/*
 * Mutable holder pairing a failure flag with an ErrorResponse; the two are set independently, so
 * setting one never changes the other.
 */
package app.auth;

import com.daltador.alive.common.rest.response.ErrorResponse;

public class ErrorState {

    private boolean failed;
    private ErrorResponse error;

    public ErrorResponse getError() {
        return error;
    }
    public boolean isFailed() {
        return failed;
    }
    
    public void setError(ErrorResponse error) {
        this.error = error;
    }
    
    public void setFailed(boolean failed) {
        this.failed = failed;
    }
}
