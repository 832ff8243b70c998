/*
 * Checked exception with no added members, so callers must catch or declare it.
 */
package com.daltador.alive.common.authorize;

public class EnvironmentException extends Exception {
}
