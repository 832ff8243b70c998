/*
 * PresenterHolder view that is given a ChatRoomData.LiveHeatsBean to show as a rank.
 */
package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.entities.ChatRoomData;

public interface HeatsUpdateCallback extends PresenterHolder {
    void showRank(ChatRoomData.LiveHeatsBean heats);
}
