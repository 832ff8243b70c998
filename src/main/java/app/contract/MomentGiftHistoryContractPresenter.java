/*
 * Lifecycle-bound contract that loads gift history for a moment id by LoadType.
 */
package app.contract;

import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.LifecycleView;

public interface MomentGiftHistoryContractPresenter extends LifecycleView {

    void loadGiftHistory(int momentId, LoadType loadType);
}
