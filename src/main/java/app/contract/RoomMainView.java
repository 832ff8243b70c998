/*
 * PresenterHolder view for the room screen: closing, switching the view by position, loading a
 * background, showing a ban dialog, handling the join result, and updating a long room value.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomBgModule;
import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.RoomModule;

public interface RoomMainView extends PresenterHolder {

    void closeRoom();

    void changeRoomView(int position);

    void loadRoomBackground(RoomBgModule.BgBean module);

    void showBanDialog();

    /**
     * The join result is typed as BaseModule, not RoomModule.
     */
    void onRoomJoined(BaseModule module);

    void updateRoomValue(long value);

}
