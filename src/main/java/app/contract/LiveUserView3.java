package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

public interface LiveUserView3 extends LifecycleView {

    void loadTeams(LoadType loadType);
}
