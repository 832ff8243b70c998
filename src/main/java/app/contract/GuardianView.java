/*
 * PresenterHolder view that receives one GuardianListModule to show; unlike ModuleViewG, it gets
 * no LoadType.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.GuardianListModule;
import app.presenter.PresenterHolder;

public interface GuardianView extends PresenterHolder {

    void showGuardToList(GuardianListModule guardianListModule);
}
