/*
 * View callbacks that receive a BaseModule result, paired either with a LoadType or with an int
 * position.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.PresenterHolder;

public interface ConfirmDialog extends PresenterHolder {
    void onConfirm(BaseModule baseModule, LoadType loadType);

    void onConfirmed(BaseModule baseModule, int position);
}
