package app.contract;

import app.presenter.LifecycleView;

/**
 * Three argument-free state calls: show, hide and reset.
 */
public interface LiveStateView extends LifecycleView {
    void hideState();

    void resetState();

    void showState();

    void loadUserSelf();

    void requestJoinClub();

    void loadClubRecommend();
}
