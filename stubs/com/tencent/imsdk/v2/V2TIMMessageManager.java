// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves and whose
// service cannot be reached here: a plain in-process stand-in that keeps messages and
// conversations in memory so that the code using it can run.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final V2TIMManager manager;
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, Map<String, String>> extensions = new HashMap<>();

    V2TIMMessageManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return V2TIMMessage.text(text);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return V2TIMMessage.custom(data);
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return V2TIMMessage.image(imagePath);
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        return V2TIMMessage.sound(soundPath, duration);
    }

    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        return manager.deliver(message, receiver, groupID, callback);
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        page("c2c_" + userID, count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        page("group_" + groupID, count, lastMsg, callback);
    }

    /** Newest first, starting before lastMsg when one is given. */
    private void page(String conversationID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> all = manager.history.getOrDefault(conversationID, Collections.emptyList());
        int end = all.size();
        if (lastMsg != null) {
            int index = all.indexOf(lastMsg);
            if (index >= 0) {
                end = index;
            }
        }
        List<V2TIMMessage> result = new ArrayList<>();
        for (int i = end - 1; i >= 0 && result.size() < count; i--) {
            result.add(all.get(i));
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        manager.history.remove("c2c_" + userID);
        V2TIMConversation conversation = manager.conversations.get("c2c_" + userID);
        if (conversation != null) {
            conversation.setLastMessage(null);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        if (messages != null) {
            for (List<V2TIMMessage> list : manager.history.values()) {
                list.removeAll(messages);
            }
            for (V2TIMMessage message : messages) {
                message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED);
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void revokeMessage(V2TIMMessage message, V2TIMCallback callback) {
        if (message == null || manager.findMessage(message.getMsgID()) == null) {
            if (callback != null) {
                callback.onError(6223, "message not found");
            }
            return;
        }
        message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED);
        if (callback != null) {
            callback.onSuccess();
        }
        for (V2TIMAdvancedMsgListener listener : listeners) {
            listener.onRecvMessageRevoked(message.getMsgID(), null, null);
        }
    }

    public void sendMessageReadReceipts(List<V2TIMMessage> messages, V2TIMCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void getMessageExtensions(V2TIMMessage message, V2TIMValueCallback<List<V2TIMMessageExtension>> callback) {
        List<V2TIMMessageExtension> result = new ArrayList<>();
        Map<String, String> values = message == null ? null : extensions.get(message.getMsgID());
        if (values != null) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                V2TIMMessageExtension extension = new V2TIMMessageExtension();
                extension.setExtensionKey(entry.getKey());
                extension.setExtensionValue(entry.getValue());
                result.add(extension);
            }
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public void setMessageExtensions(V2TIMMessage message, List<V2TIMMessageExtension> list, V2TIMValueCallback<List<V2TIMMessageExtension>> callback) {
        if (message == null) {
            if (callback != null) {
                callback.onError(6017, "message is null");
            }
            return;
        }
        Map<String, String> values = extensions.computeIfAbsent(message.getMsgID(), k -> new HashMap<>());
        if (list != null) {
            for (V2TIMMessageExtension extension : list) {
                values.put(extension.getExtensionKey(), extension.getExtensionValue());
            }
        }
        if (callback != null) {
            callback.onSuccess(list);
        }
    }
}
