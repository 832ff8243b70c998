/*
 * Lifecycle-bound contract that loads admins by LoadType and revokes one at a list position.
 */
package app.contract;

import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.LifecycleView;

public interface RoomAdminContract extends LifecycleView {

    void loadAdmins(LoadType loadType);

    void revokeAdmin(int value, int position);

}
