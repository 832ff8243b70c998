/*
 * LifecycleView contract whose only addition is a no-argument list refresh.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface RefreshableView extends LifecycleView {

    void refreshList();
}
