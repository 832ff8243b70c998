/*
 * PresenterHolder view for PK settings, with a single callback that takes a UserSelfModule.
 */
package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

/**
 * Receives the user's own profile module.
 */
public interface LivePKSettingView extends PresenterHolder {
    /**
     * Typed as the concrete UserSelfModule rather than BaseModule, so callers pass that module
     * directly.
     */
    void showUserSelf(UserSelfModule userSelfModule);
}
