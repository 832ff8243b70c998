/*
 * PresenterHolder view that takes a loaded list page with its LoadType, plus single-item add and
 * remove notices, each carried as a BaseModule.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;
import app.presenter.PresenterHolder;

public interface ClubStreamsView extends PresenterHolder {

    void onListPageLoaded(BaseModule module, LoadType loadType);

    void onAdded(BaseModule module);

    void onRemoved(BaseModule module);
}
