/*
 * View callback that receives a RoomMemberOrdersListModule result together with the LoadType it
 * was loaded with.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.RoomMemberOrdersListModule;

public interface RoomAddMemberHistoryView extends PresenterHolder {
    void showData(RoomMemberOrdersListModule r, LoadType loadType);
}
