package com.prirovel.mobile.verification;

/**
 * A request that got no usable answer from a server: the connection, the URL or the SDK setup
 * failed. Callers report it as a connection failure of the stage.
 */
class ConnectionException extends Exception {

    ConnectionException() {
    }
}
