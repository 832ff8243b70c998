package app.contract;

import app.player.VideoPlayer;
import app.presenter.PresenterHolder;

/**
 * Open, close and refresh take no arguments; name and count arrive separately.
 */
public interface RoomStateCallback extends PresenterHolder {
    void onRoomOpen();

    void onRoomClose();

    void onPlayerChanged(VideoPlayer player);

    void onRoomRefresh();

    void onRoomName(String str);

    void onRoomCount(int viewerCount);
}
