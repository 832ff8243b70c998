/*
 * Presenter-held user list view. A LiveUserListModule arrives either alone or together with a
 * UserSelfModule, through several callbacks of matching shape. onError reports a failure.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.LiveUserListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

public interface LiveUserView extends PresenterHolder {
    void onError();
    void onUsersLoaded(UserSelfModule self, LiveUserListModule users);
    void showUsers(LiveUserListModule userList);

    void showUserList(LiveUserListModule liveUserListModule);

    void showSelfAndUserList(UserSelfModule userSelfModule, LiveUserListModule liveUserListModule);
}
