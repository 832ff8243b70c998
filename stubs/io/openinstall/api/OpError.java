// Stand-in for the openinstall SDK (io.openinstall.api), an install-attribution service that no
// registry serves and that cannot be reached here: a plain stand-in. Without the service there is
// no attribution; a deep link itself is handed back as its wake-up data.
package io.openinstall.api;

public class OpError {
    public static final int NOT_INIT = -2;
    public static final int NO_DATA = -4;

    private final int errorCode;
    private final String errorMsg;

    public OpError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
