package app.contract;

import app.presenter.LifecycleView;

/**
 * onToggle takes no argument; only setChecked passes a boolean state.
 */
public interface ToggleCallback extends LifecycleView {

    void setChecked(boolean flag);

    void loadSettings();

    void setAutoInvite(boolean checked);

    void setAutoAcceptInvite(boolean isOpen);
}
