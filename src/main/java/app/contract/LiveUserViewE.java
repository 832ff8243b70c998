package app.contract;

import com.daltador.alive.ui.view.live.LoadType;
import app.presenter.LifecycleView;

public interface LiveUserViewE extends LifecycleView {

    /**
     * LoadType handling is the implementer's; no paging fields are declared.
     */
    void loadEntries(LoadType loadType);

    void loadFriends(LoadType loadType);
}
