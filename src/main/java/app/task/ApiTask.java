/*
 * Base for API work that runs either as a Runnable with hooks or as a Callable returning its
 * result. run() calls onStart(), passes createInput() to process() and hands the result to
 * onResult(). An ApiException goes to onError() as is, while any other exception, including one
 * thrown by onResult(), is logged and reported as ApiException.timeout(). call() skips every hook
 * and lets exceptions propagate.
 */
package app.task;

import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.servers.api_client.ApiException;

import java.util.concurrent.Callable;

public abstract class ApiTask implements Runnable, Callable {
    private final String name;


    public ApiTask(String name) {
        this.name = name;
    }

    protected void onStart() {
    }


    protected abstract Object process(Object obj) throws ApiException;

    protected void onResult(Object results) {
    }

    protected void onError(ApiException error) {
    }

    protected Object createInput() {
        return null;
    }

    @Override
    public final void run() {
        onStart();
        try {
            Object results = process(createInput());
            onResult(results);
        } catch (ApiException error) {
            onError(error);
        } catch (Exception e) {
            LogHelper.error(e);
            onError(ApiException.timeout());
        }
    }

    @Override
    public Object call() throws ApiException {
        return process(createInput());
    }
}
