/*
 * Keeps process-wide values in one lazily created shared instance. Each kind of value has its own
 * map, so one key can hold an int, a boolean, a list and a uid table at once. Getters fall back to
 * a default, false or null when a key is absent.
 */
package com.daltador.alive.common.data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 全局数据
public class GlobalData {
    private static GlobalData instance;
    private Map stringValues = new HashMap();
    private Map intValues = new HashMap();
    private Map boolValues = new HashMap();
    private Map objectValues = new HashMap();
    private Map listValues = new HashMap();
    /**
     * Each entry maps a key to its own HashMap of uid to boolean. getMapValue hands out that same
     * inner map, so changes a caller makes to it show up here.
     */
    private Map mapValues = new HashMap();

    GlobalData() {
    }

    public static GlobalData getInstance() {
        if (instance == null) {
            instance = new GlobalData();
        }

        return instance;
    }

    /**
     * Adds or overwrites one uid's flag in the key's table. For example, putMapValue("k", 7, true)
     * followed by putMapValue("k", 7, false) leaves {7=false}.
     */
    public void putMapValue(String key, int uid, boolean value) {
        if (mapValues.containsKey(key)) {
            Map map = (Map) mapValues.get(key);
            map.put(uid, value);
        } else {
            Map map = new HashMap();
            map.put(uid, value);

            mapValues.put(key, map);
        }
    }

    public Map getMapValue(String key) {
        if (mapValues.containsKey(key)) {
            return (Map) mapValues.get(key);
        }

        return null;
    }

    public List getListValue(String key) {
        if (listValues.containsKey(key)) {
            return (List) listValues.get(key);
        }

        return null;
    }

    /**
     * A key that is absent or holds anything but Boolean.TRUE reads as false here;
     * getBooleanOrDefault is the way to tell absence apart.
     */
    public boolean getBoolean(String key) {
        if (boolValues.containsKey(key)) {
            return Boolean.TRUE.equals(boolValues.get(key));
        }

        return false;
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        if (!boolValues.containsKey(key) || boolValues.get(key) == null) {
            return defaultValue;
        }

        return Boolean.TRUE.equals(boolValues.get(key));
    }

    public int getInt(String key, int defaultValue) {
        if (intValues.containsKey(key)) {
            // intValues is only written by putInt, which boxes an int, so this unboxing cast
            // always sees a non-null Integer.
            return (Integer) intValues.get(key);
        }

        return defaultValue;
    }

    public void removeMapValue(String key) {
        mapValues.remove(key);
    }

    public void putInt(String key, int value) {
        intValues.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        boolValues.put(key, value);
    }

    public void putList(String key, List list) {
        listValues.put(key, list);
    }
}
