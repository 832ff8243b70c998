package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

public interface PositionCallback extends LifecycleView {

    /**
     * Same signature as onLoadType in LiveViewCallback and MomentListCallback, so one body serves
     * them.
     */
    void onLoadType(LoadType loadType);

    void onRangeChanged(int start, int end);

    void onPositionChanged(int x, int y);

    void onPositionReset();

    void approveAll();

    void decline(int id, int position);

    void approve(int id, int position);

    void loadData(LoadType loadType);
}
