/*
 * Runs filter requests against a SearchView's data one at a time and hands each result back
 * through a Handler. enqueue pushes onto a stack and starts a search only when the stack had been
 * empty. The filter runs on the single-thread executor from ExecutorPools, and the result is
 * posted to the handler. After delivery, finishRequest pops the newest pending request and starts
 * it, discarding anything queued in between. The view is held weakly, so once it is collected, new
 * searches and deliveries both stop.
 */
package app.search;

import android.os.Handler;

import app.core.AppContainer;
import app.core.ExecutorPools;

import com.daltador.alive.common.help_classes.functions.Functions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Stack;

public class SearchExecutor implements SearchQueue {
    /**
     * Holds enqueued requests; finishRequest only ever runs the top one and clears the rest.
     */
    private final Stack pending = new Stack();
    private final Handler handler;
    /**
     * Weak so that a pending search does not keep the view alive; every use checks for null.
     */
    private final WeakReference viewRef;

    /**
     * Uses the app-wide handler from AppContainer, so results are delivered on that handler's
     * looper thread.
     */
    public SearchExecutor(SearchView searchView) {
        this(AppContainer.getInstance().getInterfaces().getHandler(), searchView);
    }

    public SearchExecutor(Handler handler, SearchView searchView) {
        this.handler = handler;
        this.viewRef = new WeakReference(searchView);
    }

    /**
     * Runs on the handler's thread. If the view has been collected, the result is dropped and
     * finishRequest is not called, so the pending stack is left as it is.
     */
    private void deliverResult(final ArrayList result, final Functions.IF1 lastRequest) {
        final SearchView view = (SearchView) this.viewRef.get();
        if (view != null) {
            view.putSearchResult(result);
            finishRequest(lastRequest);
        }
    }

    /**
     * Runs on the executor thread: it filters the data with the request through Functions.filter,
     * then posts delivery to the handler so the view is updated there.
     */
    private void runSearch(Iterable data, final Functions.IF1 request) {
        final ArrayList result = Functions.filter(data, request);
        this.handler.post(new Runnable() {
            public void run() {
                SearchExecutor.this.deliverResult(result, request);
            }
        });
    }

    // Only the most recently queued request is run next; an empty stack means nothing is waiting.
    private void finishRequest(Functions.IF1 lastRequest) {
        // pop on an empty stack throws EmptyStackException, which the catch swallows, so finishing
        // with nothing queued ends the chain. Example: A runs while B and then C are enqueued;
        // when A finishes, C is popped, B is cleared and C starts. If the popped request equals
        // the one just finished, nothing new starts.
        try {
            Functions.IF1 newRequest = (Functions.IF1) this.pending.pop();
            if (!newRequest.equals(lastRequest)) {
                this.pending.clear();
                startSearch(newRequest);
            }
        } catch (Exception e) {
        }
    }

    private void startSearch(final Functions.IF1 request) {
        final SearchView view = (SearchView) this.viewRef.get();
        if (view != null) {
            // The data is fetched from the view on the calling thread before the task is
            // submitted, so the executor thread only iterates the Iterable and never touches the
            // view itself.
            final Iterable data = view.getSearchData();
            ExecutorPools.singleThreadExecutor.submit(new Runnable() {
                public void run() {
                    SearchExecutor.this.runSearch(data, request);
                }
            });
        }
    }

    @Override
    public void enqueue(Functions.IF1 request) {
        // A size of one after the push means the stack was empty, so this request starts at once;
        // otherwise it waits until a finishing search pops it.
        this.pending.push(request);
        if (this.pending.size() == 1) {
            startSearch(request);
        }
    }
}
