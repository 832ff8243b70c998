/*
 * LifecycleView contract that loads by LoadType for the given anchorId String.
 */
package app.contract;

import com.daltador.alive.ui.view.live.LoadType;
import app.presenter.LifecycleView;

public interface RechargeVipHistoryPresenterContract extends LifecycleView {

    void loadData(LoadType loadType, String anchorId);
}
