/*
 * Holds the normal and 2x versions of an icon, parsed from JSON text or from an object under the
 * keys "x" and "2x". When parsing of the text fails, the shared EMPTY instance is returned.
 * Because its setters do nothing, callers that try to fill it in cannot alter that shared object.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.AppLog;

public class EntryIcon implements JsonHelper.IJson {
    private static final String KeyIcon2x = "2x";
    private static final String KeyIcon = "x";
    // Shared empty instance; its setters do nothing
    public static final EntryIcon EMPTY = new EntryIcon() {
        @Override
        public void setIcon(final String value) {
        }

        @Override
        public void setIcon2x(final String value) {
        }
    };

    /**
     * Null or invalid JSON is logged, and the result is EMPTY, not a new object. Callers must
     * therefore not rely on setters changing the result.
     */
    public static EntryIcon newInstance(final String data) {
        try {
            return newInstance(new JSONObject(data));
        } catch (Exception ignored) {
            AppLog.logException(ignored);
        }

        return EMPTY;
    }

    public String getIcon() {
        return this._icon;
    }

    public String getIcon2x() {
        return this._icon2x;
    }

    @SuppressWarnings("WeakerAccess")
    public boolean hasIcon() {
        // Null and "" both count as no icon.
        return !StringHelper.isNullOrEmpty(this._icon);
    }

    public boolean hasIcon2x() {
        return !(StringHelper.isNullOrEmpty(this._icon2x));
    }

    @SuppressWarnings("unused")
    public boolean isEmpty() {
        // True only when neither the normal icon nor the 2x icon is present.
        return !(hasIcon() || hasIcon2x());
    }

    public void setIcon(final String value) {
        this._icon = value;
    }

    public void setIcon2x(final String value) {
        this._icon2x = value;
    }

    @Override
    public JSONObject toJObject() throws JSONException {
        final JSONObject json = new JSONObject();
        try {
            json.put(KeyIcon, getIcon());
            json.put(KeyIcon2x, getIcon2x());
        } catch (final Exception e) {
            AppLog.logException(e);
        }

        return json;
    }

    /**
     * Missing keys become "". A null object leaves both fields null, which hasIcon and hasIcon2x
     * still treat as absent.
     */
    public static EntryIcon newInstance(final JSONObject json) {
        final EntryIcon entry = new EntryIcon();

        if (null != json) {
            entry.setIcon(json.optString(KeyIcon, ""));
            entry.setIcon2x(json.optString(KeyIcon2x, ""));
        }

        return entry;
    }

    private String _icon2x;

    private String _icon;
}
