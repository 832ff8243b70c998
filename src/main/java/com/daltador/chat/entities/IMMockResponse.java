/*
 * Wraps one JSON response text and exposes typed reads of it. The constructor parses the text into
 * _members, the top-level object. Most getters read from a nested "data" object that getData looks
 * up and caches on first use. List getters pass arrays to JsonHelper.toList with a creator that
 * turns each element into a MessageEntry or ChatUpdate. Scalar getters fall back to opt defaults,
 * such as -1 for the time offset. Empty or unparsable text leaves _members null, and getError
 * reports that case as -8.
 */
package com.daltador.chat.entities;

import android.text.TextUtils;

import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import chat.message.ChatUpdate;
import chat.message.MessageEntry;
import chat.message.IntMapEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IMMockResponse {
    /**
     * The creators hold no state, so one static instance of each serves every response.
     */
    private static final MessageCreator MESSAGE_CREATOR = new MessageCreator();
    private static final RoomCreator ROOM_CREATOR = new RoomCreator();

    private JSONObject _members, _data;

    /**
     * The text is the whole response; empty or invalid text leaves _members null.
     */
    public IMMockResponse(String errorJson) {
        _members = getJsonObject(errorJson);
    }

    /**
     * The result is cached only once found. When "data" is absent the field stays null and the
     * lookup repeats on each call.
     */
    private JSONObject getData() {
        if (_data == null) {
            _data = _members.optJSONObject("data");
        }

        return _data;
    }

    /**
     * Returns null for empty text without logging. For invalid text it logs the parse error and
     * also returns null.
     */
    public static JSONObject getJsonObject(String data) {
        try {
            if (TextUtils.isEmpty(data)) {
                return null;
            }

            return new JSONObject(data);
        } catch (Exception e) {
            LogWriter.logError(e);
        }

        return null;
    }

    public List<ChatUpdate> getChatRooms() {
        final JSONObject data = getData();

        // Returns null when there is no data object; otherwise each element of "crs" becomes a
        // ChatUpdate.
        return data != null ? JsonHelper.toList(data.optJSONArray("crs"), ROOM_CREATOR) : null;
    }

    public String getContext() {
        return _members.optString("o");
    }

    /**
     * -8 marks a response whose text was empty or could not be parsed. A parsed response with no
     * "err" key reads as 0.
     */
    public int getError() {
        return _members != null ? _members.optInt("err") : -8;
    }

    public List<MessageEntry> getMessages() {
        final JSONObject data = getData();

        return data != null ? JsonHelper.toList(data.optJSONArray("msgs"), MESSAGE_CREATOR) : null;
    }

    public int getMomentStatus() {
        return getData().optInt("moments", 0);
    }

    public JSONArray getOTFMessages() {
        JSONObject data = getData();

        return data != null ? data.optJSONArray("otfs") : null;
    }

    public List<String> getRemovedChats() {
        return JsonHelper.toStringList(getData().optJSONArray("rm"));
    }

    /**
     * Wraps the "cbg" object in an IntMapEntry, or returns null when either "data" or "cbg" is
     * absent.
     */
    public IntMapEntry getSendingStatus() {
        JSONObject data = getData();

        if (data != null) {
            final JSONObject json = data.optJSONObject("cbg");

            if (json != null) {
                return new IntMapEntry(json);
            }
        }

        return null;
    }

    /**
     * A missing "dto" reads as -1, so it can be told apart from a real offset of 0.
     */
    public int getTimeOffset() {
        return getData().optInt("dto", -1);
    }

    public String getVersion() {
        return _members.optString("v");
    }

    /**
     * Returns null when there is no data object, but "" when data exists without a "t" key.
     */
    public String getViewedServerTime() {
        JSONObject data = getData();

        if (data != null) {
            return data.optString("t");
        }

        return null;
    }

    /**
     * Makes a new ArrayList for each list and wraps each element object in a MessageEntry; the
     * jsonProvider argument is not used.
     */
    private static class MessageCreator implements JsonEntry.IListCreator<MessageEntry> {
        @Override
        public List<MessageEntry> newList() {
            return new ArrayList<MessageEntry>();
        }

        @Override
        public MessageEntry newItem(String jsonProvider, JSONObject json) {
            return new MessageEntry(json);
        }
    }

    /**
     * Same pattern as MessageCreator, building ChatUpdate items for the room list.
     */
    private static class RoomCreator implements JsonEntry.IListCreator<ChatUpdate> {
        @Override
        public List<ChatUpdate> newList() {
            return new ArrayList<ChatUpdate>();
        }

        @Override
        public ChatUpdate newItem(String jsonProvider, JSONObject json) {
            return new ChatUpdate(json);
        }
    }

}
