/*
 * Four verification states, declared from None to NotVerifiedExtended.
 */
package com.daltador.alive.help_classes;

public enum VerificationStatus {
    None, Default, NotVerified, NotVerifiedExtended
}
