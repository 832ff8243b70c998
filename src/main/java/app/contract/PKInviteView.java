/*
 * Lifecycle-bound view that sends a PK invite to one user from the invite list.
 */
package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.common.retrofit.module.LivePKInviteListModule;

public interface PKInviteView extends LifecycleView {
    void inviteUser(LivePKInviteListModule.ListBean.UserBean userBean);
}
