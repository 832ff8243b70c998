/*
 * Reads and writes a phrase reference made of three integer ids. Reading uses optInt so that a
 * missing or non-numeric value becomes 0. Writing always emits all three keys, because ints cannot
 * be null.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.serialization.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Phrase reference made of three integer ids, stored under the keys dorbeno, category and id.
 */
public class EntryPhrase implements JsonHelper.IJson {
    private static final String DORBENO = "dorbeno";
    private static final String CATEGORY = "category";
    private static final String ID = "id";

    /**
     * A null object also leaves all three ids at 0, so it cannot be told apart from an object with
     * all keys missing.
     */
    public static EntryPhrase newInstance(final JSONObject json) {
        final EntryPhrase entry = new EntryPhrase();
        if (null != json) {
            entry.setDorbenoId(json.optInt(DORBENO, 0));
            entry.setCategoryId(json.optInt(CATEGORY, 0));
            entry.setId(json.optInt(ID, 0));
        }

        return entry;
    }

    public int getCategoryId() {
        return this._categoryId;
    }

    public int getId() {
        return this._id;
    }

    public int getDorbenoId() {
        return this._dorbenoId;
    }

    public void setCategoryId(final int value) {
        this._categoryId = value;
    }

    public void setId(final int value) {
        this._id = value;
    }

    public void setDorbenoId(final int value) {
        this._dorbenoId = value;
    }

    @Override
    public JSONObject toJObject() throws JSONException {
        final JSONObject json = new JSONObject();

        json.put(DORBENO, getDorbenoId());
        json.put(CATEGORY, getCategoryId());
        json.put(ID, getId());

        return json;
    }

    private int _id;

    private int _categoryId;

    private int _dorbenoId;
}
