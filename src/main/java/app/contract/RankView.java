package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;

/**
 * The rank screen: receives the rank lists the presenter loads.
 */
public interface RankView extends PresenterHolder {

    void onRankLoaded(BaseModule res);
}
