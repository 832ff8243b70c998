/*
 * Runs one HTTP request off the main thread. doInBackground hands its parameters to runRequest,
 * which builds a UrlsRequest from the stored callback and the first RequestParams and executes it.
 * Exceptions thrown inside that try are logged and turn into a null result.
 */
package com.daltador.alive.help_classes;

import android.os.AsyncTask;

import com.daltador.alive.rest.request.UrlsRequest;

import app.response3.UrlResponse;

public abstract class RequestTask extends AsyncTask {
    private com.daltador.alive.hp_interfaces.ProfileApi callback;

    /**
     * Holds an HTTP method code, an endpoint and a body. The constructor takes them in the order
     * method, endpoint, body.
     */
    public static class RequestParams {
        private final int method;
        private final String body;
        private final String endpoint;

        public RequestParams(final int method, final String endpoint, final String body) {
            this.method = method;
            this.body = body;
            this.endpoint = endpoint;
        }

        public String getBody() {
            return body;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public int getMethod() {
            return method;
        }
    }

    public RequestTask(com.daltador.alive.hp_interfaces.ProfileApi callback) {
        this.callback = callback;
    }

    protected UrlResponse runRequest(RequestParams... params) {
        // Only the first element is used. An empty array throws here, outside the try, so the
        // error is neither logged nor turned into null.
        final RequestParams param = params[0];

        try {
            return (UrlResponse) new UrlsRequest(callback, param.getEndpoint(),
                    param.getMethod(), param.getBody()).execute();

        } catch (Exception e) {
            LogHelper.error(e);
            return null;
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runRequest((RequestParams[]) params);
    }
}
