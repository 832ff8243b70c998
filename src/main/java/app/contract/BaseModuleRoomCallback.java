/*
 * PresenterHolder view that receives a user's gift module together with the LoadType of the
 * request behind it.
 */
package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.common.retrofit.module.UserGiftModule;

public interface BaseModuleRoomCallback extends PresenterHolder {
    void showGifts(UserGiftModule userGiftModule, LoadType loadType);
}
