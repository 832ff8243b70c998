package app.contract;

import app.presenter.PresenterHolder;

/**
 * Told when the invite is accepted and when the view should close.
 */
public interface PKInviteAcceptView extends PresenterHolder {
    void dismiss();

    void onInviteAccepted();
}
