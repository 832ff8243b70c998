/*
 * Minimal presenter-held view with a single callback for a fetched BaseModule.
 */
package app.profile.view;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;

public interface FetchView extends PresenterHolder {
    void onModuleFetched(BaseModule baseModule);
}
