package contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

/**
 * Loads the visitors of the user page by page.
 */
public interface IVisitorPresenter extends LifecycleView {
    void loadVisitors(LoadType loadType);
}
