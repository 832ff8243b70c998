package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

public interface UserSelfCallback extends PresenterHolder {

    void onSelfLoaded(UserSelfModule module);

    /**
     * Takes no argument, so implementations get no detail about the failure.
     */
    void onSelfError();

    void onSelfRefresh();

    void onCancelSuccess();

    void onCancelError();
}
