/*
 * Lifecycle-bound contract with a start call and a per-type boolean option setter.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface GiftNotificationContractPresenter extends LifecycleView {

    void start();

    void setOption(int type, boolean checked);

}
