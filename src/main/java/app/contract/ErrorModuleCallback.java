package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;

/**
 * Rank list, error and prize-claimed outcomes of a rank page.
 */
public interface ErrorModuleCallback extends PresenterHolder {
    void onError();

    void showRankList(BaseModule module);

    void onPrizeReceived();
}
