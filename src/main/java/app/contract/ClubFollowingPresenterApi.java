package app.contract;

import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.LifecycleView;

public interface ClubFollowingPresenterApi extends LifecycleView {
    /**
     * There are two int arguments after the flag, and a swapped pair still compiles.
     */
    void onFollowChanged(boolean followed, int first, int second);

    void onLoad(LoadType loadType);

    void loadPage(LoadType loadType);

    void toggleFollow(boolean isFollow, int clubId, int position);
}
