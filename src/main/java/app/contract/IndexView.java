package app.contract;

import app.presenter.LifecycleView;

public interface IndexView extends LifecycleView {

    /**
     * index is a bare int; its valid range is not declared here.
     */
    void setIndex(int index);

    void cancelMicApply(int liveUid);
}
