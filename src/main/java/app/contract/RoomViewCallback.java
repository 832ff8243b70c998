/*
 * LifecycleView contract with one load call keyed by LoadType.
 */
package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.ui.view.live.LoadType;

public interface RoomViewCallback extends LifecycleView {

    void load(LoadType loadType);
}
