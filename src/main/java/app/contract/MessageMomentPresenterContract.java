/*
 * Lifecycle-bound contract whose one member loads messages for a given LoadType.
 */
package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.ui.view.live.LoadType;

public interface MessageMomentPresenterContract extends LifecycleView {
    void loadMessages(LoadType loadType);
}
