package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;

public interface ModuleErrorView extends PresenterHolder {

    void onModuleLoaded(BaseModule module);

    void onNoData();

    /**
     * Takes no message, unlike LiveRoomView.onError(String); a class implementing both needs both
     * overloads.
     */
    void onError();

    void showRoomInfo(RoomInfoModule roomInfoModule);

    void onRoomUpdated();
}
