package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.ui.view.live.LoadType;

public interface ClubStreamerGetCoinRecordPresenterContract extends LifecycleView {
    /**
     * Same onLoad signature as the other RoomViewCallback interfaces.
     */
    void onLoad(LoadType loadType);

    void loadRecords(LoadType loadType);
}
