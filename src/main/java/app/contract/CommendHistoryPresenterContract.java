/*
 * Lifecycle-bound contract with two loaders, each driven by a LoadType argument.
 */
package app.contract;

import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.LifecycleView;

public interface CommendHistoryPresenterContract extends LifecycleView {
    void load(LoadType loadType);

    void loadHistory(LoadType loadType);
}
