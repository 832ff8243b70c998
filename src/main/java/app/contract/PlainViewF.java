package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.UserEnvelopesListModule;
import com.daltador.alive.ui.view.live.LoadType;

/**
 * Declares no methods; only the PresenterHolder contract applies.
 */
public interface PlainViewF extends PresenterHolder {

    void showData(UserEnvelopesListModule userEnvelopesListModule, LoadType loadType);
}
