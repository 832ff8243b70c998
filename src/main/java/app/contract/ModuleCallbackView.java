package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.common.retrofit.module.UserFollowingModule;

/**
 * Fans list view: pages arrive with their LoadType, follow changes with the row position.
 */
public interface ModuleCallbackView extends PresenterHolder {
    void showFans(UserFollowingModule module, LoadType type);

    void onFollowChanged(boolean enabled, int position);
}
