/*
 * View held by a presenter that either shows a loaded UserSelfModule or receives an error signal
 * that carries no details.
 */
package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

public interface PrivacyMainView extends PresenterHolder {
    void onError();

    void showUserInfo(UserSelfModule module);
}
