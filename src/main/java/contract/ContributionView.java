package contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;

/**
 * Shows the contribution ranking of a room.
 */
public interface ContributionView extends PresenterHolder {
    void showRankList(LiveRankListModule module);
}
