package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.rest.request.RequestJson;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.help_classes.LogHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.response3.VocabListResponse;
import auth.AccountCredentials;

/**
 * POSTs the names of the vocabulary lists wanted, with the account's id and key, to the
 * authorized vocabulary URL; the answer is a VocabListResponse.
 */
public class EmoticonAdapter extends RequestJson {

    private final String url;
    private final AccountCredentials credentials;
    private Collection<String> vocabNames = new ArrayList<>();

    public EmoticonAdapter(String url, AccountCredentials credentials) {
        this.url = url;
        this.credentials = credentials;
    }

    public void setVocabNames(Collection<String> names) {
        this.vocabNames = names != null ? names : new ArrayList<>();
    }

    @Override
    protected VocabListResponse parseResponse(int statusCode, Map headers, byte[] body) {
        return new VocabListResponse(statusCode, headers, body);
    }

    @Override
    public byte[] getRequestBody() throws UnsupportedEncodingException {
        JSONObject body = new JSONObject();
        try {
            body.put("names", JsonHelper.toJsonArray(vocabNames));
            if (credentials != null) {
                body.put("uid", credentials.getAccountId());
                body.put("key", credentials.getKey());
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return body.toString().getBytes("utf-8");
    }

    @Override
    protected List<NameValuePair> getParameters() {
        return new ArrayList<>();
    }

    @Override
    public EHttpMethod getMethod() {
        return EHttpMethod.POST;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
