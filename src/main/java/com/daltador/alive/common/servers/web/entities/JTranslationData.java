/*
 * Reads one translation's fields from JSON; the order name is cached after its first read, while
 * the other values are read on every call.
 */
package com.daltador.alive.common.servers.web.entities;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class JTranslationData extends JsonEntry {
    private String orderName;

    public String getOrderName() {
        if (this.orderName == null) {
            this.orderName = optString("orderName");
        }
        return this.orderName;
    }

    /** The translated text. */
    public String getValue() {
        return optString("value", "");
    }

    public String getText() {
        // Falls back to value, then to an empty string: no text key with value hi gives hi.
        return optString("text", getValue());
    }

    /** The locale of the translation. */
    public String getLocale() {
        return optString("locale", "");
    }

    public JTranslationData(JSONObject json) {
        super(json);
    }

    public JTranslationData(String text) {
        super(text);
    }

    public JTranslationData() {
    }
}
