/*
 * Lifecycle-bound view that loads by LoadType and follows or unfollows a uid at a row.
 */
package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

public interface LiveRoomSubView extends LifecycleView {
    void loadData(LoadType loadType);

    void follow(boolean is_follow, int uid, int position);
}
