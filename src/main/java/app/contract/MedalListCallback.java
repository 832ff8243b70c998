/*
 * A PresenterHolder given a MedalListModule through two methods with the same parameter type.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.MedalListModule;

public interface MedalListCallback extends PresenterHolder {

    void onMedalList(MedalListModule medalList);

    void showMedalList(MedalListModule medalListModule);
}
