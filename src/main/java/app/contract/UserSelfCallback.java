/*
 * A PresenterHolder given a UserSelfModule and told whether cancelling succeeded or failed.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

public interface UserSelfCallback extends PresenterHolder {

    void onSelfLoaded(UserSelfModule module);

    void onCancelSuccess();

    void onCancelError();
}
