/*
 * View contract that combines InitLifecycle with PresenterHolder; it receives BaseModule and
 * RoomListModule results with their LoadType, a refresh request and a load error callback.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.PresenterHolder;
import com.daltador.alive.help_classes.InitLifecycle;
import com.daltador.alive.common.retrofit.module.RoomListModule;

public interface PartyView extends InitLifecycle, PresenterHolder {
    void onPartyResult(BaseModule baseModule, LoadType loadType);

    void refresh();

    void onListLoaded(RoomListModule module, LoadType loadType);

    void onLoadError();
}
