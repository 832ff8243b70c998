/*
 * PresenterHolder view for a party room. It handles room loads and covers, seats and mic state;
 * join, leave, chat, gift, invite and PK events; volume and online count; and rank and follow UI.
 * It also opens dialogs for chat, gifts, profiles, PK invites and dues. Most room events arrive as
 * a ChatRoomData payload.
 */
package app.contract;

import android.os.Handler;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.mvp.presenter.RoomPKMainPresenter;

import java.util.List;

/**
 * View of the party room screen (RoomFragment), as RoomUiPresenter and RoomSendPresenter use it.
 */
public interface PartyRoomView extends PresenterHolder {
    void updateBadge(int count, boolean useFollowDot);

    void refreshRank();

    void setRankText(long rank);

    void setFollowVisible(boolean show);

    void dismissEmojiDialog();

    void showChatMessageDialog(String uid, String name);

    void onPkMatchResult(ChatRoomData chatRoomData);

    void updateUserSendInfo(ChatRoomData chatRoomData);

    void onInviteEvent(ChatRoomData chatRoomData);

    void showUserInfoById(String uid, boolean mysterious);

    void showRoomChatDialog(int position, String name);

    void showRoomCover(RoomModule user);

    void onRoomLoaded(RoomModule module);

    void updatePkPanelMic(String uid, boolean show);

    void showGiftDialog(IChatRoomUser selected);

    void showPkInviteDialog(List pkUsers, RoomJoinUserInfo seat);

    /**
     * uid is an int here but a String in openProfile and showUserInfoById.
     */
    void updateMicState(int uid, int type, boolean on);

    void onRoomChatList(List messages);

    void openLink(String url);

    void showGiftReward(LiveSendGiftModule.UserGiftRewardBean bean);

    /**
     * Receives an Android Handler and an int direction along with the gift event.
     */
    void onGiftEvent(ChatRoomData chatRoomData, Handler handler, int direction);

    /**
     * The two effect handlers return boolean and are the only non-void methods here; this type
     * doesn't say what true means.
     */
    boolean handlePoorEffect(ChatRoomData chatRoomData);

    boolean handleRoomEffect(ChatRoomData action);

    void onPkEvent(ChatRoomData chatRoomData);

    /**
     * Gets the seat position and a RoomPKMainPresenter.PKMainEvents object for the dues dialog.
     */
    void showJoinDuesDialog(int position, RoomPKMainPresenter.PKMainEvents events);

    void updateSeat(RoomJoinUserInfo info, int position);

    void onUserJoined(ChatRoomData chatRoomData);

    void refreshUserInfoDialog(int type);

    void onUserLeft(ChatRoomData chatRoomData);

    void onChatMessage(ChatRoomData chatRoomData);

    void openProfile(String uid);

    void setOnlineCountText(String online);

    /**
     * Volume info comes as a raw List.
     */
    void updateVolumeIndicator(List trtcVolumeInfoList);

    void setMicState(boolean on);

    void resetRoom();
}
