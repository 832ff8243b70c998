/*
 * Presenter-held view with a loading indicator and a callback for loaded info.
 */
package app.profile.view;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;

public interface InfoView extends PresenterHolder {
    void onInfoLoaded(BaseModule baseModule);

    void showLoading();
}
