/*
 * LifecycleView contract with one data load call keyed by LoadType.
 */
package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.ui.view.live.LoadType;

public interface LiveRoomActionCallback extends LifecycleView {
    void loadData(LoadType loadType);
}
