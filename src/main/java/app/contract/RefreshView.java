/*
 * Lifecycle-bound view whose one added operation is start.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface RefreshView extends LifecycleView {

    void start();
}
