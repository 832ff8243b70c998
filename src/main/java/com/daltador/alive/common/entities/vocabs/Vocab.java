/*
 * Holds one vocab entry as a mutable bean, filled either through setters or from a JSON object.
 * The JSON constructor stores the server id as the global id and leaves the local id and vocab id
 * at zero until they are set. A global id of -1 marks an entry outside the list, which isNotInList
 * reports; VocabList creates such an entry as its leading placeholder.
 */
package com.daltador.alive.common.entities.vocabs;

import org.json.JSONObject;

public class Vocab implements IVocab {
    private int _id;
    private String _audioTag;
    private String _data;
    private int _globalId;
    private int _sortKey;
    private String _meaning;
    public static final int STATE_SECTION = 1;
    private int _state;
    private int _type;
    private int _vocabId;

    public Vocab() {
    }

    public String getAudioTag()
    {
        return _audioTag;
    }

    public String getData()
    {
        return _data;
    }

    public int getGlobalId()
    {
        return _globalId;
    }

    public int getId()
    {
        return _id;
    }

    public String getMeaning()
    {
        return _meaning;
    }

    public int getSortKey()
    {
        return _sortKey;
    }

    public int getState()
    {
        return _state;
    }

    public int getType()
    {
        return _type;
    }

    public int getVocabId()
    {
        return _vocabId;
    }

    public boolean isNotInList()
    {
        return getGlobalId() == -1;
    }

    public void setAudioTag(String audioTag)
    {
        _audioTag = audioTag;
    }

    public void setData(String data)
    {
        _data = data;
    }

    public void setGlobalId(int globalId)
    {
        _globalId = globalId;
    }

    public void setId(int id)
    {
        _id = id;
    }

    public void setMeaning(String meaning)
    {
        _meaning = meaning;
    }

    public void setSortKey(int sortKey)
    {
        _sortKey = sortKey;
    }

    public void setState(int state)
    {
        _state = state;
    }

    public void setType(int type)
    {
        _type = type;
    }

    public void setVocabId(int vocabId)
    {
        _vocabId = vocabId;
    }

    /**
     * A missing Id or SortKey becomes 0, and a missing Meaning or AudioTag becomes an empty
     * string. optString without a fallback also gives an empty string for missing Data. Type and
     * state are forced to 0.
     */
    public Vocab(JSONObject jsonobject)
    {
        _globalId = jsonobject.optInt("Id");
        _meaning = jsonobject.optString("Meaning", "");
        _audioTag = jsonobject.optString("AudioTag", "");
        _sortKey = jsonobject.optInt("SortKey");
        _data = jsonobject.optString("Data");
        _type = 0;
        _state = 0;
    }
}
