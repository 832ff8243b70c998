package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomBgModule;
import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.RoomModule;

public interface RoomBgView2 extends PresenterHolder {

    void onBgCleared();

    /**
     * Same signature as LiveRoomView.selectPosition.
     */
    void selectPosition(int position);

    void applyBg(RoomBgModule.BgBean module);

    void onBgSaved();

    void onBgListLoaded(BaseModule module);

    void onRoomJoined(RoomModule module);

    void closeRoom();

    void updateRoomValue(long value);

    void clearRoomValue();

    void changeRoomView(int value);
}
