/*
 * Wraps a country translation record whose Data key holds a JSON string; getTranslation parses it
 * once into a JTranslationData and caches it.
 */
package com.daltador.alive.common.servers.web.entities;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONException;
import org.json.JSONObject;

public class JCountryTranslation extends JsonEntry {
    private String data;
    private JTranslationData translation;

    private String getData() {
        if (this.data == null) {
            // A missing Data key reads as an empty string.
            this.data = optString("Data", "");
        }
        return this.data;
    }

    public JTranslationData getTranslation() {
        if (this.translation == null) {
            String data = getData();
            try {
                // lets the compiler accept the JSONException handler below
                if (false) {
                    throw (JSONException) null;
                }
                // A JSONException while parsing is replaced by an empty JTranslationData, which is
                // cached like a parsed one.
                this.translation = new JTranslationData(data);
            } catch (JSONException unused) {
                this.translation = new JTranslationData();
            }
        }
        return this.translation;
    }

    public JCountryTranslation(JSONObject json) {
        super(json);
    }

    public JCountryTranslation() {
    }
}
