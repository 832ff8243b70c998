package app.contract;

import app.presenter.PresenterHolder;

/**
 * Neither method takes a View, so no click target is passed.
 */
public interface ClickCallback2 extends PresenterHolder {
    void onClick();

    void onDoubleClick();

    void dismiss();

    void onInviteAccepted();
}
