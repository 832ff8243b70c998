/*
 * View callbacks for a failed noble list load or a loaded UserNobleListModule.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.UserNobleListModule;

import app.presenter.PresenterHolder;

public interface NobleCenterMainView extends PresenterHolder {
    void onNobleListFailed();

    void showNobleList(UserNobleListModule userNobleListModule);

}
