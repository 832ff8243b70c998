package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.help_classes.InitLifecycle;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.common.retrofit.module.RoomListModule;

/**
 * Combines InitLifecycle with PresenterHolder; room results arrive with a LoadType, and a new
 * search keyword arrives as a plain string.
 */
public interface RoomFindResultView extends InitLifecycle, PresenterHolder {
    void showRooms(RoomListModule response, LoadType loadType);

    void onKeywordChanged(String keyword);
}
