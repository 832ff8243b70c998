/*
 * Reads a translation's title and locale lazily from the Title and Locale keys of the wrapped
 * JSON, caching each on the first call.
 */
package com.daltador.alive.common.serialization.models;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class JTranslation extends JsonEntry {

    private String title;
    private String locale;

    public JTranslation() {

    }

    public JTranslation(JSONObject json) {
        super(json);
    }

    public String getText() {
        if (title == null) title = optString("Title");
        return title;
    }

    public String getLocale() {
        if (locale == null) locale = optString("Locale");
        return locale;
    }
}
