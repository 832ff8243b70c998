/*
 * Wraps the Data JSON text of a vocab list and exposes its State value, which defaults to 0, plus
 * a locale-keyed map of its TitleTranslations.
 */
package com.daltador.alive.common.entities.vocabs;

import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.models.JTranslation;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class VocabListData extends JsonEntry {
    private Map<String, JTranslation> _translations;

    public VocabListData(String text) throws JSONException {
        super(text);
    }

    public int getState() {
        return optInt("State", 0);
    }

    /**
     * Builds the map once and caches it, even when the array is missing or parsing fails midway,
     * so a failure leaves a partial map for every later call. A repeated locale keeps the last
     * entry.
     */
    public Map<String, JTranslation> getTranslations() {
        if (_translations != null) {
            return _translations;
        }
        _translations = new HashMap();
        try {
            JSONArray optArray = optArray("TitleTranslations");
            if (optArray != null) {
                for (int i = 0; i < optArray.length(); i++) {
                    JTranslation jTranslation = new JTranslation(optArray.optJSONObject(i));
                    _translations.put(jTranslation.getLocale(), jTranslation);
                }
            }
        } catch (Exception e) {
            LogWriter.logError(e);
        }
        return _translations;
    }
}
