package app.contract;

import app.presenter.LifecycleView;

public interface PairCallback extends LifecycleView {

    void onPairStart();

    /**
     * The two indexes are independent ints with no ordering enforced.
     */
    void onPairChanged(int firstIndex, int secondIndex);

    void onPairEnd();

    void loadPartyUsers();

    void takeUserOffMic(int uid, int seat);

    void loadUserSelf();
}
