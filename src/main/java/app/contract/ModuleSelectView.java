package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.common.retrofit.module.UserOrdersNobleListModule;

/**
 * Presenter pushes each page of noble orders together with the LoadType that produced it.
 */
public interface ModuleSelectView extends PresenterHolder {
    void showHistory(UserOrdersNobleListModule userOrdersNobleListModule, LoadType loadType);
}
