package contract;

import app.presenter.LifecycleView;

import java.util.List;

/**
 * Shows the personal contribution ranking.
 */
public interface ContributeRankPresenter extends LifecycleView {
    void showRankList(List list);
}
