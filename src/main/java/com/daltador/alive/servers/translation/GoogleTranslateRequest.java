/*
 * Builds one GET request to Google's web translation endpoints in one of two modes, fixed at
 * construction. In text mode the reply is a JSON body; in speech mode the reply is audio that is
 * streamed into a file. Callers set the text, the languages and, for speech, the output file
 * through the chained setters before executing. The base AbstractRequest then pulls the URL,
 * headers, parameters and timeouts from the overrides here and hands the reply to readResponse or
 * createErrorResponse. Both modes share the host choice and the headers; they differ only in path,
 * parameters and how the reply is kept.
 */
package com.daltador.alive.servers.translation;

import android.text.TextUtils;

import com.daltador.alive.common.rest.BasicNameValuePair;
import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.request.AbstractRequest;
import com.daltador.alive.common.servers.central.remote_files.FileWriter;

import app.chat.ValueHolder;
import app.chat.smiles.SmileTagEscaper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class GoogleTranslateRequest extends AbstractRequest {
    private final String endpoint;

    /**
     * Destination for speech audio. It must be set before execute in speech mode, since
     * readResponse writes straight to it and hands the same File back in the response.
     */
    private File outputFile;

    private String sourceLanguage;

    private String targetLanguage;

    private String text;

    /**
     * Selects the path, the parameter set and the reply handling; it cannot change after
     * construction.
     */
    private final boolean speech;

    public GoogleTranslateRequest(boolean speech) {
        // ValueHolder's flag picks the .com host when enabled and the .cn host otherwise.
        String host = ValueHolder.getInstance().isEnabled() ? "https://translate.google.com" : "https://translate.google.cn";
        String path = speech ? "/translate_tts" : "/translate_a/single";
        this.speech = speech;
        this.endpoint = String.format("%s%s", host, path);
    }

    public GoogleTranslateRequest setOutputFile(File file) {
        this.outputFile = file;
        return this;
    }

    public GoogleTranslateRequest setSourceLanguage(String language) {
        this.sourceLanguage = language;
        return this;
    }

    public GoogleTranslateRequest setTargetLanguage(String language) {
        this.targetLanguage = language;
        return this;
    }

    public GoogleTranslateRequest setText(String text) {
        this.text = text;
        return this;
    }

    /**
     * Error path (status and message). A 503 is logged with both languages.
     */
    @Override
    protected GoogleTranslateResponse createErrorResponse(int statusCode, String body) {
        if (statusCode == 503) {
            HashMap<String, String> extras = new HashMap();
            extras.put("From", TextUtils.isEmpty(this.sourceLanguage) ? "Auto Detect" : this.sourceLanguage);
            extras.put("To", TextUtils.isEmpty(this.targetLanguage) ? "Unknown" : this.targetLanguage);
            extras.put("ErrorResponse", String.valueOf(statusCode));
            com.daltador.alive.services.ServiceCallbacks.logWithExtras("Action Translate", extras);
        }
        // Whatever the status, the caller gets a GoogleTranslateResponse holding the message text,
        // which this constructor does not parse.
        return new GoogleTranslateResponse(statusCode, body);
    }

    @Override
    protected GoogleTranslateResponse readResponse(int statusCode, Map map, InputStream inputStream) throws IOException {
        // Only a 200 reply is read; any other status returns null without touching the stream or
        // the output file.
        if (statusCode != 200) {
            return null;
        }
        // In speech mode the audio is written to the output file
        if (this.speech) {
            FileWriter.writeStream(inputStream, this.outputFile);
            // The audio response has no body. It carries the written file and the reply's
            // Content-Type, and GoogleTranslationService falls back to that Content-Type when
            // there is no file.
            return new GoogleTranslateResponse(statusCode, null, this.outputFile, getResponseContentType(map));
        }
        // Text mode keeps the raw bytes, and the GoogleTranslateResponse constructor parses them
        // at once.
        return new GoogleTranslateResponse(statusCode, AbstractRequest.readBytes(inputStream));
    }

    /** The Content-Type header of the response (names compared ignoring case), or null. */
    private static String getResponseContentType(Map headers) {
        // A null key is skipped, because HttpURLConnection's header map uses one for the status
        // line. Only the first value of the matching header is returned.
        for (Object key : headers.keySet()) {
            if (key != null && "Content-Type".equalsIgnoreCase(key.toString())) {
                List values = (List) headers.get(key);
                return values == null || values.isEmpty() ? null : String.valueOf(values.get(0));
            }
        }
        return null;
    }

    @Override
    protected int getConnectTimeout() {
        return 30000;
    }

    @Override
    protected String getContentType() {
        return "application/x-www-form-urlencoded";
    }

    @Override
    public List getHeaders() {
        List headers = new ArrayList();
        // Content-Type comes from getContentType, so the header and the override stay in step; the
        // User-Agent is a desktop browser string.
        headers.add(new BasicNameValuePair("Content-Type", getContentType()));
        headers.add(new BasicNameValuePair("User-Agent", "Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36"));
        return headers;
    }

    @Override
    public EHttpMethod getMethod() {
        return EHttpMethod.GET;
    }

    @Override
    protected List getParameters() {
        List params = new ArrayList();
        // In speech mode, tl is filled from sourceLanguage, which translateAsync sets to the
        // language to speak. text must be non-null here, since its length is sent as textlen.
        if (this.speech) {
            params.add(new BasicNameValuePair("ie", "UTF-8"));
            params.add(new BasicNameValuePair("tl", this.sourceLanguage));
            params.add(new BasicNameValuePair("total", "1"));
            params.add(new BasicNameValuePair("idx", "0"));
            params.add(new BasicNameValuePair("textlen", String.valueOf(this.text.length())));
            params.add(new BasicNameValuePair("tk", "3369"));
            params.add(new BasicNameValuePair("client", "t"));
            // The text goes out unchanged here, unlike text mode, where smile tags are decoded
            // first.
            params.add(new BasicNameValuePair("q", this.text));
        } else {
            params.add(new BasicNameValuePair("client", "json"));
            // An empty or null source language is sent as auto; e.g. setSourceLanguage("") yields
            // sl=auto.
            params.add(new BasicNameValuePair("sl", TextUtils.isEmpty(this.sourceLanguage) ? "auto" : this.sourceLanguage));
            params.add(new BasicNameValuePair("tl", this.targetLanguage));
            // Each dt value is a separate pair with the same name; all ten are kept in order, not
            // merged.
            params.add(new BasicNameValuePair("dt", "bd"));
            params.add(new BasicNameValuePair("dt", "ex"));
            params.add(new BasicNameValuePair("dt", "ld"));
            params.add(new BasicNameValuePair("dt", "md"));
            params.add(new BasicNameValuePair("dt", "qca"));
            params.add(new BasicNameValuePair("dt", "rw"));
            params.add(new BasicNameValuePair("dt", "rm"));
            params.add(new BasicNameValuePair("dt", "ss"));
            params.add(new BasicNameValuePair("dt", "t"));
            params.add(new BasicNameValuePair("dt", "at"));
            params.add(new BasicNameValuePair("ie", "UTF-8"));
            params.add(new BasicNameValuePair("oe", "UTF-8"));
            params.add(new BasicNameValuePair("otf", "2"));
            params.add(new BasicNameValuePair("trs", "1"));
            params.add(new BasicNameValuePair("inputm", "1"));
            params.add(new BasicNameValuePair("ssel", "0"));
            params.add(new BasicNameValuePair("tsel", "0"));
            params.add(new BasicNameValuePair("kc", "6"));
            // nextInt(8000) gives 0 to 7999, so tk falls between 1000 and 8999, e.g. 1000 + 4321 =
            // 5321. A new Random is made on each call, so the value changes every time
            // getParameters runs.
            params.add(new BasicNameValuePair("tk", String.valueOf(1000 + new Random().nextInt(8000))));
            // Smile tags are decoded before sending, and GoogleTranslateResponse encodes them
            // again on the translated text.
            params.add(new BasicNameValuePair("q", SmileTagEscaper.decodeSmileTags(this.text)));
        }
        return params;
    }

    @Override
    protected int getReadTimeout() {
        return 30000;
    }

    @Override
    public String getUrl() {
        return this.endpoint;
    }

    protected boolean withCache() {
        return false;
    }

    @Override
    protected void configureConnection(HttpURLConnection connection) {
        // withCache is false here, so the connection never uses HTTP caches; a subclass can
        // override withCache to change that.
        connection.setUseCaches(withCache());
    }
}
