/*
 * PresenterHolder view that shows RoomInfoModule data, is told when the room is updated, and gets
 * an error callback with no details.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;

public interface ModuleErrorView extends PresenterHolder {

    void showRoomInfo(RoomInfoModule roomInfoModule);

    void onRoomUpdated();

    void onError();
}
