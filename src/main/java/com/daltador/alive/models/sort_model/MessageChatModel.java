/*
 * Wraps one IM message for a sorted chat list, along with its date line, room data, read, play,
 * identity and translation state. The formatItem factories build models from messages and callers'
 * factories. compare orders them by message timestamp and areItemsTheSame matches them by message
 * id. getChangePayload returns a single sentinel object naming the highest-priority difference.
 */
package com.daltador.alive.models.sort_model;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import sortlist.ListItem;

public class MessageChatModel implements ListItem<MessageChatModel> {
    /**
     * Each sentinel is a separate Object instance, so a payload can only be recognised by
     * reference comparison.
     */
    public static final Object UPDATE_RECEIPT = new Object();
    public static final Object UPDATE_TRANSLATE = new Object();
    public static final Object UPDATE_STATUS = new Object();
    public static final Object UPDATE_PLAY = new Object();
    public static final Object UPDATE_IDENTITY = new Object();

    private String dateLine;
    private V2TIMMessage message;
    private ChatRoomData chatRoomData;
    private boolean isRead;
    private boolean isPlay;
    private int identity;
    private boolean isTranslate;
    private String translateText;

    public String getTranslateText() {
        return translateText;
    }

    public void setTranslateText(String translateText) {
        this.translateText = translateText;
    }

    public boolean isTranslate() {
        return isTranslate;
    }

    public void setTranslate(boolean translate) {
        isTranslate = translate;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public void setMessage(V2TIMMessage message) {
        this.message = message;
    }

    public V2TIMMessage getMessage() {
        return message;
    }

    public ChatRoomData getChatRoomData() {
        return chatRoomData;
    }

    public void setChatRoomData(ChatRoomData chatRoomData) {
        this.chatRoomData = chatRoomData;
    }

    public String getDateLine() {
        return dateLine;
    }

    public void setDateLine(String dateLine) {
        this.dateLine = dateLine;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public boolean areContentsTheSame(MessageChatModel newItem) {
        return false;
    }

    /**
     * Needs a non-null message on both models. Objects.equals treats two null ids as the same
     * item.
     */
    public boolean areItemsTheSame(MessageChatModel y) {
        return Objects.equals(message.getMsgID(), y.getMessage().getMsgID());
    }

    /**
     * Subtracts in long and maps the sign to -1, 0 or 1, so a large timestamp gap is never
     * truncated into a wrong int. Earlier messages sort first.
     */
    public int compare(MessageChatModel other) {
        long result = message.getTimestamp() - other.getMessage().getTimestamp();
        if (result > 0)
            return 1;
        else if (result < 0)
            return -1;
        return 0;
    }


    /**
     * Reports only the first difference, in priority order: read, play, identity, translation,
     * element type. If read and play both changed, only UPDATE_RECEIPT is returned. It returns
     * null when none of these differ.
     */
    public Object getChangePayload(MessageChatModel newItem) {
        Object diff = null;
        if (isRead != newItem.isRead()) {
            diff = UPDATE_RECEIPT;
        } else if (isPlay != newItem.isPlay()) {
            diff = UPDATE_PLAY;
        } else if (identity != newItem.getIdentity()) {
            diff = UPDATE_IDENTITY;
        } else if (isTranslate != newItem.isTranslate() || !String.valueOf(translateText).equals(String.valueOf(newItem.getTranslateText()))) {
            diff = UPDATE_TRANSLATE;
        } else {
            if (message.getElemType() != newItem.getMessage().getElemType()) {
                diff = UPDATE_STATUS;
            }
        }
        return diff;
    }

    /**
     * The message, read flag and room data are set before dateLineFactory runs, because that
     * factory receives the half-built model and may read them.
     */
    public static MessageChatModel formatItem(V2TIMMessage item, Functions.IF1<String, MessageChatModel> dateLineFactory, Functions.IF1<ChatRoomData, V2TIMMessage> factory) {
        MessageChatModel model = new MessageChatModel();
        model.setRead(item.isPeerRead());
        model.setMessage(item);
        model.setChatRoomData(factory.call(item));
        model.setDateLine(dateLineFactory.call(model));
        return model;
    }

    /**
     * Messages for which filter returns false are skipped, and the rest keep their input order.
     * Identity stays at its default of 0.
     */
    public static List<MessageChatModel> formatItem(List<V2TIMMessage> list, Functions.IF1<String, MessageChatModel> dateLineFactory, Functions.IF1<Boolean, V2TIMMessage> filter, Functions.IF1<ChatRoomData, V2TIMMessage> factory) {
        List<MessageChatModel> newList = new ArrayList<>();
        for (V2TIMMessage message : list)
            if (filter.call(message)) {
                MessageChatModel model = new MessageChatModel();
                model.setRead(message.isPeerRead());
                model.setMessage(message);
                model.setChatRoomData(factory.call(message));
                model.setDateLine(dateLineFactory.call(model));
                newList.add(model);
            }
        return newList;
    }

    public static List<MessageChatModel> formatItem(List<V2TIMMessage> list, Functions.IF1<String, MessageChatModel> dateLineFactory, Functions.IF1<Boolean, V2TIMMessage> filter, Functions.IF1<ChatRoomData, V2TIMMessage> factory, Functions.IF1<Integer, V2TIMMessage> identity) {
        List<MessageChatModel> newList = new ArrayList<>();
        for (V2TIMMessage message : list)
            if (filter.call(message)) {
                MessageChatModel model = new MessageChatModel();
                model.setRead(message.isPeerRead());
                model.setMessage(message);
                model.setChatRoomData(factory.call(message));
                // Identity is set before the date line is made, so dateLineFactory can already see
                // it.
                model.setIdentity(identity.call(message));
                model.setDateLine(dateLineFactory.call(model));
                newList.add(model);
            }
        return newList;
    }
}
