/*
 * LifecycleView contract with a single parameterless refresh-all call.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface VoidCallback22 extends LifecycleView {
    void onRefreshAll();
}
