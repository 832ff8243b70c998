/*
 * PresenterHolder view for the guardian list: an empty signal, two callbacks that take the list
 * module, and a load-finished signal.
 */
package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.GuardianListModule;

public interface GuardianCallback extends PresenterHolder {
    void onGuardianEmpty();

    void onGuardianList(GuardianListModule module);

    void onLoadFinished();

    void showGuardianList(GuardianListModule guardianListModule);
}
