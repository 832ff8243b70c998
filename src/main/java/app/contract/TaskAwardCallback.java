/*
 * A PresenterHolder shown a UserSelfModule and a TaskAwardListModule, each through its own method.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.TaskAwardListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

public interface TaskAwardCallback extends PresenterHolder {

    void showUserInfo(UserSelfModule module);

    void showAwardList(TaskAwardListModule taskAwardListModule);
}
