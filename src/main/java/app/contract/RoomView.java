package app.contract;

import com.daltador.alive.common.retrofit.module.RoomModule;
import app.presenter.LifecycleView;

public interface RoomView extends LifecycleView {

    RoomModule getRoom();

    /**
     * Takes no RoomModule, so it works from the implementer's own state.
     */
    void updateRoom();

    void loadData();
}
