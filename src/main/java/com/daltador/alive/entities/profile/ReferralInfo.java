package com.daltador.alive.entities.profile;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

/**
 * The referral data of this account, as the server sent it.
 */
public class ReferralInfo extends JsonEntry {

    public ReferralInfo(JSONObject json) {
        super(json);
    }

    ReferralInfo() {
    }
}
