/*
 * View callback that receives an ExchangeListModule result together with the LoadType it was
 * requested with.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.ExchangeListModule;

public interface ModuleDataView extends PresenterHolder {
    void showData(ExchangeListModule r, LoadType loadType);
}
