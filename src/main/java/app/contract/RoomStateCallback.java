/*
 * PresenterHolder view for a video room: open, close and refresh signals, name and viewer count,
 * cover path, ExoPlayer handoff, error codes, loading display and video submission.
 */
package app.contract;

import com.google.android.exoplayer2.ExoPlayer;
import app.presenter.PresenterHolder;

public interface RoomStateCallback extends PresenterHolder {
    void onRoomOpen();

    void onRoomClose();

    void onPlayerChanged(ExoPlayer player);

    void onRoomRefresh();

    void onRoomName(String str);

    void onRoomCount(int viewerCount);

    void showCover(String coverPath);

    void setPlayer(ExoPlayer player);

    void showError(int code);

    void hideLoading();

    void showLoading();

    void onVideoSubmitted();
}
