package app.contract;

import app.presenter.LifecycleView;

public interface RefreshView3 extends LifecycleView {
    /**
     * The only method beyond the LifecycleView ones.
     */
    void onRefresh();

    void loadRankList();
}
