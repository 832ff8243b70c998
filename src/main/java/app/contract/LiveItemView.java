package app.contract;

import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.LifecycleView;

public interface LiveItemView extends LifecycleView {
    /**
     * The LoadType argument selects the kind of load requested.
     */
    void onItemLoad(LoadType loadType);

    void loadList(LoadType loadType);
}
