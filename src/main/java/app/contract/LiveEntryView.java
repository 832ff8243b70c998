package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

public interface LiveEntryView extends LifecycleView {
    /**
     * The LoadType argument tells the implementer which kind of load was requested.
     */
    void load(LoadType loadType);

    void loadList(LoadType loadType);
}
