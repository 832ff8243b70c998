/*
 * Static helpers convert between org.json values and Java arrays, lists and maps, and write
 * optional fields into a JSONObject. Readers take a JSONArray or JSONObject that may be null and
 * pass each element or key to a caller-supplied creator or function, which decides what to build.
 * Writers go the other way through the IJson interface. Most readers turn null input into an empty
 * result, but firstResult returns null, and toMap and toUnkeyedMap return null for a null or empty
 * array.
 */
package com.daltador.alive.common.serialization;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.log.LogWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {
    /**
     * Serialized form of an empty object, the text {}.
     */
    public final static String emptyJson = new JSONObject().toString();

    /**
     * Models that can write themselves as a JSONObject implement this; toJsonArrayOf, toJsonArray
     * and mapToJsonObject depend on it.
     */
    public interface IJson {
        JSONObject toJObject() throws JSONException;
    }

    /**
     * Scans in index order and skips elements that are not objects, returning the first non-null
     * result of func. For example, if element 2 is the first to yield a value, elements from 3 on
     * are never passed to func. A null array, or no call yielding a value, gives null.
     */
    public static <R> R firstResult(JSONArray jarr, Functions.IF1<R, JSONObject> func) {
        if (jarr != null) {
            int length = jarr.length();
            for (int i = 0; i < length; ++i) {
                JSONObject json = jarr.optJSONObject(i);
                if (json != null) {
                    R res = func.call(json);
                    if (res != null) return res;
                }
            }
        }
        return null;
    }

    /**
     * Elements that are not numbers come back as optInt's default 0, so the result keeps the
     * array's length; a null array gives a zero-length array.
     */
    public static int[] toIntArray(JSONArray jarr) {
        int[] vec;
        if (jarr != null) {
            int length = jarr.length();
            vec = new int[length];
            for (int i = 0; i < length; ++i) vec[i] = jarr.optInt(i);
        } else vec = new int[0];
        return vec;
    }

    /**
     * Non-string elements are converted to text by optString, so no slot is left null; a null
     * array gives a zero-length array.
     */
    public static String[] toStringArray(JSONArray jarr) {
        String[] vec;
        if (jarr != null) {
            int length = jarr.length();
            vec = new String[length];
            for (int i = 0; i < length; ++i) vec[i] = jarr.optString(i);
        } else vec = new String[0];
        return vec;
    }

    /**
     * The list comes from func even for a null array, so callers get func's list type. Non-object
     * elements and items for which func returns null are dropped. Items get a null key because
     * array entries have no name.
     */
    public static List toList(JSONArray jarr, JsonEntry.IListCreator func) {
        List list = func.newList();
        if (jarr != null) {
            int length = jarr.length();
            for (int i = 0; i < length; ++i) {
                JSONObject json = jarr.optJSONObject(i);
                if (json != null) {
                    Object entry = func.newItem(null, json);
                    if (entry != null) list.add(entry);
                }
            }
        }
        return list;
    }

    /**
     * Like toList, but walks the object's keys and passes each key with its value, so the item can
     * record its name. Values that are not objects are skipped, and order follows the JSONObject's
     * key iterator.
     */
    public static List listFromKeys(JSONObject json, JsonEntry.IListCreator func) {
        List list = func.newList();
        if (json != null) {
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                JSONObject item = json.optJSONObject(key);
                if (item != null) {
                    Object entry = func.newItem(key, item);
                    if (entry != null) list.add(entry);
                }
            }
        }
        return list;
    }

    /**
     * Each element goes through optString, so non-string values are added in their text form.
     */
    public static List toStringList(JSONArray jarr) {
        List list = new ArrayList<>();
        if (jarr != null) {
            int length = jarr.length();
            for (int i = 0; i < length; ++i) {
                String json = jarr.optString(i);
                if (json != null) list.add(json);
            }
        }
        return list;
    }

    /**
     * Unlike toList, this returns null rather than an empty map for a null or empty array. Each
     * element must be an object, or getJSONObject throws JSONException and the partly filled map
     * is abandoned. newEntry gets the map, the index and the element, and its return value is
     * ignored.
     */
    public static Map toMap(JSONArray jarr, JsonEntry.IMapCreator func) throws JSONException {
        if (jarr != null) {
            int length = jarr.length();
            if (length > 0) {
                Map map = func.newMap();
                for (int i = 0; i < length; ++i) func.newEntry(map, i, jarr.getJSONObject(i));
                return map;
            }
        }
        return null;
    }

    /**
     * Each value is stored as text through optString, so numbers or nested objects become their
     * string form; a null object gives an empty HashMap.
     */
    public static Map toStringMap(JSONObject json) {
        Map map = new HashMap();
        if (json != null) {
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                map.put(key, json.optString(key));
            }
        }
        return map;
    }

    /**
     * Every key reaches func, even when its value is not an object, in which case optJSONObject
     * hands func null. A null object still yields func's empty map.
     */
    public static Map toEntryMap(JSONObject json, JsonEntry.IMapCreator func) {
        if (json != null) {
            Iterator i = json.keys();
            Map map = func.newMap();
            while (i.hasNext()) {
                String key = (String) i.next();
                func.newEntry(map, key, json.optJSONObject(key));
            }
            return map;
        }
        return func.newMap();
    }

    /**
     * Follows the same walk as toEntryMap but pulls arrays; a key whose value is not an array
     * reaches func with null.
     */
    public static Map toArrayMap(JSONObject json, JsonEntry.IMapArrayCreator func) {
        if (json != null) {
            Iterator i = json.keys();
            Map map = func.newMap();
            while (i.hasNext()) {
                String key = (String) i.next();
                func.newEntry(map, key, json.optJSONArray(key));
            }
            return map;
        }
        return func.newMap();
    }

    /**
     * Values that are not numbers are stored as optInt's default 0 rather than being skipped.
     */
    public static Map toIntMap(JSONObject json) {
        Map map = new HashMap();
        if (json != null) {
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                map.put(key, json.optInt(key));
            }
        }
        return map;
    }

    /**
     * Behaves like toMap, including the null result for empty input, but every element is passed
     * with the empty string as its key, so func cannot use the key to tell entries apart.
     */
    public static Map toUnkeyedMap(JSONArray jarr, JsonEntry.IMapCreator func) throws JSONException {
        if (jarr != null) {
            int length = jarr.length();
            if (length > 0) {
                Map map = func.newMap();
                for (int i = 0; i < length; ++i) func.newEntry(map, "", jarr.getJSONObject(i));
                return map;
            }
        }
        return null;
    }

    /**
     * Unlike firstResult, this keeps going and returns every non-null result in array order; a
     * null array gives an empty list.
     */
    public static <R> List<R> collectNonNull(JSONArray jarr, Functions.IF1<R, JSONObject> func) {
        List<R> vec = new ArrayList<>();
        if (jarr != null) {
            int length = jarr.length();
            for (int i = 0; i < length; ++i) {
                JSONObject ij = jarr.optJSONObject(i);
                if (ij != null) {
                    R result = func.call(ij);
                    if (result != null) vec.add(result);
                }
            }
        }
        return vec;
    }

    /**
     * Empty or null text gives func's default. Any exception from create is logged and
     * also gives the default, so this method never throws for bad input.
     */
    public static Object createOrDefault(String json, JsonEntry.IInstanceCreator func) {
        Object result = null;
        if (TextUtils.isEmpty(json)) result = func.createDefault();
        else try {
                result = func.create(json);
            } catch (Exception ex) {
                LogWriter.logError(ex);
                result = func.createDefault();
            }
        return result;
    }

    /**
     * A null entry leaves the field absent rather than writing JSON null.
     */
    public static void putEntry(JSONObject json, String name, JsonEntry o) throws JSONException {
        if (o != null) json.put(name, o.toJObject());
    }

    public static void putInteger(JSONObject json, String name, Integer i) throws JSONException {
        if (i != null) json.put(name, i);
    }

    /**
     * Text that StringHelper treats as empty is skipped, so a blank field is omitted rather than
     * stored.
     */
    public static void putString(JSONObject json, String name, String text) throws JSONException {
        if (!StringHelper.isEmpty(text)) json.put(name, text);
    }

    /**
     * jarr must not be null because its length is read first; an empty array is not written.
     */
    public static void putArray(JSONObject json, String name, JSONArray jarr) throws JSONException {
        if (jarr.length() > 0) json.put(name, jarr);
    }

    /**
     * If toJObject throws, the error is logged and an empty array is returned instead of a
     * one-element one.
     */
    public static JSONArray toJsonArrayOf(IJson item) {
        JSONArray jarr = new JSONArray();
        try {
            jarr.put(item.toJObject());
        } catch (Exception ex) {
            LogWriter.logError(ex);
        }
        return jarr;
    }

    public static JSONArray stringToJsonArray(String text) {
        return new JSONArray().put(text);
    }

    /**
     * Each element must implement IJson. The first failure, either a failed cast or an exception
     * from toJObject, is logged and stops the loop, so the result holds only the elements written
     * before it. For example, if the third value throws, the array has two entries.
     */
    public static JSONArray toJsonArray(Collection values) {
        JSONArray jarr = new JSONArray();
        try {
            Iterator it = values.iterator();
            while (it.hasNext()) {
                IJson value = (IJson) it.next();
                jarr.put(value.toJObject());
            }
        } catch (Exception ex) {
            LogWriter.logError(ex);
        }
        return jarr;
    }

    /**
     * Elements are cast to String while iterating, so any other element type throws
     * ClassCastException.
     */
    public static JSONArray stringListToJsonArray(List values) {
        JSONArray jarr = new JSONArray();
        for (String p : (List<String>) values) jarr.put(p);
        return jarr;
    }

    /**
     * Keys must be Strings and values IJson; any other type throws ClassCastException, which is
     * not caught here.
     */
    public static JSONObject mapToJsonObject(Map map) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry e : (Set<Map.Entry>) map.entrySet()) json.put((String) e.getKey(), ((IJson) e.getValue()).toJObject());
        return json;
    }
}
