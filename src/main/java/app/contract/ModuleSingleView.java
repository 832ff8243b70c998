package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;

/**
 * Single callback that receives any BaseModule subtype.
 */
public interface ModuleSingleView extends PresenterHolder {
    void showModule(BaseModule baseModule);

    void showRankList(LiveRankListModule contributionList);
}
