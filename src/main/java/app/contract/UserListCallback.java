/*
 * PresenterHolder view that receives the user list, alone or with the user's own module, and an
 * error signal.
 */
package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.LiveUserListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

public interface UserListCallback extends PresenterHolder {
    void onError();

    void showUserList(LiveUserListModule model);

    void showSelfAndUserList(UserSelfModule selfModule, LiveUserListModule userListModule);
}
