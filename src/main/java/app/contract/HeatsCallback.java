/*
 * LifecycleView contract that supplies a ChatRoomData.LiveHeatsBean on request.
 */
package app.contract;

import app.presenter.LifecycleView;

import com.daltador.alive.common.entities.ChatRoomData;

public interface HeatsCallback extends LifecycleView {
    ChatRoomData.LiveHeatsBean getHeats();
}
