package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

import app.presenter.PresenterHolder;

public interface MomentGiftView2 extends PresenterHolder {
    /**
     * The gift module and the user module arrive through separate calls.
     */
    void onRefresh();

    void showGift(BaseModule baseModule);

    void showUser(UserSelfModule userSelfModule);
}
