/*
 * View contract extending PresenterHolder with one no-argument callback for a sent invite.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface PkInviteView extends PresenterHolder {

    /**
     * Takes no arguments, so no invite details or errors reach the view.
     */
    void onInviteSent();
}
