package contract;

import app.presenter.LifecycleView;
import app.presenter.PresenterHolder;

import java.util.List;

/**
 * Shows the personal contribution ranking.
 */
public interface ContributeRankView extends PresenterHolder<LifecycleView> {
    void showRankList(List list);
}
