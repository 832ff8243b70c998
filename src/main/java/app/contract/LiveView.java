package app.contract;

import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.LifecycleView;

public interface LiveView extends LifecycleView {
    /**
     * The LoadType argument selects the kind of load requested.
     */
    void onLoad(LoadType loadType);

    void loadLives(LoadType loadType);
}
