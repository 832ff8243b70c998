package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;

/**
 * Empty and error outcomes have separate methods; neither carries a module.
 */
public interface ErrorModuleCallback extends PresenterHolder {
    void onModuleReceived(BaseModule module);

    void onEmpty();

    void onError();
}
