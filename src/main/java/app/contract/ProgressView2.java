package app.contract;

import app.presenter.LifecycleView;

public interface ProgressView2 extends LifecycleView {
    /**
     * Show, hide and done are separate calls that implementers must all supply.
     */
    void hideProgress();

    void onProgressDone();

    void showProgress();

    void checkFamily();

    void loadLiveOne();

    void loadHomeTags();
}
