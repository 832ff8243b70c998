package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

public interface SeatCallback extends LifecycleView {

    /**
     * seatIndex and state are plain ints, and no range is fixed by this contract.
     */
    void onSeatChanged(boolean isAnchor, int seatIndex, int state);

    void onSeatLoad(LoadType loadType);

    void toggleFollow(boolean isFollowed, int id, int position);

    void loadClubs(LoadType loadType);
}
