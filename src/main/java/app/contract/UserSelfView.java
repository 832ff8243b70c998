package app.contract;

import com.daltador.alive.common.retrofit.module.UserSelfModule;

import app.presenter.PresenterHolder;

public interface UserSelfView extends PresenterHolder {
    /**
     * Takes the full UserSelfModule.
     */
    void showSelfInfo(UserSelfModule userSelfModule);

    void showUserSelf(UserSelfModule value);
}
