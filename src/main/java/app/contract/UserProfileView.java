/*
 * View held by a presenter that receives a GuardianTopUpListModule to show, and a UserSelfModule
 * when the guardian changes.
 */
package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.GuardianTopUpListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

public interface UserProfileView extends PresenterHolder {
    void showGuardianList(GuardianTopUpListModule guardianTopUpListModule);

    void onGuardianChanged(UserSelfModule userSelfModule);

}
