package app.contract;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.help_live.LivePlayManager;
import app.presenter.PresenterHolder;
import events.RoomIndexBox;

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
}
