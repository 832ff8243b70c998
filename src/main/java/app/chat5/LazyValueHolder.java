/*
 * Returns one fixed Integer, created on the first call and kept in a static field for later calls.
 */
package app.chat5;

public abstract class LazyValueHolder {
    private static Integer cachedValue;

    public static Integer getCachedValue() {
        if (cachedValue == null) {
            cachedValue = 97501;
        }
        return cachedValue;
    }
}
