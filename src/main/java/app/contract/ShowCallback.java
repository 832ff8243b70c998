package app.contract;

import app.presenter.PresenterHolder;

/**
 * Same onShow as VoidCallback2, but without its onHide counterpart.
 */
public interface ShowCallback extends PresenterHolder {
    void onShow();

    void onRoomLoaded();
}
