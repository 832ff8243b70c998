/*
 * Presenter-held view covering a module's load cycle: a loading indicator that can be queried,
 * load success or failure, and save confirmation.
 */
package app.profile.view;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;

public interface ModuleLoadView extends PresenterHolder {
    void hideLoading();

    boolean isLoading();

    void onLoadFailed();

    void onModuleLoaded(BaseModule baseModule);

    void onModuleSaved(BaseModule baseModule);

    void showLoading();
}
