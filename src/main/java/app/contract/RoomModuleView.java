package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubAddModule;

/**
 * Single-method view: the result of a join or exit request.
 */
public interface RoomModuleView extends PresenterHolder {
    void showApplyResult(ClubAddModule module);
}
