package app.contract;

import app.presenter.LifecycleView;

public interface ProgressCallback extends LifecycleView {

    /**
     * No range is fixed here, so implementations must accept any int.
     */
    void onProgress(int progress);

}
