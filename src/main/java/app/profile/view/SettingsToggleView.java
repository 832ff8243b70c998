/*
 * Presenter-held settings control that can be enabled or disabled, shown or hidden, and dismissed.
 */
package app.profile.view;

import app.presenter.PresenterHolder;

public interface SettingsToggleView extends PresenterHolder {
    void dismiss();

    void hideLoading();

    void setEnabled(boolean enabled);

    void setVisible(boolean visible);
}
