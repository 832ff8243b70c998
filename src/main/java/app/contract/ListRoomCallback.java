/*
 * PresenterHolder view that receives raw lists of rooms and messages with their LoadType, a
 * selected ChatItem, and single added messages.
 */
package app.contract;

import app.model.ChatItem;
import app.presenter.PresenterHolder;

import com.daltador.alive.ui.view.live.LoadType;

import java.util.List;

public interface ListRoomCallback extends PresenterHolder {
    void onRooms(List items, LoadType type);

    void onRoomSelected(ChatItem item);

    void showMessages(List list, LoadType loadType);

    void addMessage(ChatItem callback);
}
