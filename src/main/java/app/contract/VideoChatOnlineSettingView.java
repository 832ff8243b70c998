/*
 * View held by a presenter, with one callback for a setting that was saved.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface VideoChatOnlineSettingView extends PresenterHolder {

    void onSettingSuccess();
}
