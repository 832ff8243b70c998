package com.daltador.chat.entities;

import com.daltador.alive.common.serialization.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sticker record of a chat message: the name of the sticker that is shown.
 */
public class EntrySticker implements JsonHelper.IJson {
    private static final String KeySticker = "sticker";

    private String _sticker;

    /**
     * A missing key becomes an empty string. A null json leaves the sticker null.
     */
    public static EntrySticker newInstance(final JSONObject json) {
        final EntrySticker entry = new EntrySticker();
        if (null != json) {
            entry.setSticker(json.optString(KeySticker, ""));
        }
        return entry;
    }

    public String getSticker() {
        return _sticker;
    }

    public void setSticker(final String value) {
        _sticker = value;
    }

    @Override
    public JSONObject toJObject() throws JSONException {
        final JSONObject json = new JSONObject();
        json.put(KeySticker, getSticker());
        return json;
    }
}
