/*
 * Holds a translated text as four strings: the source text, the from and to language values, and a
 * transliteration. These are read from a JSON object and written back under the keys source, from,
 * to and translit.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.serialization.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class EntryTranslation implements JsonHelper.IJson {
    private static final String KeySource = "source";
    private static final String KeyFrom = "from";
    private static final String KeyTo = "to";
    private static final String KeyTransliteration = "translit";

    /**
     * Each missing key becomes "". A null object leaves every field null.
     */
    public static EntryTranslation newInstance(final JSONObject json) {
        final EntryTranslation entry = new EntryTranslation();
        if (null != json) {
            entry.setSource(json.optString(KeySource, ""));
            entry.setFrom(json.optString(KeyFrom, ""));
            entry.setTo(json.optString(KeyTo, ""));
            entry.setTransliteration(json.optString(KeyTransliteration, ""));
        }

        return entry;
    }

    public String getFrom() {
        return this._from;
    }

    public String getSource() {
        return this._source;
    }

    public String getTo() {
        return _to;
    }

    public String getTransliteration() {
        return this._transliteration;
    }

    public void setFrom(final String value) {
        this._from = value;
    }

    public void setSource(final String value) {
        this._source = value;
    }

    public void setTo(final String value) {
        this._to = value;
    }

    public void setTransliteration(final String value) {
        this._transliteration = value;
    }

    @Override
    public JSONObject toJObject() throws JSONException {
        final JSONObject json = new JSONObject();
        json.put(KeySource, getSource());
        json.put(KeyFrom, getFrom());
        json.put(KeyTo, getTo());
        json.put(KeyTransliteration, getTransliteration());

        return json;
    }

    private String _to;

    private String _from;

    private String _transliteration;

    private String _source;
}
