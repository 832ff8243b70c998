package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveUserRankModule;

/**
 * Pairs the refresh indicator with the module load callback.
 */
public interface ModuleRefreshView extends PresenterHolder {
    void setRefreshing(boolean refreshing);

    void onModuleLoaded(BaseModule baseModule);

    void showUserRank(LiveUserRankModule userRankModule);

    void refreshOverAll(boolean enabled);
}
