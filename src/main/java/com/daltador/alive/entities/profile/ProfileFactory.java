package com.daltador.alive.entities.profile;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.LogHelper;

import org.json.JSONObject;

public class ProfileFactory extends ProfileStore {

    private ProfileFactory(JSONObject root) {
        super(root);
    }

    /**
     * Never returns null. Empty text or a parse failure gives a store over an empty JSON object,
     * and the error is only logged.
     */
    public static ProfileFactory parse(String text) {
        if (!StringHelper.isEmpty(text)) {
            try {
                return new ProfileFactory(new JSONObject(text));
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }
        return new ProfileFactory(new JSONObject());
    }

}
