/*
 * Runs a multipart request synchronously on the calling thread.
 */
package app.core;

import android.content.Context;

import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.rest.request.MultipartRequest;

public class RequestExecutor implements RequestRunner {
    private Context context;
    private ServiceLocator container;

    public RequestExecutor(Context context, ServiceLocator container) {
        this.context = context;
        this.container = container;
    }

    @Override
    public Object runRequest(MultipartRequest request) {
        // Any Exception is logged and turned into null, so callers cannot tell a failure from a
        // null result; Errors still propagate.
        try {
            return request.execute();
        } catch (Exception e) {
            LogHelper.error(e);
            return null;
        }
    }
}
