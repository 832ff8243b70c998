/*
 * Wraps a JSONObject, built either by parsing text or from an object passed in. Reads return
 * defaults instead of throwing, writes discard their errors, iteration walks the keys, and a deep
 * copy is made by serializing and parsing back. Parse failures are logged and give an empty
 * object, so callers never get an exception from bad text.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.LogHelper;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The {@link JSONObject} modeler.
 */
class JsonWrapper implements Iterable {
    // The json attributes.
    private final JSONObject json;

    JsonWrapper(String jsonString) {
        this(parseJson(jsonString));
    }

    /**
     * Empty text gives an empty object without logging; malformed text is logged and also gives an
     * empty object, so construction from a string never fails.
     */
    private static JSONObject parseJson(String json) {
        if (StringHelper.isEmpty(json)) {
            return new JSONObject();
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
        } catch (Exception e) {
            LogHelper.error(e);
            jsonObject = new JSONObject();
        }
        return jsonObject;
    }

    /**
     * Copies by round-tripping through toString, so nested objects and arrays in the copy are
     * separate from the wrapped ones; if parsing back fails, the result is an empty object.
     */
    JSONObject copyJson() {
        JSONObject copy;
        try {
            copy = new JSONObject(toString());
        } catch (Exception e) {
            LogHelper.error(e);
            copy = new JSONObject();
        }
        return copy;
    }

    JSONObject getJson() {
        return json;
    }

    protected Object opt(String key) {
        return json.opt(key);
    }

    protected JSONArray optArray(String key) {
        return json.optJSONArray(key);
    }

    protected int optInt(String key, int defaultValue) {
        return json.optInt(key, defaultValue);
    }

    protected JSONObject optObject(String key) {
        return json.optJSONObject(key);
    }

    protected String optString(String key) {
        return json.optString(key);
    }

    protected String optStringOr(String key, String defaultValue) {
        return json.optString(key, defaultValue);
    }

    @Override
    public Iterator iterator() {
        return json.keys();
    }

    /**
     * Any exception from put is swallowed without logging, so a rejected write simply leaves the
     * object as it was.
     */
    protected void putInt(String key, int value) {
        try {
            json.put(key, value);
        } catch (Exception ignored) {
        }
    }

    protected void putValue(String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final String toString() {
        // The wrapped object is null only when the JSONObject constructor was given null; it then
        // prints as an empty object rather than throwing.
        JSONObject object = json;
        if (object == null) {
            object = new JSONObject();
        }
        return object.toString();
    }

    /**
     * Keeps the given object itself, so later changes through the wrapper are seen by whoever else
     * holds it.
     */
    JsonWrapper(JSONObject json) {
        this.json = json;
    }
}
