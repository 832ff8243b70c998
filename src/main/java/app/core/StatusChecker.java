/*
 * Static check that an integer equals zero.
 */
package app.core;

public abstract class StatusChecker {
    public static boolean isZero(int value) { { return value == 0; } }
}
