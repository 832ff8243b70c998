package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.rest.BasicNameValuePair;
import com.daltador.alive.hp_interfaces.SessionSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Base of the HTTP requests: the subclass gives the method, URL, query parameters, headers and
 * body, and turns the reply into a response object. execute sends it over HttpURLConnection.
 */
public abstract class MultipartRequest {

    private static final int DEFAULT_TIMEOUT = 30000;

    private final SessionSource hpContext;

    public MultipartRequest(SessionSource hpContext) {
        this.hpContext = hpContext;
    }

    public SessionSource getHPContext() {
        return hpContext;
    }

    public abstract EHttpMethod getMethod();

    public abstract String getUrl();

    protected abstract Object createResponse(int resultCode, Map<String, List<String>> headers, InputStream inputStream) throws IOException, JSONException;

    /**
     * The response of a reply that has no body to read: the subclass's response made from an
     * empty body.
     */
    protected Object createWithError(int resultCode, String errorMessage) throws IOException, JSONException {
        return createResponse(resultCode, Collections.<String, List<String>>emptyMap(), new ByteArrayInputStream(new byte[0]));
    }

    protected abstract String getContentType();

    /**
     * Query parameters, added to the URL; null or empty for none.
     */
    protected List getParameters() {
        return null;
    }

    /**
     * The Content-Type and AdminChannel headers, each left out when its value is null.
     */
    public List<NameValuePair> getHeaders() {
        List<NameValuePair> headers = new ArrayList<>();
        RequestParams.HeaderFactory.addContentType(headers, getContentType());
        RequestParams.HeaderFactory.addAdminChannel(headers, getAdminChannel());
        return headers;
    }

    /**
     * The AdminChannel header value; null sends no header.
     */
    protected Integer getAdminChannel() {
        return null;
    }

    protected int getConnectTimeout() {
        return DEFAULT_TIMEOUT;
    }

    protected int getReadTimeout() {
        return DEFAULT_TIMEOUT;
    }

    /**
     * Writes the body of a request that has one; a GET writes nothing.
     */
    protected void writeBody(HttpURLConnection connection) throws IOException {
    }

    /**
     * Sends the request and returns the response that the subclass makes of the reply. A reply
     * with an error status is read from the error stream.
     */
    public Object execute() throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(buildUrl()).openConnection();
        try {
            EHttpMethod method = getMethod();
            connection.setRequestMethod(method.name());
            connection.setConnectTimeout(getConnectTimeout());
            connection.setReadTimeout(getReadTimeout());
            connection.setUseCaches(false);
            List headers = getHeaders();
            if (headers != null) {
                for (Object item : headers) {
                    NameValuePair header = (NameValuePair) item;
                    connection.setRequestProperty(header.getName(), header.getValue());
                }
            }
            if (method != EHttpMethod.GET) {
                connection.setDoOutput(true);
                writeBody(connection);
            }
            int resultCode = connection.getResponseCode();
            InputStream stream = resultCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (stream == null) {
                return createWithError(resultCode, connection.getResponseMessage());
            }
            try {
                return createResponse(resultCode, connection.getHeaderFields(), stream);
            } finally {
                stream.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    private String buildUrl() throws UnsupportedEncodingException {
        String url = getUrl();
        List parameters = getParameters();
        if (parameters == null || parameters.isEmpty()) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        char separator = url.indexOf('?') < 0 ? '?' : '&';
        for (Object item : parameters) {
            NameValuePair parameter = (NameValuePair) item;
            builder.append(separator)
                    .append(URLEncoder.encode(parameter.getName(), "UTF-8"))
                    .append('=')
                    .append(parameter.getValue() == null ? "" : URLEncoder.encode(parameter.getValue(), "UTF-8"));
            separator = '&';
        }
        return builder.toString();
    }

    /**
     * Adds the pair unless the value is null.
     */
    public static void addParameter(List parameters, String name, Object value) {
        if (value != null) {
            parameters.add(new BasicNameValuePair(name, String.valueOf(value)));
        }
    }

    public static byte[] readToArray(InputStream inputStream) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = inputStream.read(buffer)) != -1) {
            output.write(buffer, 0, count);
        }
        return output.toByteArray();
    }
}
