package com.daltador.alive.common.serialization;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the entries that keep their data in a JSON object: subclasses read their members through
 * the opt* accessors and write them back with put; toJObject gives the object itself.
 */
public abstract class JsonEntry implements JsonHelper.IJson {

    /** Builds the items of a list from the objects of a JSON array (name is null there). */
    public interface IListCreator<T> {
        T newItem(String name, JSONObject json);

        List newList();
    }

    /** Builds a map from the members of a JSON object or the elements of an array. */
    public interface IMapCreator<K, V> {
        Map<K, V> newMap();

        void newEntry(Map<K, V> map, K key, JSONObject json);
    }

    /** Like IMapCreator, for members that hold arrays. */
    public interface IMapArrayCreator<K, V> {
        Map<K, V> newMap();

        void newEntry(Map<K, V> map, K key, JSONArray json);
    }

    /** Creates an instance from JSON text, or the default one when there is no text. */
    public interface IInstanceCreator {
        Object createDefault();

        Object create(String json) throws Exception;
    }

    private final JSONObject json;

    protected JsonEntry() {
        this(new JSONObject());
    }

    protected JsonEntry(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    /** Parses the text; text that is not a JSON object throws its JSONException unchecked. */
    protected JsonEntry(String text) {
        this(parse(text));
    }

    private static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            throw JsonEntry.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneakyThrow(Throwable e) throws E {
        throw (E) e;
    }

    public static String optString(String name, JsonEntry entry) {
        return entry == null ? null : entry.optString(name, (String) null);
    }

    @Override
    public JSONObject toJObject() {
        return json;
    }

    public boolean isEmpty() {
        return json.length() == 0;
    }

    public int size() {
        return json.length();
    }

    public boolean hasKey(String name) {
        return json.has(name) && !json.isNull(name);
    }

    public List<String> getKeys() {
        List<String> keys = new ArrayList<>();
        Iterator<String> it = json.keys();
        while (it.hasNext()) keys.add(it.next());
        return keys;
    }

    public Object opt(String name) {
        return json.opt(name);
    }

    public String optString(String name) {
        return optString(name, (String) null);
    }

    public String optString(String name, String fallback) {
        Object value = json.opt(name);
        if (value == null || value == JSONObject.NULL) return fallback;
        return value.toString();
    }

    /** Like optString, but never null: a missing member gives the empty string. */
    public String optStringSafe(String name) {
        return optStringSafe(name, "");
    }

    public String optStringSafe(String name, String fallback) {
        String value = optString(name, (String) null);
        return value != null ? value : fallback;
    }

    public int optInt(String name) {
        return json.optInt(name);
    }

    public int optInt(String name, int fallback) {
        return json.optInt(name, fallback);
    }

    public long optLong(String name) {
        return json.optLong(name);
    }

    public long optLong(String name, long fallback) {
        return json.optLong(name, fallback);
    }

    public double optDouble(String name) {
        return json.optDouble(name);
    }

    public float optFloat(String name, float fallback) {
        return (float) json.optDouble(name, fallback);
    }

    public boolean optBoolean(String name) {
        return json.optBoolean(name);
    }

    public boolean optBoolean(String name, boolean fallback) {
        return json.optBoolean(name, fallback);
    }

    public JSONObject optObject(String name) {
        return json.optJSONObject(name);
    }

    public JSONObject optJObject(String name) {
        return json.optJSONObject(name);
    }

    public JSONArray optArray(String name) {
        return json.optJSONArray(name);
    }

    public JSONArray optJArray(String name) {
        return json.optJSONArray(name);
    }

    /** Items of the array member, built by this entry's own list creator. */
    public List getFromArray(String name) {
        return getFromArray(name, createListCreator());
    }

    public List getFromArray(String name, IListCreator creator) {
        return JsonHelper.toList(optArray(name), creator);
    }

    /** The creator getFromArray(name) uses; entries that read lists of objects override it. */
    protected IListCreator createListCreator() {
        return new IListCreator<JSONObject>() {
            @Override
            public JSONObject newItem(String name, JSONObject json) {
                return json;
            }

            @Override
            public List newList() {
                return new ArrayList();
            }
        };
    }

    public JsonEntry put(String name, Object value) {
        try {
            if (value instanceof JsonHelper.IJson) value = ((JsonHelper.IJson) value).toJObject();
            else if (value instanceof List) value = new JSONArray((List) value);
            else if (value instanceof Map) value = new JSONObject((Map) value);
            json.put(name, value);
        } catch (JSONException ex) {
            throw new IllegalArgumentException(ex);
        }
        return this;
    }

    public JsonEntry put(String name, int value) {
        return put(name, (Object) value);
    }

    public JsonEntry put(String name, long value) {
        return put(name, (Object) value);
    }

    public JsonEntry put(String name, double value) {
        return put(name, (Object) value);
    }

    public JsonEntry put(String name, boolean value) {
        return put(name, (Object) value);
    }

    public Object remove(String name) {
        return json.remove(name);
    }

    /**
     * Puts every key of other into this entry (see copyFrom); a null entry changes nothing.
     */
    public void applyAll(JsonEntry other) {
        if (other != null) {
            copyFrom(other.toJObject());
        }
    }

    /**
     * Puts every key of source into this entry, replacing values under the same keys; keys that
     * source lacks stay as they are. A null source changes nothing.
     */
    protected void copyFrom(JSONObject source) {
        if (source == null) {
            return;
        }
        java.util.Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            put(key, source.opt(key));
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
