package app.contract;

import app.presenter.LifecycleView;

public interface PrivacyContractPresenter extends LifecycleView {
    /**
     * Takes an int type with its enabled state.
     */
    void onPrivacyChanged(int type, boolean enabled);

    void updatePrivacySetting(int type, boolean setting);
}
