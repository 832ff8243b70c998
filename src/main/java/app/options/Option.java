/*
 * Options are identified by key text only: equals and hashCode ignore the default value and the
 * updater, so two options with the same key match as map keys. update passes the key's bytes, the
 * given value and the digest to the updater. The no-op updater used by ofKey and ofKeyValue adds
 * nothing to the digest.
 */
package app.options;

import com.bumptech.glide.load.Key;

import io.Preconditions;

import java.security.MessageDigest;

/**
 * A keyed option with a default value that can add itself to a message digest
 */
public final class Option {

    public interface Updater {

        void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
    }

    private static final Updater EMPTY_UPDATER =
        new Updater() {
            @Override
            public void update(
                byte[] keyBytes, Object value, MessageDigest messageDigest) {
                // Do nothing.
            }
        };

    private final String key;
    private final Object value;
    private final Updater updater;
    /**
     * Encoded once with Key.CHARSET and then cached. The field is volatile so other threads see
     * the array once it is set; a race only encodes the same key twice.
     */
    private volatile byte[] keyBytes;

    public static Option ofKey(String key) {
        // Has no default value, so Options.get returns null for this option until a value is put.
        return new Option(key, null /*value*/, emptyUpdater());
    }

    public static <T> Option ofKeyValue(String key, T value) {
        return new Option(key, value, emptyUpdater());
    }

    public static <T> Option of(String key, T value, Updater updater) {
        return new Option(key, value, updater);
    }

    private Option(String key, Object value, Updater updater) {
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }

    private static <T> Updater emptyUpdater() {
        return EMPTY_UPDATER;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option option = (Option) o;
            return key.equals(option.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    public void update(Object value, MessageDigest messageDigest) {
        updater.update(getKeyBytes(), value, messageDigest);
    }

    private byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }
}
