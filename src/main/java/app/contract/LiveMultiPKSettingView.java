/*
 * View callback that receives the loaded UserSelfModule for the settings screen.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

public interface LiveMultiPKSettingView extends PresenterHolder {

    void onUserSelfLoaded(UserSelfModule module);
}
