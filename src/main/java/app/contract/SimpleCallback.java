/*
 * A LifecycleView with a single argument-free loadData request.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface SimpleCallback extends LifecycleView {

    void loadData();
}
