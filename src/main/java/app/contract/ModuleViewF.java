/*
 * PresenterHolder view with two paged-list callbacks, each taking its module and the LoadType.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;
import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.TeenListModule;

public interface ModuleViewF extends PresenterHolder {

    /**
     * Same onListLoaded signature as TeamView.
     */
    void onListLoaded(BaseModule module, LoadType loadType);

    /**
     * Takes the concrete TeenListModule, so the implementer needs no cast from BaseModule.
     */
    void onTeensLoaded(TeenListModule baseModule, LoadType loadType);
}
