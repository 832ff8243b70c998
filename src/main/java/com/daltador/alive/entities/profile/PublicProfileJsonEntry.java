package com.daltador.alive.entities.profile;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

/**
 * The JSON of the public profile of a contact as it is kept in the profile store.
 */
public class PublicProfileJsonEntry extends JsonEntry {

    public PublicProfileJsonEntry() {
        super();
    }

    public PublicProfileJsonEntry(JSONObject source) {
        super(source);
    }
}
