package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.UserNobleModule;

/**
 * No error method, so a failed load cannot be reported through this contract.
 */
public interface UserNobleCallback extends PresenterHolder {

    void onNobleLoaded(UserNobleModule module, String type);

    void onNobleAdded(UserNobleModule data, String desc);
}
