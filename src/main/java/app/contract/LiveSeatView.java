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

    void load(LoadType loadType);

    void useBackground(int id, int position);

    void buyBackground(String id, int position);
}
