package com.daltador.alive.entities.profile;

import android.text.TextUtils;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

/**
 * The type Phone info.
 */
public class PhoneInfo extends JsonEntry implements ProfileLabels {

    /**
     * Both start empty and are filled from the JSON on first use.
     */
    private String number = "";

    private String code = "";

    /**
     * Instantiates a new Phone info.
     *
     * @param json the json
     */
    public PhoneInfo(JSONObject json) {
        super(json);
    }

    /**
     * Instantiates a new Phone info.
     */
    PhoneInfo() {
    }

    @Override
    public String getName() {
        // Rereads "code" whenever the cached value is empty, so a missing code is looked up again
        // on each call.
        if (TextUtils.isEmpty(code)) {
            code = optString("code");
        }
        return code;
    }

    @Override
    public boolean isEmpty() {
        // Depends only on the number; a phone with a code but no number counts as empty.
        return TextUtils.isEmpty(getSummary());
    }

    @Override
    public String getSummary() {
        if (TextUtils.isEmpty(number)) {
            number = optString("number");
        }
        return number;
    }

}
