package contract;

import app.presenter.LifecycleView;

import java.util.List;

/**
 * Shows the personal contribution ranking.
 */
public interface ContributeRankView extends LifecycleView {
    void showRankList(List list);
}
