package contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

/**
 * Loads the block list and unblocks users.
 */
public interface BlockListCallback extends LifecycleView {
    void loadBlockList(LoadType loadType);

    void unblockUser(int uid, int index);
}
