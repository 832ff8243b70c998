/*
 * GET request that streams a response body to an IStreamReader instead of buffering it. Its
 * overridden hooks supply the URL, method, headers, timeout and redirect policy to
 * AbstractRequest, and readResponse receives the status, response headers and body stream. Headers
 * added through addHeader are appended after Connection: close whenever getHeaders runs, so they
 * must be added before the request executes.
 */
package com.daltador.alive.common.rest.request;

import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.rest.BasicNameValuePair;
import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.IRequestParameter;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.rest.response.IStreamReader;
import com.daltador.alive.common.rest.response.Response;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RequestDownloadFile extends AbstractRequest<Response> {

    private final IStreamReader reader;
    private final String url;
    private final int timeout;
    private List<NameValuePair> headers;

    public RequestDownloadFile(String url, IStreamReader reader, int timeout) {
        this.reader = reader;
        this.url = url;
        this.timeout = timeout;
    }

    /**
     * Takes the first Content-Length value; an absent header or empty list gives -1, and an
     * unparsable value such as "abc" is logged and also gives -1.
     */
    private static int parseContentLength(Map headers) {
        List<String> list = (List<String>) headers.get("Content-Length");
        if (list != null && list.size() > 0) {
            try {
                return Integer.parseInt(list.get(0));
            } catch (Exception e) {
                LogWriter.logError(e);
            }
        }
        return -1;
    }

    public void addHeader(String name, String value) {
        if (headers == null) {
            headers = new ArrayList();
        }
        headers.add(new BasicNameValuePair(name, value));
    }

    @Override
    protected Response readResponse(int code, Map headers, InputStream responseStream) throws IOException {
        // The reader consumes the stream here, so the returned Response carries the status code
        // and a null body.
        this.reader.readStream(responseStream, parseContentLength(headers));
        return new Response(code, (byte[]) null);
    }

    @Override
    protected int getTimeout() {
        return this.timeout;
    }

    @Override
    protected boolean isFollowRedirects() {
        return true;
    }

    @Override
    protected boolean hasTimeout() {
        // A timeout of zero or less means no timeout is applied.
        return this.timeout > 0;
    }

    @Override
    protected String getBody() {
        return "";
    }

    @Override
    public List<NameValuePair> getHeaders() {
        // Starts from the base headers, then adds Connection: close, then any caller-added headers
        // in insertion order.
        List<NameValuePair> headers = super.getHeaders();
        headers.add(new BasicNameValuePair("Connection", "close"));
        if(this.headers != null) {
            headers.addAll(this.headers);
        }
        return headers;
    }

    @Override
    public EHttpMethod getMethod() {
        return EHttpMethod.GET;
    }

    @SuppressWarnings("all")
    @Override
    protected List<IRequestParameter> getParameters() {
        return null;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    protected void configureConnection(HttpURLConnection connection) {
    }
}
