package app.contract;

import app.presenter.LifecycleView;

public interface ExecuteView extends LifecycleView {

    /**
     * Returns nothing, so no result can come back through this call.
     */
    void execute();

    void loadData();
}
