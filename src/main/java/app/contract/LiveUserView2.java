package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

public interface LiveUserView2 extends LifecycleView {

    /**
     * What each LoadType does is left to the implementer; no paging state is declared.
     */
    void loadUsers(LoadType loadType);
}
