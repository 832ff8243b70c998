package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RankModule;

public interface ModuleCallback2 extends PresenterHolder {

    /**
     * Identical to ModuleCallback.onModule, so one method implements both.
     */
    void onModule(BaseModule module);

    void showRank(RankModule rankModule);
}
