/*
 * Lifecycle-bound view that loads a rank list and returns a LiveRankListModule.
 */
package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;

public interface LiveRankView extends LifecycleView {

    void loadRankList();

    LiveRankListModule getRankModule();
}
