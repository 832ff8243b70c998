/*
 * Builds a user-document JSON entry: each setter stores its value both in a private field and in
 * the JSON under a short key (user_id, res, ts, doc). The JSON therefore carries every value that
 * has been set.
 */
package com.daltador.alive.common.servers.chat;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class JUserDocument extends JsonEntry {

    public JUserDocument() {
        super();
    }

    public void setUserId(String userId) {
        this.userId = userId;
        put("user_id", userId);
    }

    public void setRes(String res) {
        this.res = res;
        put("res", res);
    }

    public void setTimestamp(int timestamp) {
        ts = timestamp;
        put("ts", ts);
    }

    public void setDoc(Integer doc) {
        this.doc = doc;
        put("doc", doc);
    }

    /**
     * Wraps existing JSON without filling the private fields, which are set only through the
     * setters.
     */
    public JUserDocument(JSONObject json) {
        super(json);
    }

    private String userId;
    private String res;
    private Integer doc;
    private Integer ts;
}
