package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.common.retrofit.module.UserVipSubscribeListModule;

/**
 * A loaded module arrives with the LoadType that produced it.
 */
public interface SubscriptionVipHistoryView extends PresenterHolder {
    void onLoaded(BaseModule module, LoadType loadType);
}
