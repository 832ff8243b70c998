/*
 * Lifecycle-bound view over a RoomModule, told of mic updates by position and of PK exits by seat
 * index with the current PK info.
 */
package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.module.RoomModule;

public interface LiveMikeView extends LifecycleView {
    RoomModule getRoomModule();

    void onMikeUpdated(int position, LiveMikeInfo liveMikeInfo);

    void quitPk(int seatIndex, LiveMikeInfo currentPkInfo);
}
