package contract;

import app.presenter.LifecycleView;
import com.daltador.alive.common.retrofit.module.RoomModule;

/**
 * Holds the room of the contribution pages.
 */
public interface IRoomUserContributionMainPresenter extends LifecycleView {
    RoomModule getRoomModule();
}
