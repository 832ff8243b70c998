package contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.UserSearchModule;
import com.daltador.alive.ui.view.live.LoadType;

/**
 * The user search results of a room.
 */
public interface RoomUserFindResultView extends PresenterHolder {
    void showSearchResult(UserSearchModule module, LoadType loadType);

    void updateFollowState(boolean followed, int position);

    void setSearchKeyword(String keyword);
}
