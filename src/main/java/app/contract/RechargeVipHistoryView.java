/*
 * PresenterHolder view with one callback that receives a UserOrderRoleModule and the LoadType of
 * the load that produced it.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;
import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.UserOrderRoleModule;

public interface RechargeVipHistoryView extends PresenterHolder {

    void showData(UserOrderRoleModule r, LoadType loadType);
}
