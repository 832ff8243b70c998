/*
 * PresenterHolder view with one callback that receives a GuardianListModule to display.
 */
package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.GuardianListModule;

public interface GuardianToView extends PresenterHolder {
    void showGuardFromList(GuardianListModule guardianListModule);
}
