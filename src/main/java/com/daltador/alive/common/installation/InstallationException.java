/*
 * An IOException that carries an EErrorCause, so code that catches I/O failures can read which
 * install error happened; no message is set.
 */
package com.daltador.alive.common.installation;

import java.io.IOException;

public class InstallationException extends IOException {

    private final EErrorCause errorCause;

    public InstallationException(EErrorCause errorCause) {
        this.errorCause = errorCause;
    }

    public EErrorCause getErrorCause() {
        return errorCause;
    }
}
