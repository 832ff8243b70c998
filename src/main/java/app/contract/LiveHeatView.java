/*
 * Presenter-held view for a room's heat data. It shows a LiveHeatsBean, takes rank pages as an
 * ActiveValueModule with their LoadType, and receives follow updates.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.common.retrofit.module.ActiveValueModule;

/**
 * updateFollowState passes the list position along with the follow flag.
 */
public interface LiveHeatView extends PresenterHolder {
    void showHeats(ChatRoomData.LiveHeatsBean liveHeatsBean);

    void showRank(ActiveValueModule responseBody, LoadType loadType);

    void updateFollowState(boolean enabled, int positionInList);
}
