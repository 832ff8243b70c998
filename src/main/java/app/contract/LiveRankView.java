package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;

/**
 * getRankList returns the current rank module. refreshRank takes no arguments.
 */
public interface LiveRankView extends LifecycleView {
    LiveRankListModule getRankList();

    void refreshRank();

    void loadRankList();

    LiveRankListModule getRankModule();
}
