package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;

/**
 * Single-method view. showModule accepts any BaseModule subtype.
 */
public interface RoomModuleView extends PresenterHolder {
    void showModule(BaseModule baseModule);
}
