package app.contract;

import java.util.function.Supplier;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.help_live.LivePlayManager;
import app.presenter.PresenterHolder;
import events.RoomIndexBox;
import com.daltador.alive.common.retrofit.module.LiveModule;

/**
 * Extends PresenterHolder, while many sibling contracts in this package extend LifecycleView
 * instead.
 */
public interface LiveRoomView extends PresenterHolder {

    void onRoomIndexBox(RoomIndexBox box);

    void startPlay();

    void attachPlayManager(LivePlayManager livePlayManager);

    /**
     * attachPlayManager and attachPlayManagerAt are separate methods, so an implementer must
     * supply both even if one delegates.
     */
    void attachPlayManagerAt(int position, LivePlayManager livePlayManager);

    void onMikeInfo(LiveMikeInfo mikeInfo);

    void stopPlay ();

    void pausePlay ();

    void resumePlay ();

    void reloadRoom ();

    void resetRoom ();

    void setLandscape (boolean landscape);

    void showRoomPanel ();

    void setRechargeVisible (boolean showRecharge);

    void setGiftVisible (boolean showGift);

    void hideRoomPanel ();

    void finishLoading ();

    /**
     * Same signature as RoomBgView2.selectPosition, so one method serves both in a class
     * implementing both.
     */
    void selectPosition (int position);

    void setCallback(Functions.IF iF);

    void  onPageLoaded(BaseModule module ,boolean canLoadMore);

    void updateRoomState();

    void onError(String message);

    void onRelease();

    void showLoading();

    void onPlayError(LivePlayManager pPlayer);

    void onPlayWarning();

    void bindVideoView(Supplier<?> playerSource);

    void onConnectStatusChange(int value, LivePlayManager playManager);

    void onLiveInfo(LiveModule liveModule, boolean initPlayer);

    void onVideoClosed();

    void closeLive();

    void onSwitchRoom();

    void onPartyEnd();

    void onPkClose();

    void setPkState(boolean enabled);

    void showMikeInfo(LiveMikeInfo liveMikeInfo);

    void showBeautyDialog();

    void setPkOtherMute(boolean mute);

    void setSimpleUi(boolean simpleUiEnabled);

    void showSticker(RoomIndexBox stickerMessage);

    void onMicClose();

    void onVideoChatClose();

    void onViewLiveChange(int value);
}
