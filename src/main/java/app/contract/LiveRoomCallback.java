/*
 * Declares a LifecycleView for a live room that combines commands, such as following, mic changes,
 * countdowns, box status loads and PK checks, with getters the caller reads back, such as the room
 * id, live uid, unread total, ChatRoomState, the LiveModule and its SelfBean and LiveBean.
 */
package app.contract;

import app.beauty2.ChatRoomState;
import app.beauty2.LiveRoomState;
import app.presenter.LifecycleView;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.TaskInfo;
import com.daltador.alive.common.retrofit.module.LiveModule;

import java.util.List;

public interface LiveRoomCallback extends LifecycleView {

    void setFollowed(boolean followed);

    void followAnchor();

    void closeVideoChat();

    void setMicEnabled(boolean micEnabled);

    void loadPackGiftList(boolean needGuide);

    void cancelCountdown();

    void startMikeCountdown(LiveMikeInfo info);

    void completeTask(TaskInfo item);

    void setShown(boolean shown);

    /**
     * loadRoomBoxStatus and loadSpinBoxStatus both take an int uid, the same type getLiveUid
     * returns.
     */
    void loadRoomBoxStatus(int uid);

    void turnOffPartyUser(int position);

    void cancelAttentionApply();

    void checkPk();

    /**
     * Raw List: the banner elements are unchecked until cast.
     */
    void loadBannerRed(List list);

    void loadSpinBoxStatus(int uid);

    /**
     * Builds a LiveRoomState, and isAudio is its only input.
     */
    LiveRoomState buildRoomInfo(boolean isAudio);

    boolean isPkGrade();

    boolean isTalkEnabled();

    boolean isLiveRoleHost();

    boolean isParty();

    boolean isManager();

    boolean isSimpleUi();

    boolean isShown();

    boolean isOpen();

    boolean isBanned();

    boolean shouldShowFollowGuide();

    boolean isMicEnabled();

    /**
     * The room id is a long, while the uid and invite values below are int.
     */
    long getRoomId();

    int getTotalUnread();

    int getLiveUid();

    int getLiveMikeInvite();

    String getTalkMsg();

    ChatRoomState getChatRoomState();

    LiveModule getLiveModule();

    LiveModule.SelfBean getSelfBean();

    LiveModule.LiveBean getLiveBean();

}
