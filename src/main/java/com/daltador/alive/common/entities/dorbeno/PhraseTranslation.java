/*
 * A title entry extended with a locale and an override meaning. It also has a factory that builds
 * locale-keyed translation maps from JSON. The constructor reads both extra fields, and toJObject
 * writes them back next to what the parent serialises.
 */
package com.daltador.alive.common.entities.dorbeno;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.models.JTitle;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PhraseTranslation extends JTitle {
    private static final JSONObject EMPTY_COMMENT = new JSONObject();
    public static final ItemFactory FACTORY = new ItemFactory();
    protected String _locale;
    protected String _overrideMeaning;

    static class ItemFactory implements JsonEntry.IMapCreator<String, PhraseTranslation> {
        private ItemFactory() {
        }

        @Override // com.daltador.alive.common.serialization.JsonEntry.IMapCreator
        public Map<String, PhraseTranslation> newMap() {
            return new HashMap<>();
        }

        @Override // com.daltador.alive.common.serialization.JsonEntry.IMapCreator
        public void newEntry(Map map, String entryKey, JSONObject jObject) {
            // A null object is skipped, so that key gets no map entry.
            if (jObject != null) {
                map.put(entryKey, new PhraseTranslation(jObject));
            }
        }
    }

    protected PhraseTranslation() {
    }

    public PhraseTranslation(JSONObject jObject) {
        super(jObject);
        // "override_meaning" wins over "overmean", and both fall back to an empty string.
        // toJObject writes only "overmean", so a round trip renames the key.
        this._overrideMeaning = jObject.optString("override_meaning", jObject.optString("overmean", ""));
        this._locale = jObject.optString("locale", "");
    }

    public String getLocale() {
        return this._locale;
    }

    public String getOverrideMeaning() {
        return this._overrideMeaning;
    }

    @Override
    public JSONObject toJObject() throws JSONException {
        JSONObject target = super.toJObject();
        // The protected constructor leaves both fields null, and org.json's put with a null value
        // removes the key instead of writing it.
        target.put("overmean", this._overrideMeaning);
        target.put("locale", this._locale);
        return target;
    }
}
