package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;

/**
 * Single callback that receives the loaded contribution rank list.
 */
public interface ModuleSingleView<P> extends PresenterHolder<P> {
    void showRankList(LiveRankListModule contributionList);
}
