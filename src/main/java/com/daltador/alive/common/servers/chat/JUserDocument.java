package com.daltador.alive.common.servers.chat;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

/**
 * The JSONObject constructor leaves the private fields null; only the setters fill them, each
 * writing both the field and the JSON key.
 */
public class JUserDocument extends JsonEntry {

    public JUserDocument() {
        super();
    }

    public void setUserId(String str) {
        userId = str;
        put("user_id", str);
    }

    public void setRes(String str) {
        res = str;
        put("res", str);
    }

    /**
     * The int is boxed into ts before being stored under "ts".
     */
    public void setTimestamp(int i) {
        ts = i;
        put("ts", ts);
    }

    public void setDoc(Integer num) {
        doc = num;
        put("doc", num);
    }

    public JUserDocument(JSONObject jSONObject) {
        super(jSONObject);
    }

    private String userId;
    private String res;
    private Integer doc;
    private Integer ts;
}
