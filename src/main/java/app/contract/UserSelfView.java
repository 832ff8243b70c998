/*
 * View callback that receives the loaded UserSelfModule value.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.UserSelfModule;

import app.presenter.PresenterHolder;

public interface UserSelfView extends PresenterHolder {

    void showUserSelf(UserSelfModule value);
}
