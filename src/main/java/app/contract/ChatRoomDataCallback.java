/*
 * LifecycleView contract that supplies ChatRoomData, accepts or refuses invites by type, and is
 * told when its view is bound.
 */
package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.common.entities.ChatRoomData;

public interface ChatRoomDataCallback extends LifecycleView {

    ChatRoomData getData();

    void acceptInvite(int micType);

    void onViewBound();

    void refuseInvite(int inviteType);

}
