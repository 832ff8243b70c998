package com.prirovel.mobile.verification;

/**
 * The server could not be reached after all retries.
 */
final class ServiceException2 extends ConnectionException {

    ServiceException2() {
    }
}
