package app.contract;

import com.daltador.alive.common.retrofit.module.LiveModule;

import app.presenter.PresenterView;

public interface LiveCallback extends PresenterView {
    void onOpen();

    /**
     * Six positional booleans; their order is the only thing telling them apart.
     */
    void setFlags(boolean flag, boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5);

    LiveModule getLive();

    void onLiveStart();

    void onLiveEnd();

    void onLiveError();

    void onLiveRange(int state, int visibility);

    void onLiveEmpty();

    /**
     * Returns state as a plain int, with no enum bounding its range.
     */
    int getState();

    void onLiveTitle(String str);

    void sendLocalVideoView();

    void stopPlayer();

    int getLiveUid();

    LiveModule getLiveModule2();

    void exitLive();

    void agreeVideoInvite();

    void initRoomByState();

    void playStream(String url);

    void enterLiveRoom(boolean moment_tag, boolean moment, boolean is_live_house, boolean is_user_profile, boolean initPlayer, boolean is_hidden);

    void onLiveLoaded();
}
