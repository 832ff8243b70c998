package com.daltador.alive.entities.profile;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

/**
 * The JSON of a profile section as it is kept in the profile store.
 */
public class ProfileJsonEntry extends JsonEntry {

    public ProfileJsonEntry() {
        super();
    }

    public ProfileJsonEntry(JSONObject source) {
        super(source);
    }
}
