/*
 * PresenterHolder view that receives search results as a BaseModule with their LoadType, and
 * follow-state updates as a flag plus an int.
 */
package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.common.retrofit.module.UserSearchModule;

public interface BaseModuleStatusCallback extends PresenterHolder {
    void onSearchResult(BaseModule module, LoadType loadType);
    void updateFollowState(boolean isNotify, int isMine);
}
