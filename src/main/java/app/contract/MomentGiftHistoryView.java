/*
 * Generic view contract whose type parameter P is passed straight to PresenterHolder; it receives
 * errors and MomentGiftHistoryModule pages together with their LoadType.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.MomentGiftHistoryModule;

public interface MomentGiftHistoryView<P> extends PresenterHolder<P> {
    void onError();

    void showGiftHistory(MomentGiftHistoryModule addressBeans, LoadType loadType);
}
