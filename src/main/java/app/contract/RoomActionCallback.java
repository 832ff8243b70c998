package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.ui.view.live.LoadType;

public interface RoomActionCallback extends LifecycleView {
    void onAction(LoadType loadType);

    /**
     * Order is position then total, matching LiveAdminListPresenterContract and TeamGroupInviteView.
     */
    void onRange(int pos, int total);
}
