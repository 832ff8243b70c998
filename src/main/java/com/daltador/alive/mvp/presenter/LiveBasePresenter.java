/*
 * Turns Tencent IM group messages for the current live room into ChatRoomData events, and builds a
 * local welcome chat entry when the room is entered. addMessageListener registers one advanced
 * listener that routes every new message through handleNewMessage. handleNewMessage filters by
 * group id and element type, then hands the payload to dispatchChatMessage, which decodes it and
 * forwards it through ChatRoomEventSend. setLiveModule must be called first, because message
 * handling returns early while liveModule is null, and appendWelcomeMessage and detach read it
 * without checks. detach enters the IM room and, when roomType is not 2, posts the welcome list
 * through EventBus.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.help_live.ChatRoomEventSend;
import com.daltador.alive.help_live.IMChatRoomHelp;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;

import java.util.ArrayList;
import java.util.List;

import events.RoomRewardHolder;

import app.presenter.PresenterView;

import org.greenrobot.eventbus.EventBus;

public abstract class LiveBasePresenter implements PresenterView {

    /**
     * Subclasses set this; the value 2 makes detach use the entry call without a callback and
     * makes appendWelcomeMessage add nothing.
     */
    protected int roomType;
    /**
     * The listener this presenter registered with the IM message manager, or null when none is
     * registered; it is kept so the same instance can be removed.
     */
    private V2TIMAdvancedMsgListener messageListener;
    /**
     * Created lazily in handleNewMessage before the first dispatch, so dispatchChatMessage depends
     * on that method having run.
     */
    private Gson gson;
    private LiveModule liveModule;

    /**
     * Null or empty text is ignored. Otherwise the text goes through IMHelp.decodeMessage, is
     * parsed into ChatRoomData, is stamped with roomId, and is sent on with
     * IMChatRoomHelp::parseData as the parser.
     */
    private void dispatchChatMessage(String text, String roomId) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        LogUtils.verbose("IMHelp", text);
        String json = IMHelp.getInstance().decodeMessage(text);
        ChatRoomData chatRoomDataMsg = gson.fromJson(json, ChatRoomData.class);
        // The live room id is stamped even when the message arrived on IMHelp.groupId, so
        // downstream handlers always see this presenter's room.
        chatRoomDataMsg.setRoom_id(roomId);
        ChatRoomEventSend.sendEvent(IMChatRoomHelp::parseData, liveModule, chatRoomDataMsg);
    }

    private void handleNewMessage(V2TIMMessage message) {
        if (liveModule == null) {
            return;
        }
        if (liveModule.getLive() == null) {
            return;
        }
        // Accepts only group messages addressed to the live room id as a string, or to
        // IMHelp.groupId. For example, room id 1024 accepts group "1024". A message with no group
        // id is dropped.
        if (message.getGroupID() == null || (!message.getGroupID().equals(String.valueOf(liveModule.getLive().getRoomid())) && !message.getGroupID().equals(IMHelp.groupId))) {
            return;
        }
        if (gson == null) {
            gson = new Gson();
        }
        // Malformed JSON or missing fields throw inside this block and are caught, so one bad
        // message does not break the listener callback.
        try {
            switch (message.getElemType()) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT: {
                    V2TIMTextElem textElem = message.getTextElem();
                    String roomId = String.valueOf(liveModule.getLive().getRoomid());
                    dispatchChatMessage(textElem.getText(), roomId);
                    break;
                }
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM: {
                    V2TIMCustomElem customElem = message.getCustomElem();
                    String roomId = String.valueOf(liveModule.getLive().getRoomid());
                    // The custom element's bytes are turned into a String with the platform
                    // default charset and then take the same path as text.
                    dispatchChatMessage(new String(customElem.getData()), roomId);
                    break;
                }
                // Element types other than text and custom are not dispatched.
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    protected void removeMessageListener() {
        if (messageListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(messageListener);
            messageListener = null;
        }
    }

    protected void setLiveModule(LiveModule liveModule) {
        this.liveModule = liveModule;
    }

    /**
     * Removing first keeps at most one listener from this presenter registered, so repeated calls
     * do not deliver each message twice.
     */
    protected void addMessageListener() {
        removeMessageListener();
        messageListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage v2TIMMessage) {
                super.onRecvNewMessage(v2TIMMessage);
                handleNewMessage(v2TIMMessage);
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(messageListener);
    }

    public void appendWelcomeMessage(List<ChatRoomData> list) {
        // Only when a welcome text is set and roomType is not 2
        if (!TextUtils.isEmpty(liveModule.getLive().getWelcome()) && roomType != 2) {
            ChatRoomData msgWelcome = IMChatRoomHelp.createSendText(new LiveModule.LiveBean.UserBean());
            //build msg
            ChatRoomData.MsgBean msgWelcomeBean = new ChatRoomData.MsgBean();
            msgWelcomeBean.setBody("@" + liveModule.getSelf().getNickname() + " " + liveModule.getLive().getWelcome());

            //append @ NickName and Uid
            ChatRoomData.AtBean atBeanWelcome = new ChatRoomData.AtBean();
            // The mention text "@Ann " matches the prefix of the body exactly, including the
            // trailing space.
            atBeanWelcome.setNickname("@" + liveModule.getSelf().getNickname() + " ");
            atBeanWelcome.setUid(liveModule.getSelf().getUid());
            List<ChatRoomData.AtBean> atListWelcome = new ArrayList<>();
            atListWelcome.add(atBeanWelcome);
            msgWelcomeBean.setAt_list(atListWelcome);

            msgWelcome.setMsg(msgWelcomeBean);
            list.add(msgWelcome);
        }
    }

    protected LiveModule getLiveModule() {
        return liveModule;
    }

    protected void unregisterListener() {
        removeMessageListener();
    }

    /**
     * Enters the IM room for the live room id. On success the welcome list goes in a
     * RoomRewardHolder with code 10 only when ads are disabled, and the join is tracked. On
     * failure the code is logged and the list is posted whatever the ads setting. The posted list
     * is empty when no welcome text is set.
     */
    @Override
    public void detach() {
        if (roomType == 2) {
            IMHelp.getInstance().enterRoom(String.valueOf(liveModule.getLive().getRoomid()));
        } else {
            IMHelp.getInstance().enterRoomWithCallback(String.valueOf(liveModule.getLive().getRoomid()), new RequestCallback<Object>() {
                @Override
                public void onSuccess(Object param) {
                    if (!HPChatContextHelper.getInstance().isAdsEnabled()) {
                        List<ChatRoomData> datas = new ArrayList<>();
                        appendWelcomeMessage(datas);
                        EventBus.getDefault().post(new RoomRewardHolder(10, datas));
                    }
                    AdjustUtils.trackEvent(AdjustUtils.joinRoom);
                }

                @Override
                public void onErrorCode(int code) {
                    LogUtils.verbose("IMHelp", "Nim enterChatroom onFailed = " + code);
                    List<ChatRoomData> datas = new ArrayList<>();
                    appendWelcomeMessage(datas);
                    EventBus.getDefault().post(new RoomRewardHolder(10, datas));
                }
            });
        }
    }

}
