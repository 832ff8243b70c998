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
 * onPkEvent ties every implementer to the nested event type of RoomPKMainPresenter.
 */
public interface ChatRoomView2 extends PresenterHolder {

     void onCodeChecked(String code, boolean check);

     void onRoomLoaded(RoomModule module);

     void onRoomUpdated(RoomModule module);

     void onUserJoined(List metaDataList, RoomJoinUserInfo userInfo);

     void showUser(IChatRoomUser user);

     void onRoleChanged(String code, String roleName);

     void addMessage(ChatRoomData chatRoomData);

     void updateMessage(ChatRoomData chatRoomData);

     /**
      * isLink is an int, not a boolean, so any number compiles; its allowed values are not fixed
      * here.
      */
     void postMessage(ChatRoomData chatRoomData, Handler handler, int isLink);

     boolean isMessageShown(ChatRoomData chatRoomData);

     void onNoticeMessage(ChatRoomData chatRoomData);

     void onSystemMessage(ChatRoomData chatRoomData);

     void onEnterMessage(ChatRoomData chatRoomData);

     void onGiftMessage(ChatRoomData chatRoomData);

     void onFollowMessage(ChatRoomData chatRoomData);

     void onGiftReward(LiveSendGiftModule.UserGiftRewardBean userGiftRewardBean);

     boolean isOwnMessage(ChatRoomData chatRoomData);

     /**
      * Same parameter list as onCodeChecked, so calling the wrong one of the two still compiles.
      */
     void onCodeResult(String code, boolean check);

     void updateHot(int position, int hotnum, boolean light);

     void onPkEvent(int state, RoomPKMainPresenter.PKMainEvents event);

     void startCountdown(long targetTime);

     void onPkStarted(int pkType);

     /**
      * Matches ConversationListView.clearAll, so one method serves both in a shared implementer.
      */
     void clearAll();

     /**
      * Raw List here and in onMessagesAdded; elements are unchecked and must be cast.
      */
     void onMessagesLoaded(List list);

     void showMessage(String message);

     void showToast(String message);

     void onFinish();

     void onConnectionChanged(boolean reconnect);

     void onMessagesAdded(List list);

     void onUserRoleChanged(RoomJoinUserInfo userInfo, int role);

     void onPkStateChanged(int pkType, boolean value);

     void onCourseChanged(int role, String courseId);

     void joinChannel(String channelName);

     void setHome(boolean isHome);

      void clearMessages();


}
