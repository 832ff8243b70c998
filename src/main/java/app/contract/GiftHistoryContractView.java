/*
 * View callback that receives a UserGiftModule gift history result together with the LoadType it
 * belongs to.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.UserGiftModule;

public interface GiftHistoryContractView extends PresenterHolder {
    void showGiftHistory(UserGiftModule value, LoadType loadType);
}
