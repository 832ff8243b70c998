/*
 * Holds an ItemConsumer through a weak reference and forwards each result to it through the app's
 * posting interface, so a pending search does not keep the listener reachable. Once the listener
 * has been collected, results are dropped.
 */
package app.search3;

import java.lang.ref.WeakReference;

import app.core.AppContainer;
import app.minevo.ItemConsumer;

public class WeakResultListener implements ItemConsumer {

    private static void deliver(ItemConsumer listener, SearchResults result) {
        listener.accept(result);
    }

    private final WeakReference listenerRef;

    public WeakResultListener(ItemConsumer listener) {
        listenerRef = new WeakReference<>(listener);
    }

    public void postResult(SearchResults results) {
        // Read once into a local variable, so the posted task keeps the listener reachable until
        // it runs.
        ItemConsumer listener = (ItemConsumer) listenerRef.get();

        if (listener == null) {
            return;
        }

        // Delivery is posted through the app interfaces, so accept does not run on the loading
        // thread.
        AppContainer.getInstance().getInterfaces().post(() -> deliver(listener, results));
    }

    @Override
    public void accept(Object item) {
        postResult((SearchResults) item);
    }
}
