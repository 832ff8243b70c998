/*
 * Supplies the entries of a message plus panel and sends picked image files as IM image messages.
 * The constructor builds the entries before handing itself to the view, so getItems is ready once
 * the view has the presenter. type decides how sendImages addresses each message. With 1,
 * conversationId is the receiver and a success is posted as a MessageHolder. With 2, it is the
 * group ID and a success is posted as a ReplyMessageHolder. Any other type sends nothing.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import events.MessageHolder;
import events.ReplyMessageHolder;

import app.beauty2.MediaMessage;

import contract.IMessagePlusPresenter;
import app.contract.MessagePlusView;

public class MessagePlusPresenter implements IMessagePlusPresenter {
    private MessagePlusView view;
    /**
     * Built once in initItems and returned as is by getItems.
     */
    private List items;
    private String conversationId;
    private int type;

    public MessagePlusPresenter(MessagePlusView view, String conversationId, int type) {
        this.view = view;
        this.type = type;
        this.conversationId = conversationId;
        initItems();
        view.setPresenter(this);
    }

    /**
     * Each MediaMessage carries its icon drawable in the unread-count field and its label in
     * content; the list ends with two entries, image first and photo second.
     */
    private void initItems() {
        items = new ArrayList();
        MediaMessage imageMessage = new MediaMessage();
        imageMessage.setMessageType(MediaMessage.MessageType.IMAGE);
        imageMessage.setUnreadCount(R.drawable.ic_message_plus_image);
        imageMessage.setContent(ContextHelper.getString(R.string.image));

        MediaMessage photoMessage = new MediaMessage();
        photoMessage.setMessageType(MediaMessage.MessageType.PHOTO);
        photoMessage.setUnreadCount(R.drawable.ic_message_plus_photo);
        photoMessage.setContent(ContextHelper.getString(R.string.take_photo));

        MediaMessage callMessage = new MediaMessage();
        callMessage.setMessageType(MediaMessage.MessageType.IMAGE);
        callMessage.setUnreadCount(R.drawable.ic_message_plus_call);
        callMessage.setContent(ContextHelper.getString(R.string.call));
        items.add(imageMessage);
        items.add(photoMessage);
    }

    @Override
    public List getItems() {
        return items;
    }

    @Override
    public void sendImages(List list) {
        // Each file becomes its own message; the cast assumes every element is a File, and any
        // other element throws ClassCastException when it is reached.
        for (File file : (List<File>) list) {
            if (type == 1) {
                V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createImageMessage(file.getPath());
                // Receiver is conversationId and group ID is null; the offline push info comes
                // from IMHelp, and a success posts the sent message wrapped in a MessageHolder on
                // the EventBus.
                V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, conversationId, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, IMHelp.getInstance().getGroupOfflinePushInfo(), new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        EventBus.getDefault().post(new MessageHolder(message));
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.info("IMHelp", "send msg onFailed = " + code + ", desc = " + desc);
                        // Every failure is logged with its code and description; code 20012 also
                        // makes the MainViewModel reload the chat mute state.
                        if (code == 20012) {
                            ViewModelHelper.getInstance().get(MainViewModel.class).loadChatMute();
                        }
                    }
                });
            } else if (type == 2) {
                V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createImageMessage(file.getPath());
                // Same send as type 1, but conversationId goes in the group ID argument with a
                // null receiver, and a success is posted as a ReplyMessageHolder.
                V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, conversationId, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, IMHelp.getInstance().getGroupOfflinePushInfo(), new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        EventBus.getDefault().post(new ReplyMessageHolder(message));
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.info("IMHelp", "send msg onFailed = " + code + ", desc = " + desc);
                        if (code == 20012) {
                            ViewModelHelper.getInstance().get(MainViewModel.class).loadChatMute();
                        }
                    }
                });
            }
        }
    }
}
