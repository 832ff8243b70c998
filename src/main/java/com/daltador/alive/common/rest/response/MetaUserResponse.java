/*
 * Read-only view over a JSON object. When fields are absent, the getters fall back to an empty
 * token, hasMore false and obsolete zero.
 */
package com.daltador.alive.common.rest.response;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class MetaUserResponse extends JsonEntry {
    public static final MetaUserResponse EMPTY = new MetaUserResponse();

    public MetaUserResponse() {
    }

    public String getToken() {
        return optString("token", "");
    }

    public boolean hasMore() {
        return optBoolean("hasMore", false);
    }

    public int getObsolete() {
        return optInt("obsolete", 0);
    }

    public MetaUserResponse(JSONObject json) {
        super(json);
    }

}
