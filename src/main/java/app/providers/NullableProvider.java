/*
 * Declares a provider interface with one shared Companion object whose provide method returns null
 * on every call.
 */
package app.providers;

public interface NullableProvider {
    public static final NullProvider Companion = NullProvider.INSTANCE;

    public static final class NullProvider {
        static final NullProvider INSTANCE = new NullProvider();

        private NullProvider() {
        }

        public final NullableProvider provide() {
            return null;
        }
    }
}
