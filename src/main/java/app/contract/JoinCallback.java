package app.contract;

import app.presenter.LifecycleView;

public interface JoinCallback extends LifecycleView {

    /**
     * Takes no argument and returns nothing, so no join details are passed.
     */
    void onJoin();

    void removeMultiPKUser();
}
