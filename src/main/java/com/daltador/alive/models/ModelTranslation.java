/*
 * Holds one translated text with its locale and an in-progress flag, and converts to and from a
 * JSON object with the keys locale, raw_text and progress. Display text is produced by the
 * assigned TextValidator on first request and then cached.
 */
package com.daltador.alive.models;

import android.text.TextUtils;

import app.chat.smiles.TextValidator;

import app.api.TextProgress;

import org.json.JSONException;
import org.json.JSONObject;

public class ModelTranslation implements TextProgress {

    /**
     * Shared empty instance: its locale and raw text setters do nothing, so its locale stays null
     * and its raw text empty, though progress and validator can still change.
     */
    public static final ModelTranslation EMPTY = new ModelTranslation() {
        @Override
        public void setLocale(String locale) {
        }

        @Override
        public ModelTranslation setRawText(String rawText) {
            return this;
        }
    };

    private String _locale;
    private String _rawText = "";
    private TextValidator _validator = TextValidator.EMPTY;
    private CharSequence _text;
    private boolean _inProgress;

    private ModelTranslation() {
    }

    public ModelTranslation(String locale) {
        _locale = locale;
    }

    public static ModelTranslation fromJObj(String jsonStr) throws JSONException {
        ModelTranslation _this = new ModelTranslation();
        JSONObject info = new JSONObject(jsonStr);
        if (info.has("locale")) {
            _this._locale = info.optString("locale");
        }
        if (info.has("raw_text")) {
            _this._rawText = info.optString("raw_text");
        }
        // A missing progress key reads as false.
        _this._inProgress = info.optBoolean("progress", false);
        return _this;
    }

    public String getLocale() {
        return _locale;
    }

    @Override
    public String getRawText() {
        return _rawText;
    }

    /**
     * Cached after the first call, so a later setRawText or setValidator does not change the
     * returned text.
     */
    public CharSequence getText() {
        if (_text == null) {
            _text = _validator.validate(getRawText());
        }
        return _text;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(_rawText);
    }

    @Override
    public boolean isInProgress() {
        return _inProgress;
    }

    public ModelTranslation setInProgress(boolean inProgress) {
        this._inProgress = inProgress;
        return this;
    }

    public void setLocale(String locale) {
        this._locale = locale;
    }

    /**
     * Null is stored as an empty string, so getRawText never returns null through this path.
     */
    public ModelTranslation setRawText(String text) {
        if (text == null) {
            _rawText = "";
        } else {
            _rawText = text;
        }
        return this;
    }

    public ModelTranslation setValidator(TextValidator validator) {
        this._validator = validator;
        return this;
    }

    /**
     * A null or empty locale and an empty raw text are left out, so fromJObj keeps a null locale
     * and an empty raw text for them; progress is always written.
     */
    public JSONObject toJObj() throws JSONException {
        JSONObject info = new JSONObject();
        if (!TextUtils.isEmpty(_locale)) {
            info.put("locale", _locale);
        }
        if (!TextUtils.isEmpty(_rawText)) {
            info.put("raw_text", _rawText);
        }
        info.put("progress", _inProgress);
        return info;
    }
}
