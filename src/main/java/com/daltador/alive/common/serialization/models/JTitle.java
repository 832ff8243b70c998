/*
 * Models a title with its text, a transcription and per-language comments, read from and written
 * to the JSON keys text, transc and comment.
 */
package com.daltador.alive.common.serialization.models;

import com.daltador.alive.common.serialization.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class JTitle implements JsonHelper.IJson {
    protected Comments _comments;
    private String _text;
    private String _transcription;

    /**
     * json must not be null. Missing text fields become empty strings, and a missing or non-object
     * comment gives an empty Comments.
     */
    public JTitle(JSONObject json) {
        _text = "";
        _transcription = "";
        _transcription = json.optString("transc", "");
        _text = json.optString("text", "");
        _comments = new Comments(json.optJSONObject("comment"));
    }

    public JTitle() {
        _text = "";
        _transcription = "";
        this._comments = new Comments();
    }

    public void addComment(String lang, String comment) {
        _comments.addComment(lang, comment);
    }

    public String getComment(String lang) {
        return _comments.getComment(lang);
    }

    public Comments getComments() {
        return _comments;
    }

    public String getText() {
        return _text;
    }

    public String getTranscription() {
        return _transcription;
    }

    public void setText(String text) {
        _text = text;
    }

    public void setTranscription(String t) {
        _transcription = t;
    }

    /**
     * Writes all three keys even when they are empty, so the output has the same shape every time
     * and can be read back by the JSON constructor.
     */
    @Override
    public JSONObject toJObject() throws JSONException {
        JSONObject result = new JSONObject();
        result.put("text", _text);
        result.put("transc", _transcription);
        result.put("comment", this._comments.toJObject());
        return result;
    }
}
