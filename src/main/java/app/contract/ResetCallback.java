/*
 * A LifecycleView with a single reset request that takes no arguments.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface ResetCallback extends LifecycleView {

    void reset();
}
