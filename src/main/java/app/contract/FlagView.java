/*
 * Lifecycle-bound contract that loads the user and updates two boolean invite settings in one
 * call.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface FlagView extends LifecycleView {

    void loadUser();

    void updateInviteSettings(boolean byAll, boolean byFriend);
}
