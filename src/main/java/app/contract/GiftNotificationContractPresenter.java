package app.contract;

import app.presenter.LifecycleView;

public interface GiftNotificationContractPresenter extends LifecycleView {
    /**
     * Takes an int type with its enabled state.
     */
    void onNotifyChanged(int type, boolean enabled);

    void refresh();

    void start();

    void setOption(int value, boolean checked);
}
