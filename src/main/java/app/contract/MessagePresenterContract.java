/*
 * LifecycleView contract whose two methods, onLoad and loadMessages, each take a LoadType.
 */
package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.ui.view.live.LoadType;

public interface MessagePresenterContract extends LifecycleView {
    void onLoad(LoadType loadType);

    void loadMessages(LoadType loadType);
}
