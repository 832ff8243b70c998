/*
 * PresenterHolder view with two showData overloads, one for each red envelope list module, each
 * taking its LoadType.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.UserEnvelopesListModule;
import com.daltador.alive.common.retrofit.module.UserEnvelopesGrabListModule;
import com.daltador.alive.ui.view.live.LoadType;

/**
 * Shows the red envelope history lists, sent and grabbed.
 */
public interface PlainViewF extends PresenterHolder {

    /**
     * The overload is chosen at compile time by the static type of the module; a bare null first
     * argument matches both overloads and does not compile.
     */
    void showData(UserEnvelopesListModule userEnvelopesListModule, LoadType loadType);

    void showData(UserEnvelopesGrabListModule userEnvelopesGrabListModule, LoadType loadType);
}
