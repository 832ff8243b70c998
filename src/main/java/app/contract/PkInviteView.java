package app.contract;

import app.presenter.PresenterHolder;

public interface PkInviteView extends PresenterHolder {

    /**
     * Takes no argument and returns nothing, so no invite details are passed.
     */
    void onPkInvite();

    void onInviteSent();
}
