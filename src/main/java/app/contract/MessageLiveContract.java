package app.contract;

import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.LifecycleView;

import java.util.List;

public interface MessageLiveContract extends LifecycleView {
    /**
     * Returns a raw List chosen by LoadType.
     */
    List getItems(LoadType loadType);

    List loadMessages(LoadType type);
}
