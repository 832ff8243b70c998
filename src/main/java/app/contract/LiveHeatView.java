package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.common.retrofit.module.ActiveValueModule;

/**
 * setHeatVisible passes the heat value along with the visibility flag.
 */
public interface LiveHeatView extends PresenterHolder {
    void onHeatLoaded(BaseModule baseModule, LoadType loadType);

    void setHeatVisible(boolean visible, int heat);

    void showHeat(ChatRoomData.LiveHeatsBean liveHeatsBean);

    void showRank(ActiveValueModule responseBody, LoadType loadType);

    void updateFollowState(boolean enabled, int positionInList);
}
