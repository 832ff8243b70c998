package app.contract;

import com.daltador.alive.common.retrofit.module.GuardianListModule;
import app.presenter.PresenterHolder;

public interface GuardianView extends PresenterHolder {

    /**
     * No LoadType is passed, so this callback carries no paging flag.
     */
    void onGuardiansLoaded(GuardianListModule module);

    void showGuardToList(GuardianListModule guardianListModule);
}
