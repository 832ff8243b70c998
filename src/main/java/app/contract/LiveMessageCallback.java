package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.ui.view.live.LoadType;

public interface LiveMessageCallback extends LifecycleView {
    void onMessageVisibility(boolean isVisible, int first, int second);

    /**
     * LoadType comes first here, unlike RoomMessageCallback.onMessage where it is second.
     */
    void onMessage(LoadType loadType, String str);

    void searchClubs(LoadType loadType, String string);

    void changeFollow(boolean enabled, int value, int position);
}
