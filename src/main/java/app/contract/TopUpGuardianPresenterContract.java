/*
 * Lifecycle-bound contract that renews or adds a guardian by goods id and loads the guardian list.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface TopUpGuardianPresenterContract extends LifecycleView {

    void renewGuardian(int goodsId);

    void addGuardian(int goodsId);

    void loadGuardianList();
}
