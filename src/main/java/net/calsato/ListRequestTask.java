/*
 * Background task that runs the first clear-travel-profile request and returns its response, or
 * null after logging any exception.
 */
package net.calsato;

import android.os.AsyncTask;

import com.daltador.alive.help_classes.LogHelper;

import app.region.data.ClearTravelProfileRequest;
import app.region.data.ClearTravelProfileResponse;

public abstract class ListRequestTask extends AsyncTask<ClearTravelProfileRequest, ClearTravelProfileResponse, ClearTravelProfileResponse> {
    protected ClearTravelProfileResponse executeTask(ClearTravelProfileRequest... params) {
        try {
            // Only params[0] is used; an empty array or a response of another type throws inside
            // the try and yields null, so the code that handles the result must accept null.
            return (ClearTravelProfileResponse) params[0].execute();
        } catch (Exception e) {
            LogHelper.error(e);
            return null;
        }
    }

    /**
     * AsyncTask calls this on a worker thread and passes the result, possibly null, to
     * onPostExecute on the main thread.
     */
    @Override
    protected ClearTravelProfileResponse doInBackground(ClearTravelProfileRequest[] params) {
        return executeTask(params);
    }
}
