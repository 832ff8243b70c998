/*
 * Provides one lazily created shared instance, built under double-checked locking, that forwards
 * each preference change to the listener stored in its map for the changed key. The volatile
 * instance field means a thread that skips the lock still sees a fully constructed object, and the
 * lock makes sure only one instance is ever created.
 */
package app.chat3;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class PreferenceNotifier implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final Object LOCK = new Object();
    private static volatile PreferenceNotifier instance;
    private final Map listeners = new HashMap();

    public static PreferenceNotifier getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new PreferenceNotifier();
                }
            }
        }
        return instance;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The change goes on to the listener kept for its key, if there is one.
        SharedPreferences.OnSharedPreferenceChangeListener listener =
                (SharedPreferences.OnSharedPreferenceChangeListener) this.listeners.get(key);
        if (listener != null) {
            listener.onSharedPreferenceChanged(sharedPreferences, key);
        }
    }
}
