/*
 * View callbacks that receive a GuardianTopUpListModule to show and a UserSelfModule when the
 * guardian state changes.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.GuardianTopUpListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

import app.presenter.PresenterHolder;

public interface TopUpGuardianView extends PresenterHolder {
    void showGuardianList(GuardianTopUpListModule guardianTopUpListModule);

    void onGuardianChanged(UserSelfModule userSelfModule);

}
