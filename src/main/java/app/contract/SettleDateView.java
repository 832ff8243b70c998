/*
 * View callbacks that receive a LiveSettleDateModule tagged with an int index, or a generic
 * BaseModule result paired with its LoadType.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.PresenterHolder;

public interface SettleDateView extends PresenterHolder {
    void onSettleDateLoaded(int index, LiveSettleDateModule liveSettleDateModule);

    void onModuleLoaded(BaseModule baseModule, LoadType loadType);
}
