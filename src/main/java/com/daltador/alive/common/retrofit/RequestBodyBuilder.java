package com.daltador.alive.common.retrofit;

import org.json.JSONException;
import org.json.JSONObject;

import vk.b0_2;
import vk.v_2;

/**
 * Builds request bodies with the media type "application/json; charset=utf-8".
 */
public class RequestBodyBuilder {

    private static final v_2 MEDIA_JSON = v_2.d("application/json; charset=utf-8");

    private JSONObject body;

    public RequestBodyBuilder() {
        this.body = new JSONObject();
    }

    /**
     * Text that fails to parse yields an empty object instead of an exception.
     */
    public RequestBodyBuilder(String json) {
        try {
            this.body = new JSONObject(json);
        } catch (Exception e) {
            this.body = new JSONObject();
        }
    }

    /**
     * A JSONException is printed and swallowed, so the key is skipped and chaining continues.
     */
    public <T> RequestBodyBuilder put(String key, T value) {
        try {
            body.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public b0_2 build() {
        return b0_2.create(MEDIA_JSON, body.toString());
    }

    public b0_2 build(String s) {
        return b0_2.create(MEDIA_JSON, s);
    }

    public b0_2 build(JSONObject object) {
        return b0_2.create(MEDIA_JSON, object.toString());
    }
}
