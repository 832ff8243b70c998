package app.contract;

import app.presenter.LifecycleView;

public interface RefreshableView2 extends LifecycleView {

    void requestDateList();
}
