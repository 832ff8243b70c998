/*
 * A LifecycleView with two argument-free calls to exit or start.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface PairActionCallback extends LifecycleView {

    void exitMultiPK();

    void startMultiPK();
}
