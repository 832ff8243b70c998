/*
 * Adapts chat messages held as MessageChatModel rows to TeamChatHolder views. The view type comes
 * from the sender, the element kind and, for custom messages, the ChatRoomData part present
 * together with its type code. Compared with ChatMessageAdapter, its custom chain adds moment,
 * team-user and type-51 message cases. Binding runs the inherited binding first and then attaches
 * the listener if one was set.
 */
package com.daltador.alive.adapters;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.ui.view.sort_view.TeamChatHolder;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;

import sortlist.ItemBinder;
import sortlist.ItemViewFactory;
import sortlist.ListItem;

import callbacks.ItemListener;

public class MomentMessageAdapter extends EmailAttachTask {
    /**
     * Null until setListener is called; rows bound before that get no listener.
     */
    private ItemListener listener;
    private Gson gson = new Gson();

    public MomentMessageAdapter() {
        super(MessageChatModel.class);
    }

    protected void bindMessage(TeamChatHolder holder, MessageChatModel messageChatModel){
        super.onBindItem(holder, messageChatModel);
        // additional view binding
        if (listener != null)
            holder.bindWithListener(messageChatModel, listener);
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * Text, image and sound map to 4/2, 16/8 and 64/32 for own and others' messages, with
     * fallbacks -2 and -4. Some custom cases ignore the sender: moment with type 50 gives 262144
     * and team user with type 52 or 53 gives 128 on both sides. Type 51 with a message part reuses
     * the text view types, 4 for own messages and 2 for others.
     */
    @Override
    public int getItemViewType(int position) {
        V2TIMMessage message = ((MessageChatModel) getItemAt(position)).getMessage();
        if (message.isSelf()) {
            switch (message.getElemType()) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                    // Each branch tests a distinct type code, so branch order cannot change the
                    // result. A matching code whose part is null ends at the fallback.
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
                        } else if (chatRoomDataCustom.getMoment() != null && chatRoomDataCustom.getType() == 50) {
                            // The others' branch returns the same value, so moment rows get one
                            // view type for both senders.
                            return 262144;
                        } else if ((chatRoomDataCustom.getTeam_user() != null) && (chatRoomDataCustom.getType() == 52 || chatRoomDataCustom.getType() == 53)) {
                            return 128;
                        } else if (chatRoomDataCustom.getTeam() != null && chatRoomDataCustom.getType() == 54) {
                            // Team with type 54 maps to 1048576 for own messages and 524288 for
                            // others.
                            return 1048576;
                        } else if (chatRoomDataCustom.getMsg() != null && chatRoomDataCustom.getType() == 51){
                            return 4;
                        }
                    }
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
                    // Same chain as the own-message branch: sender-specific codes are halved,
                    // while the moment and team-user codes stay the same.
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
                        } else if (chatRoomDataCustom.getMoment() != null && chatRoomDataCustom.getType() == 50) {
                            return 262144;
                        } else if ((chatRoomDataCustom.getTeam_user() != null) && (chatRoomDataCustom.getType() == 52 || chatRoomDataCustom.getType() == 53)) {
                            return 128;
                        } else if (chatRoomDataCustom.getTeam() != null && chatRoomDataCustom.getType() == 54) {
                            return 524288;
                        } else if (chatRoomDataCustom.getMsg() != null && chatRoomDataCustom.getType() == 51){
                            return 2;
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
        // One holder class serves every view type returned above.
        return TeamChatHolder::new;
    }

    @Override
    protected void onBindItem(ItemBinder holder, ListItem item) {
        bindMessage((TeamChatHolder) holder, (MessageChatModel) item);
    }
}
