/*
 * A LifecycleView that toggles follow for an id at a position and loads clubs by LoadType.
 */
package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

public interface SeatCallback extends LifecycleView {

    void toggleFollow(boolean isFollowed, int id, int position);

    void loadClubs(LoadType loadType);
}
