/*
 * JSON-backed vocabulary record exposing an integer State, defaulting to 0, and translations keyed
 * by locale. getTranslations parses the Translations array through JsonHelper.toUnkeyedMap with
 * TranslationCreator on first call and caches the map.
 */
package com.daltador.alive.common.models.vocabs;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VocabData extends JsonEntry {
	private Map translations;

	public VocabData() {
	}

	public VocabData(String body) {
		super(body);
	}

	public int getState() {
		return optInt("State", 0);
	}

	public Map getTranslations() {
		if (translations == null) {
			try {
                JSONArray array = optArray("Translations");
				// A missing array or a JSONException yields an empty map, which is cached too, so
				// later calls never re-parse.
				translations = array == null
						? new HashMap()
						: JsonHelper.toUnkeyedMap(array, new TranslationCreator());
			} catch (JSONException ignored) {
				translations = new HashMap();
			}
		}
		return translations;
	}

	private static class TranslationCreator implements IMapCreator<String, VocabTranslation> {
		@Override
		public Map newMap() {
			return new HashMap();
		}

		@Override
		public void newEntry(Map map, String index, JSONObject object) {
			VocabTranslation entry = new VocabTranslation(object);
			// Two translations with the same locale share one key, so the one put later replaces
			// the earlier.
			map.put(entry.getLocale(), entry);
		}
	}
}
