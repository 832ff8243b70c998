package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.common.retrofit.module.UserVipSubscribeListModule;

/**
 * Same signature as BaseModuleCallback3, so one class method satisfies both.
 */
public interface BaseModuleCallback2 extends PresenterHolder {
    void onLoaded(BaseModule module, LoadType loadType);
}
