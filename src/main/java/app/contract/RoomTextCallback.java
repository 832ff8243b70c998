/*
 * LifecycleView contract to request orders for a user id with a LoadType.
 */
package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.ui.view.live.LoadType;

public interface RoomTextCallback extends LifecycleView {
    void requestOrders(LoadType loadType, String userId);
}
