/*
 * Presenter-held PK view told when a call ends, when a user is invited, or when the call resets.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.LivePKInviteListModule;

public interface PKView extends PresenterHolder {
    void onCallEnded();
    void onUserInvited(LivePKInviteListModule.ListBean.UserBean user);
    void resetCall(boolean shouldShowList);
}
