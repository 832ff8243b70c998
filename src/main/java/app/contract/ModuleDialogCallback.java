/*
 * PresenterHolder view that also takes on InitLifecycle; it receives a dialog module or a room
 * list with a LoadType, plus dismiss and error signals.
 */
package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.help_classes.InitLifecycle;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.common.retrofit.module.RoomListModule;

public interface ModuleDialogCallback extends InitLifecycle, PresenterHolder {
    /**
     * Takes the base module type, while showList takes the concrete RoomListModule.
     */
    void onDialogModule(BaseModule module, LoadType loadType);

    void onDialogDismiss();

    void showList(RoomListModule module, LoadType type);

    void showError();
}
