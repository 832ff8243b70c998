/*
 * LifecycleView contract with start, subscribe and unsubscribe calls.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface NotifyCallback extends LifecycleView {

    void start();

    void subscribe();

    void unsubscribe();
}
