package com.daltador.alive.common.help_classes.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltador.alive.common.help_classes.IConvert;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A named store of settings (shared preferences) that the app's config classes extend: typed
 * get with a default, put, and lists kept as JSON arrays.
 */
public class BaseConfig {
    private final Context context;
    private final SharedPreferences preferences;

    public BaseConfig(Context context, String name) {
        this.context = context;
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public Context getContext() {
        return context;
    }

    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public String get(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean get(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int get(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long get(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    /** Removes every stored value, so each key reads its default again. */
    public void clear() {
        preferences.edit().clear().apply();
    }

    /** Stores the values as a JSON array of their texts. */
    public void putArray(String key, Collection values) {
        JSONArray array = new JSONArray();
        if (values != null) {
            for (Object value : values) array.put(value == null ? null : String.valueOf(value));
        }
        put(key, array.toString());
    }

    /** The values stored by putArray, each passed through the converter; empty when none. */
    public List getArray(String key, IConvert converter) {
        List list = new ArrayList();
        String text = get(key, (String) null);
        if (text == null || text.isEmpty()) return list;
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                Object value = array.isNull(i) ? null : array.optString(i);
                list.add(converter == null ? value : converter.convert(value));
            }
        } catch (JSONException ignored) {
        }
        return list;
    }
}
