/*
 * PresenterHolder view that gets guardian history as a GuardianListModule together with the
 * LoadType of the load.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;
import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.GuardianListModule;

public interface ModuleViewG extends PresenterHolder {

    /**
     * Takes the same module type as GuardianView.showGuardToList, with a LoadType added.
     */
    void showHistory(GuardianListModule guardianListModule, LoadType loadType);
}
