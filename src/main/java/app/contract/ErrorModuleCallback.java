package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;

/**
 * Empty and error outcomes have separate methods; neither carries a module.
 */
public interface ErrorModuleCallback extends PresenterHolder {
    void onModuleReceived(BaseModule module);

    void onEmpty();

    void onError();

    void showRankList(LiveRankListModule liveRankListModule);

    void onPrizeReceived();
}
