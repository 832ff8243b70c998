package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.ui.view.live.LoadType;

public interface LiveMikeCallback extends LifecycleView {
    void onMikeLoad(LoadType loadType);

    /**
     * Order is visibility, onlineCount, seatCount; the two ints swap without error.
     */
    void onMikeState(boolean isVisible, int onlineCount, int seatCount);

    void loadFollowList(LoadType type);

    void toggleFollow(boolean follow, int userId, int position);
}
