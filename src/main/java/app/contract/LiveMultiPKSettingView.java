package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

public interface LiveMultiPKSettingView extends PresenterHolder {
    /**
     * Takes a single settings module.
     */
    void onSettingModule(BaseModule baseModule);

    void onUserSelfLoaded(UserSelfModule module);
}
