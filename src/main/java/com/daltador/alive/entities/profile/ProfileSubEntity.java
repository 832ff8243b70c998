/*
 * A plain ProfileStore over a given JSON object, with no fields added.
 */
package com.daltador.alive.entities.profile;

import org.json.JSONObject;

public class ProfileSubEntity extends ProfileStore {
    public ProfileSubEntity(JSONObject payload2) {
        super(payload2);
    }
}
