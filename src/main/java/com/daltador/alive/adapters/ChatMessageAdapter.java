/*
 * Adapts chat messages held as MessageChatModel rows to MessageChatHolder views, picking a view
 * type from the message's sender and element kind. Custom messages are further split by which
 * ChatRoomData part is present together with its type code. Binding runs the inherited binding
 * first and then, once a listener has been set, attaches that listener to the holder.
 */
package com.daltador.alive.adapters;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.ui.view.sort_view.MessageChatHolder;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;

import callbacks.ItemListener;
import sortlist.ItemBinder;
import sortlist.ItemViewFactory;
import sortlist.ListItem;

public class ChatMessageAdapter extends EmailAttachTask {
    /**
     * Optional; while it is null, rows are bound without a listener.
     */
    private ItemListener listener;
    private Gson gson = new Gson();

    public ChatMessageAdapter() {
        super(MessageChatModel.class);
    }

    protected void bindMessage(MessageChatHolder holder, MessageChatModel messageChatModel){
        super.onBindItem(holder, messageChatModel);
        // additional view binding
        if (listener != null)
            holder.bindWithListener(messageChatModel, listener);
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * Own messages get a view type exactly twice the matching one for others' messages (text 4 vs
     * 2, image 16 vs 8, sound 64 vs 32). Unmatched cases fall back to -2 for own messages and -4
     * for others. Example: a custom message from another user with a non-null gift and type 16
     * yields 256, and the same message sent by this user yields 512.
     */
    @Override
    public int getItemViewType(int position) {
        V2TIMMessage message = ((MessageChatModel) getItemAt(position)).getMessage();
        if (message.isSelf()) {
            switch (message.getElemType()) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                    // Each custom branch tests a different type code, so at most one can match. A
                    // matching code whose required part is null falls through to the fallback.
                    ChatRoomData chatRoomDataCustom = ((MessageChatModel) getItemAt(position)).getChatRoomData();
                    if (chatRoomDataCustom != null) {
                        if (chatRoomDataCustom.getGift() != null && chatRoomDataCustom.getType() == 16) {
                            return 512;
                        } else if (chatRoomDataCustom.getRole() != null && chatRoomDataCustom.getType() == 17) {
                            return 2048;
                        } else if (chatRoomDataCustom.getLive() != null && chatRoomDataCustom.getType() == 500) {
                            return 8192;
                        } else if (chatRoomDataCustom.getMsg() != null && chatRoomDataCustom.getMsg().getEmoticon() != null && chatRoomDataCustom.getType() == 10000) {
                            return 32768;
                        } else if (chatRoomDataCustom.getUser_pair() != null && chatRoomDataCustom.getType() == 307) {
                            return 131072;
                        } else if (chatRoomDataCustom.getTeam() != null && chatRoomDataCustom.getType() == 10001) {
                            return 524288;
                        }
                    }
                    // Reached when ChatRoomData is null or no part and code pair matches, just as
                    // unlisted element kinds reach the default below.
                    return -2;
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                    return 4;
                case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                    return 16;
                case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                    return 64;
                default:
                    return -2;
            }
        } else {
            switch (message.getElemType()) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                    // Mirrors the own-message chain above, with every code halved.
                    ChatRoomData chatRoomDataCustom = ((MessageChatModel) getItemAt(position)).getChatRoomData();
                    if (chatRoomDataCustom != null) {
                        if (chatRoomDataCustom.getGift() != null && chatRoomDataCustom.getType() == 16) {
                            return 256;
                        } else if (chatRoomDataCustom.getRole() != null && chatRoomDataCustom.getType() == 17) {
                            return 1024;
                        } else if (chatRoomDataCustom.getLive() != null && chatRoomDataCustom.getType() == 500) {
                            return 4096;
                        } else if (chatRoomDataCustom.getMsg() != null && chatRoomDataCustom.getMsg().getEmoticon() != null && chatRoomDataCustom.getType() == 10000) {
                            return 16384;
                        } else if (chatRoomDataCustom.getUser_pair() != null && chatRoomDataCustom.getType() == 307) {
                            return 65536;
                        } else if (chatRoomDataCustom.getTeam() != null && chatRoomDataCustom.getType() == 10001) {
                            return 262144;
                        }
                    }
                    return -4;
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                    return 2;
                case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                    return 8;
                case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                    return 32;
                default:
                    return -4;
            }
        }
    }

    @Override
    ItemViewFactory createBinder() {
        // Holder built by constructor reference; it serves every view type this adapter returns.
        return MessageChatHolder::new;
    }

    @Override
    protected void onBindItem(ItemBinder holder, ListItem item) {
        bindMessage((MessageChatHolder) holder, (MessageChatModel) item);
    }
}
