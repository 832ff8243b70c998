/*
 * Lifecycle-bound view with one load request keyed by LoadType.
 */
package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

public interface LiveRoomSimpleView extends LifecycleView {

    void load(LoadType loadType);
}
