/*
 * Lifecycle-bound view that loads self data and club recommendations and requests to join a club.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface LiveStateView extends LifecycleView {

    void loadUserSelf();

    void loadClubRecommend();

    void requestJoinClub();
}
