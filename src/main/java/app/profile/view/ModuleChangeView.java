/*
 * Presenter-held view with a single callback for a changed BaseModule.
 */
package app.profile.view;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;

public interface ModuleChangeView extends PresenterHolder {
    void onModuleChanged(BaseModule baseModule);
}
