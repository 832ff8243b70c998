/*
 * A PresenterHolder that receives a BaseModule on load and on profile display, plus an error
 * signal with no arguments.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

public interface BaseModuleCallback extends PresenterHolder {

    void onModuleLoaded(BaseModule module);

    void onError();

    void showProfile(BaseModule module);
}
