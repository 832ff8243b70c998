/*
 * Base for POST requests with a JSON body. Subclasses fill the body object, which is serialized to
 * UTF-8 bytes each time getRequestBody runs.
 */
package com.daltador.alive.common.rest.request;

import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.response.ResponseJson;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONObject;

public abstract class RequestPost<T extends ResponseJson> extends RequestJson<T> {
    /**
     * If left empty, it is sent as {} rather than as no body.
     */
    protected JSONObject body = new JSONObject();

    @Override
    public byte[] getRequestBody() throws UnsupportedEncodingException {
        String jsonString = body.toString();
        return jsonString.getBytes("utf-8");
    }

    @Override
    public final EHttpMethod getMethod() {
        return EHttpMethod.POST;
    }

    @Override
    protected List getFormParams() {
        return null;
    }
}
