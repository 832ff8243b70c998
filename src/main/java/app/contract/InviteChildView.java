/*
 * A PresenterHolder receiving one BaseModule per load, tagged with a LoadType.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;

public interface InviteChildView extends PresenterHolder {

    void onLoaded(BaseModule module, LoadType loadType);

}
