/*
 * A LifecycleView that loads by LoadType and approves or declines an id at a position, or approves
 * all.
 */
package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

public interface PositionCallback extends LifecycleView {

    void approveAll();

    void decline(int id, int position);

    void approve(int id, int position);

    void loadData(LoadType loadType);
}
