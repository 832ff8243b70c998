/*
 * Carries the origin of a forwarded message, namely a user id, a chat id and a time, all as
 * strings. It reads these from a JSON object and writes them back under the same three short keys.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.serialization.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class EntryForwardData implements JsonHelper.IJson {
    private static final String KeyUserId = "uid";
    private static final String KeyChatId = "cid";
    private static final String KeyTime = "time";

    /**
     * Missing keys become "". A null object leaves all three fields null.
     */
    public static EntryForwardData newInstance(final JSONObject json) {
        final EntryForwardData entry = new EntryForwardData();
        if (null != json) {
            entry.setUserId(json.optString(KeyUserId, ""));
            entry.setChatId(json.optString(KeyChatId, ""));
            entry.setDate(json.optString(KeyTime, ""));
        }

        return entry;
    }

    public String getChatId() {
        return this._chatId;
    }

    public String getDate() {
        return this._date;
    }

    public String getUserId() {
        return this._userId;
    }

    @SuppressWarnings("unused")
    public EntryForwardData setChatId(final String value) {
        this._chatId = value;
        return this;
    }

    @SuppressWarnings("unused")
    public EntryForwardData setDate(final String value) {
        this._date = value;
        return this;
    }

    @SuppressWarnings("unused")
    public EntryForwardData setUserId(final String value) {
        this._userId = value;
        return this;
    }

    @Override
    public JSONObject toJObject() throws JSONException {
        final JSONObject json = new JSONObject();
        json.put(KeyUserId, getUserId());
        json.put(KeyChatId, getChatId());
        json.put(KeyTime, getDate());

        return json;
    }

    private String _date;

    private String _userId;

    private String _chatId;
}
