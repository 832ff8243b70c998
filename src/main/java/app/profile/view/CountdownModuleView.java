/*
 * Presenter-held view for a countdown module, with loading indicators, module fetch and update
 * callbacks, and a timer value in milliseconds.
 */
package app.profile.view;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;

public interface CountdownModuleView extends PresenterHolder {
    void hideLoading();

    void onModuleFetched(BaseModule baseModule);

    void onModuleUpdated(BaseModule baseModule);

    void setTimer(long millis);

    void showLoading();
}
