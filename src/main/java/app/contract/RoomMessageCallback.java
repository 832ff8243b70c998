/*
 * LifecycleView contract to load recent users, search users by keyword and LoadType, and send an
 * invite by type, uid and row position.
 */
package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.ui.view.live.LoadType;

public interface RoomMessageCallback extends LifecycleView {

    void loadRecentUsers();

    void searchUsers(String keyword, LoadType loadType);

    void sendInvite(int type, int uid, int position);
}
