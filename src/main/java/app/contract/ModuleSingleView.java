package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;

/**
 * Single callback that receives any BaseModule subtype.
 */
public interface ModuleSingleView extends PresenterHolder {
    void showModule(BaseModule baseModule);
}
