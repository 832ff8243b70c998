/*
 * Lifecycle-bound contract for paged loading by LoadType and for follow toggling, which carries a
 * club id and a position.
 */
package app.contract;

import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.LifecycleView;

public interface ClubFollowingPresenterApi extends LifecycleView {

    void loadPage(LoadType loadType);

    void toggleFollow(boolean isFollow, int clubId, int position);
}
