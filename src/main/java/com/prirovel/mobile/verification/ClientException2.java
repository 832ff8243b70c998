package com.prirovel.mobile.verification;

/**
 * The secure connection could not be set up on this device (TLS, protocol or security error).
 */
final class ClientException2 extends ConnectionException {

    ClientException2() {
    }
}
