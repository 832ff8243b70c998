/*
 * Lifecycle-bound contract with one list load driven by LoadType.
 */
package app.contract;

import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.LifecycleView;

public interface LiveItemView extends LifecycleView {

    void loadList(LoadType loadType);
}
