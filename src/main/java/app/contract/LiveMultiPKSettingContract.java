package app.contract;

import app.presenter.LifecycleView;

public interface LiveMultiPKSettingContract extends LifecycleView {
    void reset();

    void setEnabled(boolean enabled);

    /**
     * The option is a string key paired with a checked state.
     */
    void setOption(String str, boolean checked);

    void loadUserSelf();

    void setAutoInvite(boolean value);

    void updateSetting(String key, boolean value);
}
