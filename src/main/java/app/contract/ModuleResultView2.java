package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.help_classes.InitLifecycle;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.common.retrofit.module.RoomListModule;

/**
 * Combines InitLifecycle with PresenterHolder; results arrive with a LoadType, and errors arrive
 * as plain message strings.
 */
public interface ModuleResultView2 extends InitLifecycle, PresenterHolder {
    void showResult(BaseModule baseModule, LoadType loadType);

    void showResultError(String message);

    void showRooms(RoomListModule response, LoadType loadType);
}
