/*
 * PresenterView contract for live-room video, stream playback, room entry and exit, and the live
 * uid and LiveModule.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.LiveModule;

import app.presenter.PresenterView;

public interface LiveCallback extends PresenterView {

    void closeRemoteVideo(int state, int visibility);

    void sendLocalVideoView();

    void stopPlayer();

    int getLiveUid();

    LiveModule getLiveModule2();

    void exitLive();

    void agreeVideoInvite();

    void initRoomByState();

    void playStream(String url);

    /**
     * Takes six booleans by position, so a swapped pair still compiles; match the declared order
     * when calling.
     */
    void enterLiveRoom(boolean moment_tag, boolean moment, boolean is_live_house, boolean is_user_profile, boolean initPlayer, boolean is_hidden);

    void onLiveLoaded();
}
