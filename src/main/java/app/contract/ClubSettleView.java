/*
 * PresenterHolder view that receives a ClubLiveSettleModule together with the LoadType of the
 * request, so one callback serves every kind of load.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.ClubLiveSettleModule;
import com.daltador.alive.ui.view.live.LoadType;
import app.presenter.PresenterHolder;

public interface ClubSettleView extends PresenterHolder {

    void onSettleLoaded(ClubLiveSettleModule module, LoadType loadType);
}
