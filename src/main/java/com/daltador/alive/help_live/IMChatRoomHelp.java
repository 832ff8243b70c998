package com.daltador.alive.help_live;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.UserMsgInfo;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.google.gson.Gson;

import app.common.CodeMessage;

/**
 * Builds the chat room messages this user sends, and is the conversion step that
 * ChatRoomEventSend runs on each message before it dispatches on the message type.
 */
public class IMChatRoomHelp {
    /** A chat line of the live or room chat. */
    public static final int TYPE_TEXT = 1;
    /** A line that shows only its body, such as the room notice. */
    public static final int TYPE_NOTICE = -1;
    /** An emoticon sent in a one-to-one or team chat. */
    public static final int TYPE_EMOTICON = 10000;
    /** An invitation to join a team, sent in a one-to-one chat. */
    public static final int TYPE_TEAM_INVITE = 10001;

    private static final Gson GSON = new Gson();

    private IMChatRoomHelp() {
    }

    /**
     * A text message from user; the caller sets its msg.
     */
    public static ChatRoomData createSendText(IChatRoomUser user) {
        return create(TYPE_TEXT, user);
    }

    public static ChatRoomData createSendEmojiType2(IChatRoomUser user) {
        return create(TYPE_EMOTICON, user);
    }

    public static ChatRoomData createSendTeamInvite(IChatRoomUser user) {
        return create(TYPE_TEAM_INVITE, user);
    }

    /**
     * The room notice as a line of the room chat, with no sender.
     */
    public static ChatRoomData createSendNotice(String notice) {
        ChatRoomData data = new ChatRoomData();
        data.setType(TYPE_NOTICE);
        ChatRoomData.MsgBean msg = new ChatRoomData.MsgBean();
        msg.setBody(notice);
        data.setMsg(msg);
        return data;
    }

    /**
     * The text that the anti-spam check reads, sent next to the message.
     */
    public static CodeMessage createTextAntiSpam(String text) {
        return new CodeMessage(TYPE_TEXT, text);
    }

    /**
     * Incoming live messages arrive in the form the dispatcher reads.
     */
    public static ChatRoomData parseData(LiveModule module, ChatRoomData data) {
        return data;
    }

    /**
     * Messages this user sent in a live room are dispatched as built.
     */
    public static ChatRoomData parseMsgData(LiveModule module, ChatRoomData data) {
        return data;
    }

    public static ChatRoomData parseMsgData(RoomModule module, ChatRoomData data) {
        return data;
    }

    /**
     * The sender is a copy of user in the message's own sender type: the fields of the same name
     * are carried over.
     */
    private static ChatRoomData create(int type, IChatRoomUser user) {
        ChatRoomData data = new ChatRoomData();
        data.setType(type);
        data.setSend(user == null ? new UserMsgInfo() : GSON.fromJson(GSON.toJson(user), UserMsgInfo.class));
        return data;
    }
}
