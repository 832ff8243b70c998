/*
 * Sends phrases for translation as a JSON POST to a given URL. It reuses GetRevisionRequest for
 * the URL, the ListResponse parsing and the "rev" parameter, and overrides only the method and the
 * body.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.help_classes.LogHelper;

import java.io.UnsupportedEncodingException;
import java.util.Collection;

import org.json.JSONObject;

public class TranslatePhrasesRequest extends GetRevisionRequest {

    private final Collection<String> phrases;
    private String language;
    private String languages;

    public TranslatePhrasesRequest(String url, Collection<String> phrases, String language, String languages) {
        super(url);

        this.phrases = phrases;
        this.language = language;
        this.languages = languages;
    }

    @Override
    public byte[] getRequestBody() throws UnsupportedEncodingException {
        JSONObject body = new JSONObject();
        // If a put fails, the error is logged and the keys added before it are still sent.
        try {
            body.put("phrases", JsonHelper.toJsonArray(phrases));
            body.put("forlng", language);
            body.put("lngs", languages);
        } catch (Exception e) {
            LogHelper.error(e);
        }

        // The body is encoded as UTF-8; the checked encoding exception is declared rather than
        // caught.
        return body.toString().getBytes("utf-8");
    }

    @Override
    public EHttpMethod getMethod() {
        return EHttpMethod.POST;
    }
}
