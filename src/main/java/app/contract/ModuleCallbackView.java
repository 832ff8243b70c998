package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;

/**
 * onModuleChanged pairs a changed flag with a position.
 */
public interface ModuleCallbackView extends PresenterHolder {
    void onModuleChanged(boolean changed, int position);

    void onModuleLoaded(BaseModule baseModule, LoadType loadType);
}
