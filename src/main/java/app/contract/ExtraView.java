/*
 * Room list view that is both InitLifecycle and PresenterHolder. Room lists arrive together with a
 * family module and a LoadType. The family list can also arrive on its own, and load errors and
 * the end of a refresh each have a separate call.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.help_classes.InitLifecycle;
import com.daltador.alive.common.retrofit.module.RoomFamilyModule;
import com.daltador.alive.common.retrofit.module.RoomListModule;
import com.daltador.alive.ui.view.live.LoadType;

public interface ExtraView extends InitLifecycle, PresenterHolder {

    void onRoomLoadError();

    void onRoomListLoaded(RoomListModule roomListModule, RoomFamilyModule familyModule, LoadType loadType);

    void onFamilyListLoaded(RoomFamilyModule roomFamilyModule);

    void endRefresh();
}
