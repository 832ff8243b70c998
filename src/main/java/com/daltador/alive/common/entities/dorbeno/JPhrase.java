/*
 * Wraps one phrase's JSON object, reading scalar fields once and caching them. The two audio tag
 * strings become NORMAL and DICTION AudioTag objects, and translations are decoded into a
 * locale-keyed map. getSimpleText picks a translation by locale with an English fallback. Category
 * and dorbeno ids can be overridden in memory, while setTranslations writes back into the JSON.
 */
package com.daltador.alive.common.entities.dorbeno;

import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.Map;

import org.json.JSONObject;

public class JPhrase extends DorbenoEntryBase {
    private AudioTag _audioTagDiction;
    private String _audioTagDictStr;
    private AudioTag _audioTagNormal;
    private String _audioTagStr;
    private Integer _categoryId;
    private String _comment;
    private String _language;
    private String _meaning;
    private String _overrideMeaning;
    private Integer _dorbeNoId;
    private String _transcription;
    private Map<String, PhraseTranslation> _translations;

    public JPhrase(JSONObject jObject) {
        super(jObject);
    }

    public String getAudioTag() {
        if (this._audioTagStr == null) {
            // The empty default is passed because AudioTag lowercases its tag and would fail on
            // null.
            this._audioTagStr = optStringSafe("audiotag", "");
        }
        return this._audioTagStr;
    }

    public AudioTag getAudioTagDiction() {
        if (this._audioTagDiction == null) {
            // Type 1 is AudioTag.DICTION. The object is created once, so a file or next link set
            // on it persists across calls.
            this._audioTagDiction = new AudioTag(getDictionAudioTag(), 1);
        }
        return this._audioTagDiction;
    }

    public AudioTag getAudioTagNormal() {
        if (this._audioTagNormal == null) {
            this._audioTagNormal = new AudioTag(getAudioTag(), 0);
        }
        return this._audioTagNormal;
    }

    public int getCategoryId() {
        if (this._categoryId == null) {
            this._categoryId = optInt("cat");
        }
        return this._categoryId;
    }

    public String getComment() {
        if (this._comment == null) {
            this._comment = optString("cmnt");
        }
        return this._comment;
    }

    public String getDictionAudioTag() {
        if (this._audioTagDictStr == null) {
            this._audioTagDictStr = optStringSafe("audiotagdcttn", "");
        }
        return this._audioTagDictStr;
    }

    public String getLanguage() {
        if (this._language == null) {
            this._language = optString("language");
        }
        return this._language;
    }

    public String getMeaning() {
        if (this._meaning == null) {
            this._meaning = optString("mean");
        }
        return this._meaning;
    }

    public String getOverrideMeaning() {
        if (this._overrideMeaning == null) {
            this._overrideMeaning = optString("overmean");
        }
        return this._overrideMeaning;
    }

    public int getPhraseId() {
        return getId();
    }

    public int getDorbenoId() {
        if (this._dorbeNoId == null) {
            this._dorbeNoId = optInt("fb");
        }
        return this._dorbeNoId;
    }

    public String getSimpleText(String defaultLocale) {
        Map<String, PhraseTranslation> translations = getTranslations();
        // With translations for "en" and "de", asking for "fr" returns the English text. With
        // neither the requested locale nor "en" present, the result is an empty string.
        PhraseTranslation translation = translations.get(defaultLocale);
        if (translation == null) {
            translation = translations.get("en");
        }
        return translation != null ? translation.getText() : "";
    }

    public String getTranscription() {
        if (this._transcription == null) {
            this._transcription = optString("tcl");
        }
        return this._transcription;
    }

    public Map<String, PhraseTranslation> getTranslations() {
        if (this._translations == null) {
            this._translations = instantiateTranslations();
        }
        return this._translations;
    }

    /**
     * Builds a new map on each call through FACTORY, which drops null entry objects.
     * getTranslations caches only the first result.
     */
    public Map<String, PhraseTranslation> instantiateTranslations() {
        return JsonHelper.toEntryMap(optObject("translations"), PhraseTranslation.FACTORY);
    }

    /**
     * This changes only the cached value, not the "cat" key. Passing null makes the next
     * getCategoryId read the JSON again.
     */
    public void setCategoryId(Integer value) {
        this._categoryId = value;
    }

    public void setDorbenoId(int value) {
        this._dorbeNoId = value;
    }

    /**
     * Replaces the "translations" object in the JSON, but a map already cached by getTranslations
     * is not refreshed. If any entry fails to serialise, the error is logged and nothing is put.
     */
    protected void setTranslations(Map<String, PhraseTranslation> items) {
        try {
            JSONObject jItems = new JSONObject();
            for (Map.Entry<String, PhraseTranslation> kv : items.entrySet()) {
                jItems.put(kv.getKey(), kv.getValue().toJObject());
            }
            put("translations", jItems);
        } catch (Exception e) {
            LogWriter.logError(e);
        }
    }

    @Override
    public boolean isPhrase() {
        return true;
    }
}
