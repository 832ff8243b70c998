/*
 * A PresenterHolder told of an added UserNobleModule along with a String type.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.UserNobleModule;

public interface UserNobleCallback extends PresenterHolder {

    void onNobleAdded(UserNobleModule module, String type);

}
