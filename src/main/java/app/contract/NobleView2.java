/*
 * View callbacks that show either one UserNobleListModule entry or a whole NobleListModule; the
 * two take different module types.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.NobleListModule;
import com.daltador.alive.common.retrofit.module.UserNobleListModule;

import app.presenter.PresenterHolder;

public interface NobleView2 extends PresenterHolder {
    void showNoble(UserNobleListModule.ListBean listBean);

    void showNobleList(NobleListModule nobleListModule);
}
