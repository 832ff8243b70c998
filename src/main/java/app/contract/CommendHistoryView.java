/*
 * View callback that receives a loaded BaseModule result together with a LoadType.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.PresenterHolder;

public interface CommendHistoryView extends PresenterHolder {
    void onListLoaded(BaseModule baseModule, LoadType loadType);
}
