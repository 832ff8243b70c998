package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.entities.profile.ProfileSession2;

public interface AccountCallback extends LifecycleView {
    ProfileSession2 getUserProfile();
    /**
     * Argument order is itemPosition then total; both are ints, so swaps compile.
     */
    void completeTask(int itemPosition, int total);
}
