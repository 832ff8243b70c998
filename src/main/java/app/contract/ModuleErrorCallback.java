package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RankListModule;

public interface ModuleErrorCallback extends PresenterHolder {

    void onModuleData(BaseModule module);

    void onError();

    /**
     * Empty results have their own method, separate from onError.
     */
    void onModuleEmpty();

    void showRankList(RankListModule rankListModule);

    void onPrizeReceived();
}
