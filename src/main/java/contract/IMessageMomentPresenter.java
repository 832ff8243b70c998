package contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

/**
 * Loads the moment messages page by page.
 */
public interface IMessageMomentPresenter extends LifecycleView {
    void loadPage(LoadType loadType);
}
