/*
 * Lifecycle-bound contract that loads the own user and changes boolean settings, one of them by
 * string key.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface LiveMultiPKSettingContract extends LifecycleView {

    void loadUserSelf();

    void setAutoInvite(boolean value);

    void updateSetting(String key, boolean value);
}
