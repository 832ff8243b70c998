/*
 * Presenter-held view receiving a page of gift history as a UserGiftModule together with the
 * LoadType that produced it.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.common.retrofit.module.UserGiftModule;

public interface ModuleDialogView extends PresenterHolder {
    void showGiftHistory(UserGiftModule userGiftModule, LoadType loadType);
}
