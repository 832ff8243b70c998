/*
 * A LifecycleView contract with two argument-free calls, refresh and init.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface ActionPairCallback extends LifecycleView {

    void refresh();

    void init();
}
