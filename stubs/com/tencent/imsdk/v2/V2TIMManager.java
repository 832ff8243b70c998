// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves and whose
// service cannot be reached here: a plain in-process stand-in that keeps messages and
// conversations in memory so that the code using it can run.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager(INSTANCE);
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager(INSTANCE);
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();

    /** Conversations by id, each with its messages, oldest first. */
    final Map<String, V2TIMConversation> conversations = new LinkedHashMap<>();
    final Map<String, List<V2TIMMessage>> history = new LinkedHashMap<>();
    final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    private String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        this.loginUser = userID;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void logout(V2TIMCallback callback) {
        this.loginUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !groupListeners.contains(listener)) {
            groupListeners.add(listener);
        }
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        if (userIDList != null) {
            for (String id : userIDList) {
                result.add(new V2TIMUserFullInfo(id));
            }
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return deliver(V2TIMMessage.text(text), userID, null, callback);
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return deliver(V2TIMMessage.custom(customData), userID, null, callback);
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return deliver(V2TIMMessage.text(text), null, groupID, callback);
    }

    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return deliver(V2TIMMessage.custom(customData), null, groupID, callback);
    }

    String deliver(V2TIMMessage message, String userID, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        boolean group = groupID != null && !groupID.isEmpty();
        if (!group && (userID == null || userID.isEmpty())) {
            message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL);
            if (callback != null) {
                callback.onError(6017, "invalid receiver");
            }
            return message.getMsgID();
        }
        message.address(loginUser, group ? null : userID, group ? groupID : null);
        V2TIMConversation conversation = conversation(group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C, group ? groupID : userID);
        boolean isNew = !history.containsKey(conversation.getConversationID());
        List<V2TIMMessage> messages = history.computeIfAbsent(conversation.getConversationID(), k -> new ArrayList<>());
        messages.add(message);
        conversation.setLastMessage(message);
        message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
        if (callback instanceof V2TIMSendCallback) {
            ((V2TIMSendCallback<V2TIMMessage>) callback).onProgress(100);
        }
        if (callback != null) {
            callback.onSuccess(message);
        }
        CONVERSATION_MANAGER.notifyChanged(conversation, isNew);
        return message.getMsgID();
    }

    V2TIMConversation conversation(int type, String id) {
        String key = (type == V2TIMConversation.V2TIM_C2C ? "c2c_" : "group_") + id;
        V2TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new V2TIMConversation(type, id);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    V2TIMMessage findMessage(String msgID) {
        for (List<V2TIMMessage> messages : history.values()) {
            for (V2TIMMessage message : messages) {
                if (message.getMsgID().equals(msgID)) {
                    return message;
                }
            }
        }
        return null;
    }
}
