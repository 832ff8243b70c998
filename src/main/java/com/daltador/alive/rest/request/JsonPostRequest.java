/*
 * Turns a JSONObject of members into a UTF-8 POST body. Subclasses fill the members through the
 * put overloads or applyAll, and writeBody serializes them at send time, so every put must happen
 * before the request is sent. The method is fixed to POST, the content type to JSON and the query
 * parameters to none. Reply handling stays with the GetRequest byte-array path.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.log.TagCont;
import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.SessionSource;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

import org.json.JSONObject;

public abstract class JsonPostRequest
extends GetRequest
{
    /**
     * Passed by reference to subclasses and to helpers built over it. The body is whatever this
     * object holds when getBody runs.
     */
    protected final JSONObject _members;

    protected JsonPostRequest(SessionSource sessionSource) {
        this(sessionSource, new JSONObject());
    }

    protected JsonPostRequest(SessionSource sessionSource, JSONObject jsonObject) {
        super(sessionSource);
        this._members = jsonObject;
    }

    public byte[] getBody() {
        try {
            // Logs only the key names, never the values.
            TagCont.TagLog.debug("HPRequestPostJson ", this.getClass(), "requestBody keys:" + this._members.names());
            // Serialized anew on each call, so any put made before the call shows up in the next
            // body.
            return this._members.toString().getBytes("utf-8");
        }
        catch (Throwable throwable) {
            throw JsonPostRequest.sneakyThrow(throwable);
        }
    }

    @Override
    protected String getContentType() {
        return "application/json; charset=UTF-8";
    }

    @Override
    protected List<NameValuePair> getParameters() {
        // Null means no query parameters; all data travels in the JSON body.
        return null;
    }

    @Override
    public final EHttpMethod getMethod() {
        return EHttpMethod.POST;
    }

    protected int opt(String key) {
        // Per org.json, optInt gives 0 when the key is absent or not numeric, and optString gives
        // an empty string when the key is absent.
        return this._members.optInt(key);
    }

    protected String optString(String key) {
        return this._members.optString(key);
    }

    public void applyAll(com.daltador.alive.common.serialization.JsonEntry entry) {
        // Every key of entry goes into the body; a null entry adds nothing.
        if (entry == null) {
            return;
        }
        JSONObject source = entry.toJObject();
        java.util.Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Values are copied key by key, overwriting any member of the same name already in the
            // body.
            put(key, source.opt(key));
        }
    }

    /**
     * Exceptions from JSONObject.put, such as a null key or a non-finite number, are ignored, so a
     * failed put leaves the body unchanged. Under org.json a null value removes the key.
     */
    protected void put(String key, Object value) {
        try {
            this._members.put(key, value);
        }
        catch (Exception e) {
            // empty catch block
        }
    }

    protected void put(String key, int value) {
        try {
            this._members.put(key, value);
        }
        catch (Exception e) {
            // empty catch block
        }
    }

    protected void put(String key, long value) {
        try {
            this._members.put(key, value);
        }
        catch (Exception e) {
            // empty catch block
        }
    }

    protected void put(String key, boolean value) {
        try {
            this._members.put(key, value);
        }
        catch (Exception e) {
            // empty catch block
        }
    }

    @Override
    protected void writeBody(HttpURLConnection conn) throws IOException {
        byte[] requestData = this.getBody();
        if (requestData != null) {
            int requestDataLen = requestData.length;
            // Fixed-length mode sends a Content-Length of exactly this many bytes without
            // chunking, so the write that follows must match the count.
            conn.setFixedLengthStreamingMode(requestDataLen);
            BufferedOutputStream bos = new BufferedOutputStream(conn.getOutputStream());
            try {
                bos.write(requestData);
                bos.flush();
            }
            finally {
                try {
                    // A failure to close is ignored once the flush has completed.
                    bos.close();
                }
                catch (Exception ex) {
                    // empty catch block
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
