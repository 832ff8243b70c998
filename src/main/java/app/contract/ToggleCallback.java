/*
 * LifecycleView contract to load settings and switch auto-invite on or off.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface ToggleCallback extends LifecycleView {

    void loadSettings();

    void setAutoInvite(boolean isOpen);
}
