/*
 * PresenterHolder view for a watched stream. It receives loading and live info, player binding and
 * connection events, errors and warnings, PK, mic and video chat state, stickers, the beauty
 * dialog and simple UI, and room switching, release or closing. The connection-change and
 * play-error callbacks pass along the LivePlayManager involved.
 */
package app.contract;


import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.help_live.LivePlayManager;
import app.presenter.PresenterHolder;
import events.RoomIndexBox;
import com.daltador.alive.common.retrofit.module.LiveModule;

/**
 * Screen of a live stream being watched, driven by its play presenter.
 */
public interface LiveRoomView extends PresenterHolder {
    void showLoading();

    void bindVideoView(Functions.IF playerSource);

    /**
     * eventId is a bare int, so this type sets no rule for which event values arrive.
     */
    void onConnectStatusChange(int eventId, LivePlayManager playManager);

    void onLiveInfo(LiveModule liveModule, boolean initPlayer);

    void onError(String message);

    void onVideoClosed();

    void onPlayError(LivePlayManager player);

    void onPlayWarning();

    void onRelease();

    void closeLive();

    void onSwitchRoom();

    void onPartyEnd();

    void onPkClose();

    /**
     * PK state, PK mute of the other side and simple UI each arrive as a single boolean.
     */
    void setPkState(boolean enabled);

    void showMikeInfo(LiveMikeInfo liveMikeInfo);

    void showBeautyDialog();

    void setPkOtherMute(boolean mute);

    void setSimpleUi(boolean simpleUiEnabled);

    void showSticker(RoomIndexBox stickerMessage);

    void onMicClose();

    void onVideoChatClose();

    /**
     * Takes a bare int value with no declared range.
     */
    void onViewLiveChange(int value);
}
