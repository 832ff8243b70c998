package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.common.retrofit.module.UserOrderModule;

/**
 * Recharge history view: each page of orders arrives with its LoadType.
 */
public interface RechargeHistoryView extends PresenterHolder {
    void showOrders(UserOrderModule userOrderModule, LoadType loadType);
}
