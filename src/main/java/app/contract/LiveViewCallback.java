package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

public interface LiveViewCallback extends LifecycleView {

    void onPosition(int x, int y);

    /**
     * Same signature as onLoadType in MomentListCallback and PositionCallback, so one method
     * serves all.
     */
    void onLoadType(LoadType loadType);

    void load(LoadType loadType);

    void unblock(int value, int position);
}
