/*
 * Unchecked exception with no added members, so callers need not declare or catch it.
 */
package com.daltador.alive.common.authorize;

public class ProfileException extends RuntimeException {
}
