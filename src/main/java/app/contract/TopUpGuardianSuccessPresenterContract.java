package app.contract;

import app.presenter.LifecycleView;

public interface TopUpGuardianSuccessPresenterContract extends LifecycleView {
    /**
     * The amount is a plain int.
     */
    void onAmountSelected(int amount);

    void refresh();

    void addGuardian(int goodsId);

    void loadTopUpList();
}
