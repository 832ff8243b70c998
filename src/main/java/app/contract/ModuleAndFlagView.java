/*
 * View contract that receives flags and settings keyed by int type, a generic BaseModule result
 * and a UserSelfModule for settings display.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

public interface ModuleAndFlagView extends PresenterHolder {
    void setFlag(int type, boolean enabled);

    void showModule(BaseModule baseModule);

    void onSettingChanged(int type, boolean setting);

    void showSettings(UserSelfModule module);
}
