/*
 * LifecycleView contract whose only addition is a no-argument loadData call.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface ExecuteView extends LifecycleView {

    void loadData();
}
