package app.contract;

import app.presenter.LifecycleView;

public interface TopUpGuardianPresenterContract extends LifecycleView {
    /**
     * The amount and the tab position are separate int calls; don't confuse them.
     */
    void onAmountSelected(int amount);

    void onTabSelected(int position);

    void refresh();

    void renewGuardian(int goodsId);

    void addGuardian(int goodsId);

    void loadGuardianList();
}
