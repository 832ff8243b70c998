package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

public interface LiveUserView3 extends LifecycleView {

    /**
     * LoadType handling is the implementer's; no paging fields are declared.
     */
    void loadPage(LoadType loadType);

    void loadTeams(LoadType loadType);
}
