/*
 * Shared base for dorbeno tree nodes that wrap a JSON object. Subclasses say whether they are
 * phrases, and the id and text are read from the "id" and "txt" keys on first use and cached.
 */
package com.daltador.alive.common.entities.dorbeno;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public abstract class DorbenoEntryBase extends JsonEntry {
    protected Integer _id;
    protected String _text;

    public abstract boolean isPhrase();

    protected DorbenoEntryBase() {
    }

    public DorbenoEntryBase(JSONObject jObject) {
        super(jObject);
    }

    public int getId() {
        if (this._id == null) {
            this._id = optInt("id");
        }
        return this._id;
    }

    public String getText() {
        if (this._text == null) {
            this._text = optString("txt");
        }
        return this._text;
    }
}
