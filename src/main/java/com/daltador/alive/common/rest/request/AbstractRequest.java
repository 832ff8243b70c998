package com.daltador.alive.common.rest.request;

import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A plain HTTP request over HttpURLConnection. Subclasses give the URL and read the response;
 * the query parameters go into the URL (with the form parameters too for GET), a POST sends
 * either its body text or its form parameters URL-encoded. execute() runs it on the calling
 * thread; a failure to connect goes to handleException, then gives createErrorResponse(-1, message).
 */
public abstract class AbstractRequest<T> {
    private static final int DEFAULT_TIMEOUT = 30000;

    public abstract String getUrl();

    /** Reads the response; the result is what execute() returns (of the request's result type). */
    protected abstract Object readResponse(int responseCode, Map responseHeaders, InputStream inputStream) throws IOException;

    /** The result for a request that got no response; null unless a subclass makes one. */
    protected T createErrorResponse(int responseCode, String errorMessage) {
        return null;
    }

    public EHttpMethod getMethod() {
        return EHttpMethod.GET;
    }

    /** Name/value pairs put into the URL; a new list subclasses may add to. */
    public List getQueryParams() {
        return new ArrayList();
    }

    protected List getFormParams() {
        return null;
    }

    protected List getParameters() {
        return null;
    }

    /** Request headers (name/value pairs); a new list subclasses may add to. */
    public List getHeaders() {
        return new ArrayList();
    }

    /** Text sent as body; null or empty for none. */
    protected String getBody() {
        return null;
    }

    protected String getContentType() {
        return null;
    }

    protected boolean hasTimeout() {
        return true;
    }

    protected int getTimeout() {
        return DEFAULT_TIMEOUT;
    }

    protected int getConnectTimeout() {
        return hasTimeout() ? getTimeout() : 0;
    }

    protected int getReadTimeout() {
        return hasTimeout() ? getTimeout() : 0;
    }

    protected boolean isFollowRedirects() {
        return true;
    }

    protected void configureConnection(HttpURLConnection connection) {
    }

    protected void writeBody(HttpURLConnection connection) throws IOException {
        byte[] bytes = null;
        String body = getBody();
        if (body != null && !body.isEmpty()) {
            bytes = body.getBytes(StandardCharsets.UTF_8);
        } else if (getMethod() != EHttpMethod.GET) {
            String form = encode(getFormParams());
            if (!form.isEmpty()) bytes = form.getBytes(StandardCharsets.UTF_8);
        }
        if (bytes == null) return;
        connection.setFixedLengthStreamingMode(bytes.length);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(bytes);
        }
    }

    private static String encode(List params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        if (params == null) return "";
        for (Object item : params) {
            if (!(item instanceof NameValuePair)) continue;
            NameValuePair pair = (NameValuePair) item;
            if (pair.getName() == null || pair.getValue() == null) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=').append(URLEncoder.encode(pair.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    private String buildUrl() throws UnsupportedEncodingException {
        List params = new ArrayList();
        List query = getQueryParams();
        if (query != null) params.addAll(query);
        if (getMethod() == EHttpMethod.GET) {
            List form = getFormParams();
            if (form != null) params.addAll(form);
        }
        String url = getUrl();
        String encoded = encode(params);
        if (encoded.isEmpty()) return url;
        return url + (url.contains("?") ? "&" : "?") + encoded;
    }

    public T execute() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(buildUrl()).openConnection();
            connection.setRequestMethod(getMethod().getValue());
            connection.setConnectTimeout(getConnectTimeout());
            connection.setReadTimeout(getReadTimeout());
            connection.setInstanceFollowRedirects(isFollowRedirects());
            String contentType = getContentType();
            if (contentType != null && !contentType.isEmpty()) connection.setRequestProperty("Content-Type", contentType);
            List headers = getHeaders();
            if (headers != null) {
                for (Object item : headers) {
                    if (item instanceof NameValuePair) {
                        NameValuePair pair = (NameValuePair) item;
                        connection.setRequestProperty(pair.getName(), pair.getValue());
                    }
                }
            }
            configureConnection(connection);
            if (getMethod() != EHttpMethod.GET) connection.setDoOutput(true);
            writeBody(connection);
            int code = connection.getResponseCode();
            InputStream stream = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (stream == null) stream = new java.io.ByteArrayInputStream(new byte[0]);
            try {
                @SuppressWarnings("unchecked") T result = (T) readResponse(code, connection.getHeaderFields(), stream);
                return result;
            } finally {
                stream.close();
            }
        } catch (IOException e) {
            handleException(e);
            return createErrorResponse(-1, e.getMessage());
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * Told of a failure to connect or read before execute() answers with the error response;
     * logs it.
     */
    protected void handleException(Exception cause) {
        com.daltador.alive.common.log.LogWriter.logError(cause);
    }

    public static byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = inputStream.read(buffer)) != -1) out.write(buffer, 0, read);
        return out.toByteArray();
    }
}
