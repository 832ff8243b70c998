/*
 * Lifecycle-bound view that loads the user list, alone or together with self data.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface LiveOpsView extends LifecycleView {

    void loadUserList();

    void loadUserListWithSelf();
}
