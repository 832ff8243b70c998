/*
 * PresenterHolder view that receives the last settlement module together with the LoadType it was
 * requested with.
 */
package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;
import com.daltador.alive.ui.view.live.LoadType;

public interface SettleViewCallback extends PresenterHolder {


    void showEarnings(LiveSettleLastModule module, LoadType loadType);
}
