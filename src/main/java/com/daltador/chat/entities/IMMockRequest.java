/*
 * Builds the body of a JSON request one named member at a time in a single JSONObject and
 * serializes it with toJson. The constructor optionally records the request type under "t". The
 * public setters then each store one value under a short key through the protected put overloads,
 * which subclasses can also use along with opt and optString. A JSON error from a put is
 * swallowed, so a failed member is silently missing from the output. Calling a setter again
 * replaces the earlier value under the same key.
 */
package com.daltador.chat.entities;

import android.text.TextUtils;

import chat.message.MessageEntry;

import app.chat.sync.ChatOptions;

import app.common.AppDateFormatter;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

public class IMMockRequest {
    private final JSONObject _members;

    /**
     * A null or empty type leaves "t" out of the body entirely.
     */
    public IMMockRequest(String type) {
        _members = new JSONObject();
        if (!TextUtils.isEmpty(type)) {
            put("t", type);
        }
    }

    protected int opt(String name) {
        return _members.optInt(name);
    }

    protected String optString(String name) {
        return _members.optString(name);
    }

    /**
     * Each overload drops any JSONException from org.json. For the Object overload, a null value
     * removes the key instead of storing it.
     */
    protected void put(String name, int value) {
        try {
            _members.put(name, value);
        } catch (Exception e) {
            // do nothing
        }
    }

    protected void put(String name, long value) {
        try {
            _members.put(name, value);
        } catch (Exception e) {
            // do nothing
        }
    }

    protected void put(String name, boolean value) {
        try {
            _members.put(name, value);
        } catch (Exception e) {
            // do nothing
        }
    }

    protected void put(String name, Object value) {
        try {
            _members.put(name, value);
        } catch (Exception e) {
            // do nothing
        }
    }

    public void setApprovedStates(JSONArray value) {
        put("ap", value);
    }

    public void setChatToken(String value) {
        put("ct", value);
    }

    public void setContext(String value) {
        put("o", value);
    }

    /**
     * Writes the same "dt" key as setTime, so whichever of the two runs last decides the value
     * sent.
     */
    public void setDeviceTime(String value) {
        put("dt", value);
    }

    public void setLastChanges(JSONObject value) {
        put("chi", value);
    }

    /**
     * Messages are converted in iteration order, each through its own toJObject, and the array
     * replaces any earlier "msgs". A null collection throws from the loop before anything is put.
     */
    public void setMessages(Collection<MessageEntry> messages) {
        final JSONArray msgs = new JSONArray();

        for (MessageEntry entry : messages) {
            msgs.put(entry.toJObject());
        }

        put("msgs", msgs);
    }

    public void setNativeLanguage(String value) {
        put("lng", value);
    }

    public void setPushToken(String value) {
        put("pt", value);
    }

    /**
     * Stamps "dt" with the current time in the app's date format.
     */
    public void setTime() {
        put("dt", AppDateFormatter.nowString());
    }

    /**
     * A null value leaves any earlier "wud" member unchanged instead of clearing it.
     */
    public void setWakeupData(ChatOptions value) {
        if (value != null) {
            put("wud", value.toJObject());
        }
    }

    public String toJson() {
        return _members.toString();
    }

}
