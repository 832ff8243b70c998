/*
 * LifecycleView contract to load the follow list by LoadType and toggle following a user at a list
 * position.
 */
package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.ui.view.live.LoadType;

public interface LiveMikeCallback extends LifecycleView {

    void loadFollowList(LoadType type);

    void toggleFollow(boolean follow, int userId, int position);
}
