/*
 * Lifecycle-bound contract that updates one privacy setting by int type.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface PrivacyContractPresenter extends LifecycleView {

    void updatePrivacySetting(int type, boolean setting);
}
