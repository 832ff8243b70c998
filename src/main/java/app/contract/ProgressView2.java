package app.contract;

import app.presenter.LifecycleView;

public interface ProgressView2 extends LifecycleView {

    void checkFamily();

    void loadLiveOne();

    void loadHomeTags();
}
