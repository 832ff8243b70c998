/*
 * PresenterHolder view that receives the coin list module together with the LoadType it was
 * requested with.
 */
package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.ClubGetCoinListModule;
import com.daltador.alive.ui.view.live.LoadType;

public interface CoinListCallback extends PresenterHolder {
    void onCoinList(ClubGetCoinListModule module, LoadType loadType);
}
