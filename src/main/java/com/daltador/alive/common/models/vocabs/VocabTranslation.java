/*
 * JSON-backed translation of one vocabulary entry. Title, transcription and locale read as strings
 * defaulting to empty, comments come from a lazily parsed string map, and the state is decoded
 * through EVocabTranslationState.
 */
package com.daltador.alive.common.models.vocabs;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VocabTranslation extends JsonEntry {
	private Map comments;

	public VocabTranslation() {
	}

	public VocabTranslation(JSONObject json) {
		super(json);
	}

	public String getTitle() {
		return optString("Title", "");
	}

	public String getTranscription() {
		return optString("Transcription", "");
	}

	public String getComment(String index) {
		return (String) getComments().get(index);
	}

	/**
	 * Parsed once and cached; a missing Comments object or any exception during conversion leaves
	 * an empty map instead.
	 */
	public Map getComments() {
		if (comments == null) {
			try {
                JSONObject object = optObject("Comments");
                if (object != null) {
                    comments = JsonHelper.toStringMap(object);
                } else {
                    comments = new HashMap();
                }
            } catch (Exception e) {
                comments = new HashMap();
            }
		}
		return comments;
	}

	public String getLocale() {
		return optString("Locale", "");
	}

	public EVocabTranslationState getTranslationState() {
		// A missing State reads as ENABLE (0); any stored value other than 0 or 1 makes fromValue
		// throw.
		return EVocabTranslationState.fromValue(optInt("State", EVocabTranslationState.ENABLE.value));
	}
}
