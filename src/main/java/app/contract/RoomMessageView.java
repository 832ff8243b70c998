/*
 * Lifecycle-bound contract whose one call loads history for a LoadType and a message string.
 */
package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.ui.view.live.LoadType;

public interface RoomMessageView extends LifecycleView {
    void loadHistory(LoadType loadType, String message);
}
