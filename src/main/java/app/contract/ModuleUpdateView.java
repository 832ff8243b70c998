package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.common.retrofit.module.HomeMultiModule;

/**
 * Updates carry the module, an enabled flag and a LoadType; onUpdateDone signals completion.
 */
public interface ModuleUpdateView extends PresenterHolder {
    void onUpdateDone();

    void updateModule(BaseModule baseModule, boolean enabled, LoadType loadType);

    void showModule(HomeMultiModule item, boolean multi, LoadType type);

    void onLoadFailed();
}
