package app.common;

import app.lookup.KeyResolver;

/**
 * Utility class for offloading lookup of arbitrary strings to identifiers
 */
public abstract class LookupDelegate {
    /**
     * Static and shared by every caller, so the last setDelegate call wins.
     */
    private static KeyResolver delegate;  // the lookup delegate

    /**
     * Sets the delegate for the lookup
     * @param delegate The delegate to use
     */
    public static void setDelegate(KeyResolver delegate) {
        LookupDelegate.delegate = delegate;
    }

    /**
     * Looks up an identifier given a string as input
     * @param key The string to transform
     * @return The identifier to translate to
     */
    public static int lookup(String key) {
        // setDelegate must have been called first, or this throws NullPointerException.
        return delegate.resolve(key);
    }
}
