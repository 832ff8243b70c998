/*
 * Lifecycle-bound contract that adds a guardian by goods id and loads the top-up list.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface TopUpGuardianSuccessPresenterContract extends LifecycleView {

    void addGuardian(int goodsId);

    void loadTopUpList();
}
