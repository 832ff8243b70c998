package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RankModule;

public interface ModuleCallback extends PresenterHolder {

    /**
     * Same signature as ModuleCallback2 and ChatRoomCallback.onModule, so one body serves all.
     */
    void onModule(BaseModule module);

    void showRankTags(RankModule module);
}
