package contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

/**
 * Loads the fans of a club page by page.
 */
public interface ClubFansLoader extends LifecycleView {
    void loadFans(LoadType loadType);
}
