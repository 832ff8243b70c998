/*
 * View held by a presenter: it shows an error text, shows a loaded module with its LoadType, and
 * updates a hidden flag together with a viewer count.
 */
package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;

public interface StatusView2 extends PresenterHolder {
    void showError(String message);

    void showStatus(BaseModule baseModule, LoadType loadType);

    void updateStatus(boolean hidden, int viewers);
}
