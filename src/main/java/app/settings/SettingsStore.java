package app.settings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide settings of the beauty SDK, keyed by name and shared across threads. SdkManager
 * clears them when it resets.
 */
public final class SettingsStore {
    public static final StoreHolder holder = new StoreHolder();

    /**
     * volatile for the double-checked creation in StoreHolder.
     */
    private static volatile SettingsStore instance;

    private final ConcurrentHashMap<String, Object> items = new ConcurrentHashMap<>();

    private SettingsStore() {
    }

    public Map<String, Object> getItems() {
        return items;
    }

    public void clearItems() {
        items.clear();
    }

    public static final class StoreHolder {
        private StoreHolder() {
        }

        public SettingsStore getInstance() {
            if (instance == null) {
                synchronized (this) {
                    if (instance == null) {
                        instance = new SettingsStore();
                    }
                }
            }
            return instance;
        }
    }
}
