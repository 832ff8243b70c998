package app.contract;

import android.app.Activity;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;

import java.util.List;
import com.daltador.alive.common.retrofit.module.RechargeListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

public interface ActivityModuleCallback extends PresenterHolder {
    /**
     * Raw List of modules, so element types are not checked at compile time.
     */
    void onModules(List list);

    void onModuleClick(BaseModule module);

    void onModuleSelected(BaseModule module);

    Activity getActivity();

    void showUserSelf(UserSelfModule userSelfModule);

    void showRechargeList(RechargeListModule r);

    void showProducts(List list);
}
