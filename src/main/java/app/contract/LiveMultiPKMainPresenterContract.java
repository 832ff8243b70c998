/*
 * Lifecycle-bound contract that refreshes status and invites or applies to users, each together
 * with a list position.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface LiveMultiPKMainPresenterContract extends LifecycleView {

    void refreshStatus();

    void inviteUser(int invite_uid, int position);

    void applyForPk(int to_uid, int position);
}
