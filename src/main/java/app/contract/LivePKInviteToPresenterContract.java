/*
 * A LifecycleView asked to send an invite to a String uid.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface LivePKInviteToPresenterContract extends LifecycleView {

    void sendInvite(String targetUid);
}
