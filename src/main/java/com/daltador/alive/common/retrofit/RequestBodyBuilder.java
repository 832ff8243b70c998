/*
 * Collects key-value pairs in a JSONObject and wraps the serialized text as a JSON request body
 * via RequestParams.create.
 */
package com.daltador.alive.common.retrofit;

import com.daltador.alive.rest.request.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;

public class RequestBodyBuilder {

    private static final MediaType MEDIA_JSON = MediaType.parse("application/json; charset=utf-8");

    private JSONObject body;

    public RequestBodyBuilder() {
        this.body = new JSONObject();
    }

    /**
     * Text that is not a JSON object leaves the builder with an empty object instead of throwing.
     */
    public RequestBodyBuilder(String json) {
        try {
            this.body = new JSONObject(json);
        } catch (Exception e) {
            this.body = new JSONObject();
        }
    }

    /**
     * A JSONException from put is only printed, the pair is not added, and the builder still
     * returns itself for chaining.
     */
    public <T> RequestBodyBuilder put(String key, T value) {
        try {
            body.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public RequestParams build() {
        return RequestParams.create(MEDIA_JSON, body.toString());
    }

    /**
     * Both overloads that take an argument ignore the pairs gathered in this builder.
     */
    public RequestParams build(String s) {
        return RequestParams.create(MEDIA_JSON, s);
    }

    public RequestParams build(JSONObject object) {
        return RequestParams.create(MEDIA_JSON, object.toString());
    }
}
