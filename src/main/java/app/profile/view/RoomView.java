/*
 * Presenter-held view for room data: generic module load and save callbacks, a typed
 * RoomInfoModule callback, direct display of a RoomInfo, and hiding the loading indicator.
 */
package app.profile.view;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;

public interface RoomView extends PresenterHolder {
    void hideLoading();

    void onModuleLoaded(BaseModule baseModule);

    void onModuleSaved(BaseModule baseModule);

    void onRoomLoaded(RoomInfoModule roomInfoModule);

    void showRoom(RoomInfo roomInfo);
}
