package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

/**
 * updateSeatCount receives both the current count and the maximum.
 */
public interface LiveSeatView extends LifecycleView {
    void loadData(LoadType loadType);

    void updateSeat(int position, int state);

    void updateSeatCount(int count, int max);
}
