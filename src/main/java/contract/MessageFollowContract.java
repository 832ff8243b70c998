package contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

/**
 * Loads the follow messages page by page.
 */
public interface MessageFollowContract extends LifecycleView {
    void loadMessages(LoadType loadType);
}
