package contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.NobleListModule;
import com.daltador.alive.common.retrofit.module.UserNobleListModule;

/**
 * The noble center.
 */
public interface NobleCenterView extends PresenterHolder {
    void onNobleListLoaded(NobleListModule nobleList);

    void addNobleIfAbsent(UserNobleListModule.ListBean listBean);
}
