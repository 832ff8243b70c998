/*
 * LifecycleView contract to load the user list, either alone or with the user's own data.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface LiveUserListItemPresenterContract extends LifecycleView {

    void loadUserList();

    void loadUserSelfAndUserList();
}
