package contract;

import app.presenter.LifecycleView;

/**
 * Loads the contribution ranking of a room.
 */
public interface ContributionPresenter extends LifecycleView {
    void loadRankList();
}
