/*
 * LifecycleView contract whose two methods, onLoad and loadRecords, both take a LoadType.
 */
package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.ui.view.live.LoadType;

public interface ClubStreamerGetCoinRecordPresenterContract extends LifecycleView {
    void onLoad(LoadType loadType);

    void loadRecords(LoadType loadType);
}
