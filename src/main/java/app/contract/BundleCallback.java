/*
 * A PresenterHolder asked to switch panels by a String tag with a Bundle of arguments, show user
 * info from a BaseModule, or report an error.
 */
package app.contract;

import android.os.Bundle;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

public interface BundleCallback extends PresenterHolder {

    void changePanel(String tag, Bundle args);

    void showUserInfo(BaseModule module);

    void onError();

}
