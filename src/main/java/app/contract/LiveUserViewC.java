package app.contract;

import com.daltador.alive.ui.view.live.LoadType;
import app.presenter.LifecycleView;

public interface LiveUserViewC extends LifecycleView {

    /**
     * Same signature as ProfileView2.loadData, so one method serves both in a shared implementer.
     */
    void loadData(LoadType loadType);

    void load(LoadType loadType);
}
