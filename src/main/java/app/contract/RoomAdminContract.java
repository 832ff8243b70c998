package app.contract;

import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.LifecycleView;

public interface RoomAdminContract extends LifecycleView {
    void load(LoadType loadType);

    /**
     * Both ints share a type, so a swapped pair still compiles; keep the order.
     */
    void onAdminChanged(int first, int second);

    void loadAdmins(LoadType loadType);

    void revokeAdmin(int value, int position);
}
