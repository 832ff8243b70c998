package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.ui.view.live.LoadType;

public interface RoomViewCallback2 extends LifecycleView {
    /**
     * Same onLoad signature as RoomViewCallback and RoomViewCallback3, 4 and 5.
     */
    void onLoad(LoadType loadType);

    void loadTags(LoadType loadType);
}
