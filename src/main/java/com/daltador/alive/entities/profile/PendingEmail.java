package com.daltador.alive.entities.profile;

import org.json.JSONObject;

/**
 * The email address that waits for confirmation, with the time it was last changed.
 */
public class PendingEmail extends AddressEntry {

    public PendingEmail(JSONObject json) {
        super(json);
    }

    PendingEmail() {
    }
}
