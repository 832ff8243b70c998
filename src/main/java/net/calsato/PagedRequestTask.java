/*
 * Background task that computes the first search-area request's signature, executes the request,
 * and returns the region response, or null after logging any exception.
 */
package net.calsato;

import android.os.AsyncTask;

import com.daltador.alive.help_classes.LogHelper;

import app.region.data.RegionResponse;
import app.region.data.SearchAreaRequest;

public abstract class PagedRequestTask extends AsyncTask<SearchAreaRequest, RegionResponse, RegionResponse> {
    protected RegionResponse executeTask(SearchAreaRequest... searchAreaRequests) {
        try {
            SearchAreaRequest searchAreaRequest = searchAreaRequests[0];
            // The signature is computed right before execute; an exception from either step, an
            // empty array or a response of another type is logged and turned into null.
            searchAreaRequest.computeSignature();
            return (RegionResponse) searchAreaRequest.execute();
        } catch (Exception e) {
            LogHelper.error(e);
            return null;
        }
    }

    @Override
    protected RegionResponse doInBackground(SearchAreaRequest[] searchAreaRequests) {
        return executeTask(searchAreaRequests);
    }
}
