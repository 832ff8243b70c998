/*
 * LifecycleView contract with one tag load call keyed by LoadType.
 */
package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.ui.view.live.LoadType;

public interface RoomTagListPresenterContract extends LifecycleView {

    void loadTags(LoadType loadType);
}
