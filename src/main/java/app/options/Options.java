/*
 * Glide cache key made of option-to-value pairs, where get falls back to an option's own default
 * when no value was put. updateDiskCacheKey hands every stored pair to its option's updater,
 * following the map's index order.
 */
package app.options;

import com.bumptech.glide.load.Key;

import io.HashCachingMap;

import java.security.MessageDigest;

/**
 * A set of {@link Option Options} to be applied
 */
public final class Options implements Key {

    private final androidx.collection.ArrayMap<Option, Object> values = new HashCachingMap();

    private static void updateEntry(
        Option option, Object value, MessageDigest digest) {
        option.update(value, digest);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option option = values.keyAt(i);
            Object value = values.valueAt(i);

            updateEntry(option, value, messageDigest);
        }
    }

    public Object get(Option option) {
        // Checks containsKey rather than a null result, so an explicitly stored null stays null
        // instead of falling back to the default.
        return values.containsKey(option) ? values.get(option) : option.getValue();
    }

    public void putAll(Options options) {
        values.putAll((androidx.collection.SimpleArrayMap<Option, Object>) options.values);
    }

    public Options put(Option option, Object value) {
        // Returns this so puts can be chained. A second put for an equal key replaces the value.
        values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
