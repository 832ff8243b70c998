/*
 * A LifecycleView that loads party users and the self user, or frees a seat.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface PairCallback extends LifecycleView {

    void loadPartyUsers();

    void takeUserOffMic(int uid, int seat);

    void loadUserSelf();
}
