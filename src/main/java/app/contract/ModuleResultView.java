/*
 * View callback that receives a ClubFansModule fan list result together with its LoadType.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.ClubFansModule;

public interface ModuleResultView extends PresenterHolder {
    void showFans(ClubFansModule clubFansModule, LoadType loadType);
}
