/*
 * Base for requests that exchange JSON. The response stream is read fully into bytes and handed to
 * the subclass's parseResponse. The request body comes from getRequestBody, and null means nothing
 * is written.
 */
package com.daltador.alive.common.rest.request;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.Map;

public abstract class RequestJson<T> extends AbstractRequest<T> {
    protected abstract Object parseResponse(final int responseCode, final Map responseHeaders, final byte[] body);

    /**
     * Returns null here, so subclasses that send no body need not override it.
     */
    public byte[] getRequestBody() throws UnsupportedEncodingException {
        return null;
    }

    @Override
    protected final Object readResponse(final int responseCode, final Map responseHeaders, final InputStream inputStream) throws IOException {
        return parseResponse(responseCode, responseHeaders, AbstractRequest.readBytes(inputStream));
    }

    @Override
    protected String getContentType() {
        return "application/json; charset=UTF-8";
    }

    @Override
    protected void writeBody(final HttpURLConnection connection) throws IOException {
        final byte[] body = getRequestBody();
        if (body != null) {
            // Must come before getOutputStream, because that call opens the connection. It fixes
            // Content-Length to the byte count and streams without buffering the whole body.
            connection.setFixedLengthStreamingMode(body.length);
            final BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(connection.getOutputStream());
            try {
                bufferedOutputStream.write(body);
                bufferedOutputStream.flush();
            } finally {
                // Close failures are swallowed so that an exception from write or flush is the one
                // that propagates.
                try {
                    bufferedOutputStream.close();
                } catch (Exception ignored) {

                }
            }
        }
    }
}
