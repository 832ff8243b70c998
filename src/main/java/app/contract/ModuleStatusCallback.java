/*
 * PresenterHolder view for following lists: a BaseModule or a UserFollowingModule with a LoadType,
 * and state changes keyed by a row index.
 */
package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.common.retrofit.module.UserFollowingModule;

public interface ModuleStatusCallback extends PresenterHolder {
    void onModuleStatus(BaseModule module, LoadType loadType);

    void onStatusChanged(boolean flag, int idx);

    /**
     * Same boolean-then-position shape as onStatusChanged.
     */
    void updateFollowState(boolean follow, int position);

    void showFollowList(UserFollowingModule module, LoadType type);
}
