package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.common.retrofit.module.HomeMultiModule;

/**
 * A loaded live list arrives with its multi-list flag and LoadType; a failed load has its own call.
 */
public interface ModuleUpdateView extends PresenterHolder {
    void showModule(BaseModule item, boolean multi, LoadType type);

    void onLoadFailed();
}
