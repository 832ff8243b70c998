package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;

public interface ModuleCallback2 extends PresenterHolder {

    /**
     * Identical to ChatRoomCallback.onModule, so one method implements both.
     */
    void onModule(BaseModule module);

}
