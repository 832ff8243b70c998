/*
 * Presenter-held view given a BaseModule for a row position and a UserGiftModule list with an int
 * type.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserGiftModule;

public interface ModuleView extends PresenterHolder {
    void onModuleLoaded(BaseModule module, int position);

    void showGiftList(UserGiftModule module, int type);
}
