package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.ui.view.live.LoadType;

public interface RoomViewCallback extends LifecycleView {
    /**
     * Same onLoad signature as RoomViewCallback2, 3, 4 and 5.
     */
    void onLoad(LoadType loadType);

    void load(LoadType loadType);
}
