/*
 * Presenter-held view notified when a module is fetched and when a data reset completes.
 */
package app.profile.view;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;

public interface DataResetView extends PresenterHolder {
    void onDataReset();

    void onModuleFetched(BaseModule baseModule);
}
