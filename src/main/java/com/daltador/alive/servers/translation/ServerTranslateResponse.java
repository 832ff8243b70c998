/*
 * Reads the chat server's JSON reply and exposes fields of its data object. root and data fall
 * back to empty objects, so no getter throws on a missing or unparsable body.
 */
package com.daltador.alive.servers.translation;

import com.daltador.alive.help_classes.LogHelper;

import org.json.JSONObject;

public class ServerTranslateResponse extends app.response3.JsonResponse2 implements TranslationResult {

    private JSONObject root;

    private JSONObject data;


    public ServerTranslateResponse(int statusCode, byte[] body) {
        super(statusCode, body);
        try {
            this.root = parseBody();
            if (this.root == null) {
                this.root = new JSONObject();
            }
        } catch (Exception e) {
            LogHelper.error(e);
            this.root = new JSONObject();
        }
    }

    private JSONObject getData() {
        // data is looked up once and cached; a missing data key becomes an empty object.
        if (this.data == null) {
            this.data = this.root.optJSONObject("data");
            if (this.data == null) {
                this.data = new JSONObject();
            }
        }
        return this.data;
    }

    public String getFromLanguage() {
        return getData().optString("fl", "");
    }

    @Override
    public String getTransliteration() {
       return getData().optString("translit", "");
    }

    @Override
    public String getLanguage() {
        return getFromLanguage();
    }

    public String getMp3Url() {
        return getData().optString("mp3", "");
    }

    @Override
    public String getText() {
        // Unlike the other getters, a missing txt yields null, which translateText passes back to
        // its callers as a failure.
        return getData().optString("txt", null);
    }

    public String getUrl() {
        return getData().optString("url", "");
    }
}
