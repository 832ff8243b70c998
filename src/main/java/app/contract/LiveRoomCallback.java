package app.contract;

import app.beauty2.ChatRoomState;
import app.beauty2.LiveRoomState;
import app.presenter.LifecycleView;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.TaskInfo;
import com.daltador.alive.common.retrofit.module.LiveModule;

import java.util.List;

public interface LiveRoomCallback extends LifecycleView {

    void onMuted(boolean muted);

    void refreshLive();

    void stopLive();

    void onMicEnabled(boolean enabled);

    void onVideoEnabled(boolean enabled);

    void resetLiveRoom();

    void onMikeInfo(LiveMikeInfo mikeInfo);

    void onTaskInfo(TaskInfo taskInfo);

    void setLiveStarted(boolean started);

    void setViewerCount(int count);

    /**
     * Same signature as ChatRoomCallback.setPkState, so a class implementing both shares one body.
     */
    void setPkState(int state);

    void resetLink();

    void clearPk();

    /**
     * Raw List: guest elements are unchecked until cast.
     */
    void setGuests(List guests);

    void setRank(int rank);

    LiveRoomState getLiveRoomState(boolean prefetch);

    boolean isPkRunning();

    boolean isVideoChat();

    boolean isAnchor();

    boolean isGuest();

    boolean isOwnRoom();

    boolean isPkMode();

    boolean isLinking();

    boolean isOpen();

    boolean isBlocked();

    boolean isLiveStarted();

    boolean isRecording();

    long getLiveDuration();

    int getViewerCount();

    int getRank();

    int getMikeStatus();

    String getStreamId();

    ChatRoomState getChatRoomState();

    /**
     * Same signature as LiveModuleCallback.getLiveModule, so one implementation answers both
     * contracts.
     */
    LiveModule getLiveModule();

    LiveModule.SelfBean getSelfBean();

    LiveModule.LiveBean getLiveBean();

}
