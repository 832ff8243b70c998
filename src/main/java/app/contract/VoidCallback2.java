package app.contract;

import app.presenter.PresenterHolder;

public interface VoidCallback2 extends PresenterHolder {
    /**
     * Same onShow as ShowCallback, so one class method satisfies both.
     */
    void onShow();

    void onHide();

    void onStarted();

    void onExited();
}
