/*
 * Turns a JSON object into a lookup of phrases. JsonHelper.toEntryMap asks MAP_CREATOR for a
 * HashMap and hands it each entry, which is stored under its key as a JPhrase built from the
 * entry's object.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.common.entities.dorbeno.JPhrase;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DorbeNo {
    private static final JsonEntry.IMapCreator MAP_CREATOR = new JsonEntry.IMapCreator() {
        @Override
        public Map newMap() {
            return new HashMap();
        }

        @Override
        public void newEntry(final Map map, final Object key, final JSONObject obj) {
            putPhrase(map, (String) key, obj);
        }

        public void putPhrase(final Map map, final String key, final JSONObject obj) {
            map.put(key, new JPhrase(obj));
        }
    };

    private final Map phrases;

    public DorbeNo(final JSONObject obj) {
        phrases = JsonHelper.toEntryMap(obj, MAP_CREATOR);
    }

    public JPhrase getPhrase(final String key) {
        // Returns null for a key that was not in the JSON.
        return (JPhrase) phrases.get(key);
    }
}
