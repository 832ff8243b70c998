/*
 * Lifecycle-observing view contract that adds a single detach() call.
 */
package app.presenter;

public interface PresenterView extends LifecycleView {
    void detach();
}
