package app.contract;

import app.presenter.LifecycleView;

/**
 * Minimal lifecycle view: the presenter can only ask it to refresh.
 */
public interface RefreshView4 extends LifecycleView {

    void start();
}
