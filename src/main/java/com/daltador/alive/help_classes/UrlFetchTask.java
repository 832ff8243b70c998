package com.daltador.alive.help_classes;

import android.os.AsyncTask;

import com.daltador.alive.hp_interfaces.ProfileApi;
import com.daltador.alive.rest.request.UrlsRequest;

/**
 * Looks up the URL of a reference (a tutorial, a news page) on the servers. The result is the
 * UrlResponse, or null when the request failed; subclasses take it in onPostExecute.
 */
public class UrlFetchTask extends AsyncTask<UrlFetchTask.UrlFetchParams, Void, Object> {

    private final ProfileApi api;

    public UrlFetchTask(ProfileApi api) {
        this.api = api;
    }

    @Override
    protected Object doInBackground(UrlFetchParams... params) {
        UrlFetchParams args = params[0];
        try {
            return new UrlsRequest(api, args.refName, args.type, args.language).execute();
        } catch (Exception e) {
            LogHelper.error(e);
            return null;
        }
    }

    public static class UrlFetchParams {
        final int type;
        final String refName;
        final String language;

        public UrlFetchParams(int type, String refName, String language) {
            this.type = type;
            this.refName = refName;
            this.language = language;
        }
    }
}
