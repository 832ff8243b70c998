/*
 * PresenterHolder view with a single callback that receives a loaded BaseModule.
 */
package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;

/**
 * Module only, without LoadType.
 */
public interface BaseModuleCallback4 extends PresenterHolder {
    void onModuleLoaded(BaseModule module);
}
