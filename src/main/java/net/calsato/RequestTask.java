/*
 * Background task that runs the first commit-travel-profile request and returns its response, or
 * null after logging any failure.
 */
package net.calsato;

import android.os.AsyncTask;

import com.daltador.alive.help_classes.LogHelper;

import app.region.data.CommitTravelProfileRequest;
import app.region.data.CommitTravelProfileResponse;

public abstract class RequestTask extends AsyncTask<CommitTravelProfileRequest, CommitTravelProfileResponse, CommitTravelProfileResponse> {
    protected CommitTravelProfileResponse executeTask(CommitTravelProfileRequest... params) {
        try {
            // Extra params are ignored; any exception, including one from an empty array or a
            // response of another type, is logged and yields null.
            return (CommitTravelProfileResponse) params[0].execute();
        } catch (Exception e) {
            LogHelper.error(e);
            return null;
        }
    }

    /**
     * AsyncTask calls this on a worker thread, and onPostExecute then receives the result, which
     * may be null.
     */
    @Override
    protected CommitTravelProfileResponse doInBackground(CommitTravelProfileRequest[] params) {
        return executeTask(params);
    }
}
