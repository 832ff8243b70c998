/*
 * Wraps a language translation record: the title variants and locale are plain string keys, each
 * read once with an empty-string default and cached. The Data key holds JSON text that
 * getTranslation parses into a JTranslationData on first use.
 */
package com.daltador.alive.common.servers.web.entities;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONException;
import org.json.JSONObject;

public class JLanguageTranslation extends JsonEntry {
    private String data;
    private String locale;
    private String title;
    private String titleShort;
    private String titleSpoken;
    private JTranslationData translation;

    /**
     * Private because only getTranslation consumes the raw text.
     */
    private String getData() {
        if (this.data == null) {
            this.data = optString("Data", "");
        }
        return this.data;
    }

    /**
     * Caching checks for null, so an empty-string result is also cached and the key is read only
     * once.
     */
    public String getTitle() {
        if (this.title == null) {
            this.title = optString("Title", "");
        }
        return this.title;
    }

    public String getLocale() {
        if (this.locale == null) {
            this.locale = optString("Locale", "");
        }
        return this.locale;
    }

    public String getTitleShort() {
        if (this.titleShort == null) {
            this.titleShort = optString("TitleShort", "");
        }
        return this.titleShort;
    }

    public String getTitleSpoken() {
        if (this.titleSpoken == null) {
            this.titleSpoken = optString("TitleSpoken", "");
        }
        return this.titleSpoken;
    }

    public JTranslationData getTranslation() {
        if (this.translation == null) {
            String data = getData();
            try {
                // lets the compiler accept the JSONException handler below
                if (false) {
                    throw (JSONException) null;
                }
                // A JSONException yields an empty JTranslationData, cached like a parsed one, so
                // later calls do not parse again.
                this.translation = new JTranslationData(data);
            } catch (JSONException unused) {
                this.translation = new JTranslationData();
            }
        }
        return this.translation;
    }

    public JLanguageTranslation(JSONObject json) {
        super(json);
    }

    public JLanguageTranslation() {
    }
}
