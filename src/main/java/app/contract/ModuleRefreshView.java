package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveUserRankModule;

/**
 * Pairs the user rank callback with the overall-refresh toggle.
 */
public interface ModuleRefreshView extends PresenterHolder {
    void showUserRank(LiveUserRankModule userRankModule);

    void refreshOverAll(boolean enabled);
}
