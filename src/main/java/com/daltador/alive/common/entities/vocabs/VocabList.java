/*
 * Represents a vocab list built either through setters or from a server JSON object. The JSON
 * constructor parses the Data string into VocabListData at once to read the state, builds the
 * vocabs through VocabCreator and may prepend a placeholder. getVocabListData parses Data lazily
 * for lists filled through setters, and getText reads its title translations. The parsed data is
 * cached, so a later setData call does not refresh it once it has been built.
 */
package com.daltador.alive.common.entities.vocabs;

import android.text.TextUtils;

import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.common.serialization.models.JTranslation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VocabList implements IVocabList {
    private int _globalId;
    private int _id;
    private int _sortKey;
    private int _state;
    private List<IVocab> _vocabs;
    private String _data;
    private String _referenceName;
    private int _type;
    private int _version;
    private VocabListData _vocabListData;

    public VocabList() {
    }

    /**
     * Creates the list on first use. An item that is not an IVocab throws ClassCastException from
     * the cast, and new items go after any placeholder at index 0.
     */
    @Override
    public void addSubItem(Object subitem) {
        if (_vocabs == null) {
            _vocabs = new ArrayList();
        }
        _vocabs.add((IVocab) subitem);
    }

    @Override
    public String getData() {
        return _data;
    }

    @Override
    public int getGlobalId() {
        return _globalId;
    }

    @Override
    public int getId() {
        return _id;
    }

    @Override
    public String getReferenceName() {
        return _referenceName;
    }

    @Override
    public int getSortKey() {
        return _sortKey;
    }

    @Override
    public int getState() {
        return _state;
    }

    /**
     * Looks up language first and falls back to extraLanguage only when language has no entry.
     * With no parsed data, or with neither entry present, the result is an empty string. For
     * example, translations for "de" and "en" with the arguments ("fr", "en") give the "en" text.
     */
    public String getText(String language, String extraLanguage) {
        String text = "";
        if (getVocabListData() != null) {
            JTranslation translation = getVocabListData().getTranslations().get(language);
            if (translation != null) {
                text = translation.getText();
            } else {
                JTranslation translation2 = getVocabListData().getTranslations().get(extraLanguage);
                if (translation2 != null) {
                    return translation2.getText();
                }
            }
        }
        return text;
    }

    @Override
    public int getType() {
        return _type;
    }

    @Override
    public int getVersion() {
        return _version;
    }

    /**
     * Parses Data on the first call when it is non-empty and caches the result. A parse failure is
     * logged and leaves the field null, so the next call parses again. With empty Data it returns
     * whatever is cached, which is null unless the JSON constructor built it.
     */
    public VocabListData getVocabListData() {
        if (!TextUtils.isEmpty(_data)){
            if (_vocabListData == null) {
                try {
                    _vocabListData = new VocabListData(_data);
                } catch (Exception e) {
                    LogWriter.logError(e);
                }
            }
            return _vocabListData;
        }
        return _vocabListData;
    }

    @Override
    public List<IVocab> getVocabs() {
        return _vocabs;
    }

    public void setData(String data) {
        _data = data;
    }

    public void setGlobalId(int globalId) {
        _globalId = globalId;
    }

    @Override
    public void setId(int id) {
        _id = id;
    }

    public void setReferenceName(String referenceName) {
        _referenceName = referenceName;
    }

    public void setSortKey(int sortKey) {
        _sortKey = sortKey;
    }

    public void setState(int state) {
        _state = state;
    }

    public void setType(int type) {
        _type = type;
    }

    public void setVersion(int version) {
        _version = version;
    }

    /**
     * A missing Version defaults to 1. A JSONException from parsing Data sets the state to 0 and
     * leaves _vocabListData null, so getVocabListData retries later if Data is non-empty.
     */
    public VocabList(JSONObject json) {
        _globalId = json.optInt("Id");
        _referenceName = json.optString("ReferenceName", "");
        _sortKey = json.optInt("SortKey");
        _data = json.optString("Data");
        _version = json.optInt("Version", 1);
        _type = 0;
        try {
            _vocabListData = new VocabListData(_data);
            _state = _vocabListData.getState();
        } catch (JSONException e) {
            _state = 0;
            LogWriter.logError(e);
        }
        // Without a Vocabs array the list stays null, so getVocabs can return null until
        // addSubItem runs.
        JSONArray array = json.optJSONArray("Vocabs");
        if (array != null) {
            _vocabs = JsonHelper.toList(array, new VocabCreator());
            // Tests the state bit with value 2. A state of 3 gives 3 & 2 = 2 and adds the
            // placeholder, while a state of 1 gives 0 and adds nothing. The placeholder goes at
            // index 0 with sort key -1, so it comes before every parsed vocab.
            if ((_state & 2) != 0) {
                // Empty leading entry that stands outside the list (global id -1)
                Vocab vocab = new Vocab();
                vocab.setAudioTag("");
                vocab.setData("");
                vocab.setMeaning("");
                vocab.setSortKey(-1);
                vocab.setGlobalId(-1);
                _vocabs.add(0, vocab);
            }
        }
    }

    /**
     * Tells JsonHelper.toList to collect into an ArrayList and to turn each JSON object into a
     * Vocab; the raw string argument is ignored.
     */
    private static class VocabCreator implements JsonEntry.IListCreator<IVocab> {
        private VocabCreator() {
        }

        @Override
        public List<IVocab> newList() {
            return new ArrayList();
        }

        @Override
        public Vocab newItem(String jsonString, JSONObject jsonObject) {
            return new Vocab(jsonObject);
        }
    }
}
