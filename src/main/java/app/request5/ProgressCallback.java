/*
 * Extends the API request contract with an integer progress notification.
 */
package app.request5;

import request.ApiRequest;

public interface ProgressCallback extends ApiRequest {
   void onProgress(int progress);
}
