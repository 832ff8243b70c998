package com.daltador.alive.entities.profile;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

/**
 * JSON entry holding a type and a hash id.
 */
public class ProfileHashEntry extends JsonEntry {

    /**
     * Instantiates a new Profile hash entry.
     */
    public ProfileHashEntry() {
    }

    /**
     * Sets type.
     *
     * @param value the value
     */
    public void setType(int value) {
        // Stored under the JSON name "type". Code reading this entry must use the same name.
        put("type", value);
    }

    /**
     * Sets hash id.
     *
     * @param value the value
     */
    public void setHashId(String value) {
        // Stored under the JSON name "hashId".
        put("hashId", value);
    }

    /**
     * Instantiates a new Profile hash entry.
     *
     * @param json the json
     */
    public ProfileHashEntry(JSONObject json) {
        // Wraps the given JSON, so existing "type" and "hashId" values are kept.
        super(json);
    }

}
