/*
 * View callback that receives the loaded UserSelfModule.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.UserSelfModule;

import app.presenter.PresenterHolder;

public interface SelfInfoView extends PresenterHolder {
    void showUserSelf(UserSelfModule module);
}
