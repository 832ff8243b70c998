package contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

/**
 * Searches users of a room and follows them.
 */
public interface IRoomUserFindResultPresenter extends LifecycleView {
    void searchUsers(String nickName, LoadType loadType);

    void followUser(boolean isFollow, int uid, int position);
}
