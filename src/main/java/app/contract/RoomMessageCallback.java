package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.ui.view.live.LoadType;

public interface RoomMessageCallback extends LifecycleView {
    /**
     * String first, LoadType second; LiveMessageCallback.onMessage uses the reverse order.
     */
    void onMessage(String str, LoadType loadType);

    void onClear();

    void onRangeChanged(int first, int second, int third);

    void loadRecentUsers();

    void searchUsers(String string, LoadType loadType);

    void sendInvite(int value, int uid, int i);
}
