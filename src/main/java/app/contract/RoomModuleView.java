package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubAddModule;

/**
 * Single-method view. showModule accepts any BaseModule subtype.
 */
public interface RoomModuleView extends PresenterHolder {
    void showModule(BaseModule baseModule);

    void showApplyResult(ClubAddModule module);
}
