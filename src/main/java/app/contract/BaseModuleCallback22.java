package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

/**
 * Module only, without LoadType; same signature as BaseModuleCallback4.
 */
public interface BaseModuleCallback22 extends PresenterHolder {
    void showUserSelf(UserSelfModule userSelfModule);
}
