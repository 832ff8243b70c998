/*
 * Wraps a message's JSON and parses its parts lazily: each getter reads its key on the first call
 * and caches the result in a field. Header and message texts are held as JSON text inside string
 * fields and parsed into EntriesText. The data field becomes an inner JOTFMessageData, whose
 * buttons use the same text parsing. Missing or malformed text yields the one shared empty
 * EntriesText, which hasButtons looks for.
 */
package com.daltador.alive.common.serialization.models;

import android.text.TextUtils;

import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONException;
import org.json.JSONObject;

public class JOTFMessage extends JsonEntry {
    /**
     * One instance is returned for every absent or unparsable text block, and EntriesText does not
     * override equals, so comparisons against it are by reference.
     */
    private static final EntriesText empty = new EntriesText();
    private JOTFMessageData data;
    private EntriesText hdTexts;
    private EntriesText msgTexts;
    private Integer sortKey;
    private String guid;

    public JOTFMessage(JSONObject json) {
        super(json);
    }

    static EntriesText getEmpty() {
        return empty;
    }

    /**
     * Reads the named field as a string and parses that string as a JSON object. An empty string
     * gives the shared empty instance, and invalid JSON is logged and gives it as well.
     */
    private static EntriesText parseTexts(String name, JsonEntry je) {
        String json = JsonEntry.optString(name, je);
        if (!TextUtils.isEmpty(json)) try {
            return new EntriesText(new JSONObject(json));
        } catch (JSONException exc) {
            LogWriter.logError(exc);
        }
        return empty;
    }

    static EntriesText loadTexts(String name, JsonEntry je) {
        return parseTexts(name, je);
    }

    public EntriesText getHdTexts() {
        if (hdTexts == null) hdTexts = parseTexts("hd", this);
        return hdTexts;
    }

    public EntriesText getMsgTexts() {
        if (msgTexts == null) msgTexts = parseTexts("msg", this);
        return msgTexts;
    }

    public int getSortKey() {
        // Kept as an Integer so that null marks a key not yet read.
        if (sortKey == null) sortKey = optInt("sk");
        return sortKey;
    }

    /**
     * Any exception during parsing, not only JSONException, is logged and replaced by an empty
     * data object, so this never returns null.
     */
    public JOTFMessageData getData() {
        if (data == null) {
            try {
                data = new JOTFMessageData(optString("data"));
            } catch (Exception exc) {
                data = new JOTFMessageData();
                LogWriter.logError(exc);
            }
        }
        return data;
    }

    public String getGuid() {
        if (guid == null) guid = optString("guid");
        return guid;
    }

    /**
     * This is an inner class, not a static one, so it is created through a JOTFMessage instance,
     * as getData does.
     */
    public class JOTFMessageData extends JsonEntry {
        private EntriesText buttons;

        public JOTFMessageData() {
        }

        public JOTFMessageData(String s) {
            super(s);
        }

        public EntriesText getButtons() {
            if (buttons == null) buttons = JOTFMessage.loadTexts("buttons", this);
            return buttons;
        }

        // True unless the buttons are the shared empty placeholder.
        public boolean hasButtons() {
            return !getButtons().equals(JOTFMessage.getEmpty());
        }
    }
}
