/*
 * Lifecycle-bound contract with one live list load driven by LoadType.
 */
package app.contract;

import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.LifecycleView;

public interface LiveView extends LifecycleView {

    void loadLives(LoadType loadType);
}
