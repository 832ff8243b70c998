package app.contract;

import app.presenter.LifecycleView;

public interface RefreshableView2 extends LifecycleView {
    /**
     * The only method beyond the LifecycleView ones.
     */
    void refresh();

    void requestDateList();
}
