/*
 * Keeps typed client configuration objects, one per class, each parsed with Gson from JSON text
 * cached in the "ApolloConfig" SharedPreferences file and refreshed by a server request. The
 * singleton's constructor builds an entry for every registered class and loads its stored value
 * into the shared entries list and entryMap, keyed by the class's simple name. getConfig and
 * findByKey read from entryMap. fetchConfig asks the server for all default keys, and
 * applyResponse parses, stores and persists each returned value, then posts an ApolloSyncEvent on
 * the default EventBus. Until a fetch succeeds, reads see the values loaded from preferences or
 * default instances.
 */
package app.apollo;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltador.alive.apollo.entities.ClientConfig;
import com.daltador.alive.apollo.entities.ClientSwitch;
import com.daltador.alive.apollo.entities.NoviceGuide;
import com.daltador.alive.common.entities.event.ApolloSyncEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpRepo;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.daltador.alive.rest.request.RequestParams;

public class ApolloConfig {
    private static ApolloConfig instance;
    /**
     * Registered entries in load order. applyResponse walks only this list, so entries created
     * later by getConfig are never refreshed from the server.
     */
    private List entries;

    private final Gson gson = new Gson();
    /**
     * Maps a simple class name to its ConfigEntry. It holds the same entry objects as entries, so
     * an update made through either one is seen by both.
     */
    private final HashMap entryMap = new HashMap<>();

    /**
     * The simple names of these classes become config keys. A class in defaultTypes is loaded at
     * startup and also requested by fetchConfig. Without an accessible no-arg constructor, a
     * class's default fallback value stays null.
     */
    public abstract static class ConfigTypes {
        public static final Class[] emptyTypes = {};
        public static final Class[] defaultTypes = {
                NoviceGuide.class,
                ClientSwitch.class,
                ClientConfig.class
        };
    }

    /**
     * Creates the single instance lazily on first call. That first call also runs loadEntries,
     * which calls ContextHelper.getContext().
     */
    public static ApolloConfig getInstance() {
        if (instance == null) {
            instance = new ApolloConfig();
        }

        return instance;
    }

    private ApolloConfig() {
        loadEntries();
    }

    /**
     * Builds one entry per registered class, then fills each from its stored string. A missing key
     * passes the fallback string to updateFromJson, and ensureValue supplies a default instance
     * whenever parsing yields no value.
     */
    private void loadEntries() {
        entries = new ArrayList<>();
        Class[] emptyTypes = ConfigTypes.emptyTypes;
        for (Class clazz : emptyTypes) {
            ConfigEntry entry = new ConfigEntry(clazz.getSimpleName(), clazz);
            entries.add(entry);
        }
        Class[] defaultTypes = ConfigTypes.defaultTypes;
        for (Class clazz : defaultTypes) {
            ConfigEntry entry = new ConfigEntry(clazz.getSimpleName(), clazz);
            entries.add(entry);
        }
        SharedPreferences sp = ContextHelper.getContext().getSharedPreferences("ApolloConfig", Context.MODE_PRIVATE);
        // Runs after both lists are added, so every entry gets its stored value and a map slot. A
        // name that appears in both lists is replaced in the map by the later entry.
        for (ConfigEntry configEntry : (List<ConfigEntry>) entries) {
            String key = configEntry.getKey();
            configEntry.updateFromJson(sp.getString(key, ""), gson);
            entryMap.put(key, configEntry);
        }
    }

    /**
     * Looks up the entry by simple name and creates and maps an empty entry for an unknown class.
     * A null value is replaced by a fresh instance, so callers get a default object unless
     * instantiation fails.
     */
    public Object getConfig(Class clazz) {
        String simpleName = clazz.getSimpleName();
        ConfigEntry configEntry = (ConfigEntry) entryMap.get(simpleName);
        if (configEntry == null) {
            configEntry = new ConfigEntry(simpleName, clazz);
            entryMap.put(simpleName, configEntry);
        }

        if (configEntry.getValue() == null) {
            try {
                configEntry.setValue(clazz.newInstance());
            } catch (IllegalAccessException | InstantiationException e) {
                // Returns null when the class cannot be instantiated reflectively. The entry's
                // value stays null, so the next call tries again.
                return null;
            }
        }

        return configEntry.getValue();
    }

    /**
     * Unlike getConfig, this never creates an entry or a default. An unknown key, or an entry
     * without a value, gives null.
     */
    public Object findByKey(String key) {
        ConfigEntry configEntry = (ConfigEntry) entryMap.get(key);
        if (configEntry != null && configEntry.getValue() != null) {
            return configEntry.getValue();
        }
        return null;
    }

    /**
     * Requests all default keys as one comma-separated string, e.g.
     * "NoviceGuide,ClientSwitch,ClientConfig", and passes a successful JSON body to
     * handleResponse.
     */
    public void fetchConfig() {
        StringBuilder sb = new StringBuilder();
        int index = 0;
        while (index < ConfigTypes.defaultTypes.length) {
            Class clazz = ConfigTypes.defaultTypes[index];
            // A separator goes only between names, so the last name has no trailing comma.
            if (index < ConfigTypes.defaultTypes.length - 1) {
                sb.append(clazz.getSimpleName());
                sb.append(",");
            } else {
                sb.append(clazz.getSimpleName());
            }
            index++;
        }
        RequestParams params = new RequestBodyBuilder().put("keys", sb.toString()).build();
        // Runs the getApolloConfig call through HttpRepo with three handlers: one on subscribe,
        // one on success and one on error that only logs the message.
        HttpRepo.request(
                RetrofitNetwork.retrofitNewAPI.create(API.HomeApi.class).getApolloConfig(params),
                disposable -> trackDisposable(disposable),
                jsonObject -> {
                    this.handleResponse(jsonObject);
                },
                throwable -> logWebError(throwable)
        );
    }

    private static void trackDisposable(Disposable disposable) {
        // do nothing
    }

    private static void logWebError(Throwable e) {
        LogUtils.verbose("web error", e.getMessage());
    }

    private void handleResponse(JsonObject response) {
        if (response != null) {
            applyResponse(response);
        }
    }

    /**
     * Applies the update only when "ret" is 0 and "data" holds an object. Each registered key
     * found there is parsed into its entry and written back to preferences under the same key.
     */
    private void applyResponse(JsonObject response) {
        try {
            if (response.get("ret").getAsInt() == 0) {
                JsonElement data = response.get("data");
                if (data != null) {
                    JsonObject jsonObject = data.getAsJsonObject();
                    if (jsonObject != null) {
                        Context context = ContextHelper.getContext();
                        SharedPreferences.Editor edit = context.
                                getSharedPreferences("ApolloConfig", Context.MODE_PRIVATE)
                                .edit();
                        for (ConfigEntry entry: (List<ConfigEntry>) entries) {
                            String key = entry.getKey();
                            JsonElement rawValue = jsonObject.get(key);
                            if (rawValue != null) {
                                // getAsString expects each value to be a JSON string primitive,
                                // whose text is then parsed as the entry's type. Any other element
                                // throws and ends the whole update in the catch below.
                                String json = rawValue.getAsString();
                                entry.updateFromJson(json, gson);
                                entryMap.put(key, entry);
                                edit.putString(key, json);
                            }
                        }
                        // Writes all keys in one asynchronous commit. This line is reached only if
                        // no earlier step threw. If a step fails mid-loop, entries updated before
                        // it keep their new values in memory, but nothing is saved and no event is
                        // posted.
                        edit.apply();
                        // Posted after every successful update, even one that changed no key, so
                        // subscribers can re-read their configs.
                        EventBus.getDefault().post(new ApolloSyncEvent());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pairs a key and a target class with the last raw JSON and its parsed value. The value is the
     * object that getConfig and findByKey hand out.
     */
    static class ConfigEntry {
        private String rawValue;
        private final String key;
        private final Class type;
        private Object value;

        private ConfigEntry(String key, Class type) {
            this.key = key;
            this.type = type;
        }

        /**
         * Sets value to a no-arg instance of type, but only when value is null. If reflection
         * fails, value stays null.
         */
        private void ensureValue() {
            if (value == null) {
                try {
                    value = type.newInstance();
                } catch (IllegalAccessException | InstantiationException e) {
                    // do nothing
                }
            }
        }

        /**
         * Records the raw text and replaces value with the parsed result. A parse exception is
         * printed and leaves the previous value in place. ensureValue then supplies a default if
         * value ended up null.
         */
        public void updateFromJson(String value, Gson gson) {
            this.rawValue = value;

            try {
                this.value = gson.fromJson(value, type);
            } catch (Exception e) {
                e.printStackTrace();
            }

            ensureValue();
        }

        public Object getValue() {
            return this.value;
        }

        public String getKey() {
            return key;
        }

        public void setValue(Object newValue) {
            value = newValue;
        }
    }
}
