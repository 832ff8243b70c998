/*
 * Generic PresenterHolder view, typed by its presenter P, that receives product rows, the recharge
 * list and user-self modules, and exposes its Activity.
 */
package app.contract;

import android.app.Activity;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;

import java.util.List;
import com.daltador.alive.common.retrofit.module.RechargeListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

public interface ActivityModuleCallback<P> extends PresenterHolder<P> {
    /**
     * The products on sale, as rows of the recharge list.
     */
    void showProducts(List<RechargeListModule.ListBean> list);

    void showRechargeList(BaseModule module);

    void showUserSelf(BaseModule module);

    /**
     * Returns the Activity the view runs in, for callers that need one for Android APIs.
     */
    Activity getActivity();

}
