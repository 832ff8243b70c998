/*
 * Generic background task that computes the signature of the first get-area request, runs it, and
 * returns its response as T, or null after logging any exception.
 */
package net.calsato;

import android.os.AsyncTask;

import com.daltador.alive.help_classes.LogHelper;

import app.region.data.AreaListResponseBase;
import app.region.data.GetAreaRequest;

public abstract class PreparedRequestTask<T extends AreaListResponseBase> extends AsyncTask<GetAreaRequest, T, T> {
    protected T executeTask(GetAreaRequest... getAreaRequests) {
        try {
            GetAreaRequest getAreaRequest = getAreaRequests[0];
            getAreaRequest.computeSignature();
            // After erasure the cast checks only against AreaListResponseBase, so a response of a
            // different subclass is not caught here and fails later where it is used as T.
            return (T) getAreaRequest.execute();
        } catch (Exception e) {
            LogHelper.error(e);
            return null;
        }
    }

    @Override
    protected T doInBackground(GetAreaRequest[] getAreaRequests) {
        return executeTask(getAreaRequests);
    }
}
