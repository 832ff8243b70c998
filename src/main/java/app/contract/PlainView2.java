package app.contract;

import app.presenter.PresenterHolder;

/**
 * Marker contract with no methods beyond those inherited from PresenterHolder.
 */
public interface PlainView2 extends PresenterHolder {

    void onSettingSuccess();
}
