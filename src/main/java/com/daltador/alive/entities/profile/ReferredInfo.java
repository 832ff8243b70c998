package com.daltador.alive.entities.profile;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

/**
 * Who referred this account, as the server sent it.
 */
public class ReferredInfo extends JsonEntry {

    public ReferredInfo(JSONObject json) {
        super(json);
    }

    ReferredInfo() {
    }
}
