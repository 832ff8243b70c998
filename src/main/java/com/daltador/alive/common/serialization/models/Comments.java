/*
 * Keeps text comments by key, the language in JTitle's use, and round-trips them to a flat
 * JSONObject that maps each key to a string.
 */
package com.daltador.alive.common.serialization.models;

import com.daltador.alive.common.serialization.JsonHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Comments implements JsonHelper.IJson, Iterable<String> {
    /**
     * Raw HashMap of String keys to String values; getComments and iterator expose it directly,
     * not as a copy.
     */
    private final Map comments = new HashMap();

    public Comments() {
    }

    /**
     * A missing key gives an empty string, never null, because addComment refuses null values.
     */
    public String getComment(String key) {
        String comment = (String) comments.get(key);
        return comment == null ? "" : comment;
    }

    public void addComment(String key, String comment) {
        if (comment == null) return;
        comments.put(key, comment);
    }

    public Map getComments() {
        return comments;
    }

    /**
     * A null object gives an empty set, and non-string values are stored in their text form.
     */
    public Comments(JSONObject json) {
        if (json != null) {
            Iterator i = json.keys();
            while (i.hasNext()) {
                String name = (String) i.next();
                this.comments.put(name, json.optString(name, ""));
            }
        }
    }

    /**
     * Iterates keys only, in HashMap order; fetch each text with getComment.
     */
    @Override
    public Iterator iterator() {
        return comments.keySet().iterator();
    }

    @Override
    public JSONObject toJObject() throws JSONException {
        JSONObject jCm = new JSONObject();
        for (Object m : comments.entrySet()) {
            Map.Entry c = (Map.Entry) m;
            jCm.put((String) c.getKey(), c.getValue());
        }
        return jCm;
    }
}
