/*
 * Holds texts by key, with a default entry stored under the key from getDefaultKey. getFallback
 * supplies the value when a text is missing, and subclasses can override both.
 */
package com.daltador.alive.common.serialization.models;

import com.daltador.alive.common.serialization.JsonHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EntriesText {
    private final Map texts;

    public EntriesText() {
        texts = new HashMap();
    }

    /**
     * Returns null for a missing key; getDefaultText applies the fallback instead.
     */
    public String getText(String key) {
        return (String) texts.get(key);
    }

    protected String getFallback() {
        return "";
    }

    /**
     * Because of HashMap ordering, this is an arbitrary stored value rather than the first one
     * inserted; an empty map gives the fallback.
     */
    public String getFirst() {
        Iterator i = texts.values().iterator();
        return i.hasNext() ? (String) i.next() : getFallback();
    }

    public String getDefaultText() {
        String value = getText(getDefaultKey());
        return value == null ? getFallback() : value;
    }

    public String getDefaultKey() {
        return "def";
    }

    public Map getMap() {
        return texts;
    }

    public void setText(String key, String text) {
        texts.put(key, text);
    }

    public void setDefaultText(String text) {
        setText(getDefaultKey(), text);
    }

    public JSONObject toJson() {
        return new JSONObject(texts);
    }

    /**
     * Throws JSONException when the text is not a JSON object.
     */
    public EntriesText(String json) throws JSONException {
        this(new JSONObject(json));
    }

    /**
     * A null object gives an empty map, and every value is kept as a string.
     */
    public EntriesText(JSONObject json) {
        this.texts = JsonHelper.toStringMap(json);
    }
}
