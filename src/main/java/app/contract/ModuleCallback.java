package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;

public interface ModuleCallback extends PresenterHolder {

    /**
     * Same signature as ModuleCallback2 and ChatRoomCallback.onModule, so one body serves all.
     */
    void onModule(BaseModule module);

}
