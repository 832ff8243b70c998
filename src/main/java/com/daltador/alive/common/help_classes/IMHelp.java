package com.daltador.alive.common.help_classes;

import android.text.TextUtils;
import android.util.Base64;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's side of the IM service (Tencent IM): login, the user's conversations, the history of
 * the system accounts, and the custom messages of the live rooms (one IM group per room).
 * <p>
 * The system accounts are C2C peers with fixed ids: 1 official notices, 2 system, 3 club,
 * 4 worth, 5 activity, 6 interaction, 7 follow.
 */
public class IMHelp {
    /** The group every room member is in besides the room's own group (broadcasts). */
    public static String groupId = "broadcast";

    private static final String OFFICIAL_ID = "1";
    private static final String SYSTEM_ID = "2";
    private static final String CLUB_ID = "3";
    private static final String WORTH_ID = "4";
    private static final String ACTIVITY_ID = "5";
    private static final String INTERACT_ID = "6";
    private static final String FOLLOW_ID = "7";
    private static final int HISTORY_PAGE = 100;

    private static IMHelp instance;

    private final Map<String, V2TIMConversation> conversations = new LinkedHashMap<>();
    private final Set<String> joinedGroups = new HashSet<>();
    private String cachedUid = "";
    private String userSig = "";
    private boolean loggedIn;
    private boolean listenersRegistered;

    public static synchronized IMHelp getInstance() {
        if (instance == null) {
            instance = new IMHelp();
        }
        return instance;
    }

    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            putConversations(conversationList);
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            putConversations(conversationList);
        }
    };

    private synchronized void putConversations(List<V2TIMConversation> list) {
        if (list == null) return;
        for (V2TIMConversation conversation : list) {
            conversations.put(conversation.getConversationID(), conversation);
        }
    }

    /** Keeps the conversation list of this helper up to date with the IM service. */
    public void registerListeners() {
        if (listenersRegistered) return;
        listenersRegistered = true;
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    // ----- login

    public void loginIm(String uid, String token) {
        loginImWithCallback(uid, token, null);
    }

    public void loginImWithCallback(final String uid, String token, final RequestCallback callback) {
        setCachedUid(uid);
        if (!TextUtils.isEmpty(token)) userSig = token;
        registerListeners();
        V2TIMManager.getInstance().login(uid, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                loggedIn = true;
                if (callback != null) callback.onSuccess(uid);
            }

            @Override
            public void onError(int code, String desc) {
                loggedIn = false;
                if (callback != null) {
                    callback.onErrorCode(code);
                    callback.onMessage(desc);
                }
            }
        });
    }

    /** Logs in again as the cached user with a new token. */
    public void loginWithToken(String token) {
        loginIm(cachedUid, token);
    }

    public void logout() {
        loggedIn = false;
        synchronized (this) {
            conversations.clear();
            joinedGroups.clear();
        }
        V2TIMManager.getInstance().logout(null);
    }

    public boolean isLoggedIn() {
        return loggedIn && !TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser());
    }

    public void setCachedUid(String uid) {
        this.cachedUid = uid == null ? "" : uid;
    }

    /** The IM user logged in, else the uid cached at the app login; "" when none. */
    public String getLoginUser() {
        String user = V2TIMManager.getInstance().getLoginUser();
        return TextUtils.isEmpty(user) ? cachedUid : user;
    }

    public String getLoginUid() {
        return getLoginUser();
    }

    public String getUserSig() {
        return userSig;
    }

    /** The uid as share links carry it: URL-safe Base64 without padding. */
    public String getMaskedUid() {
        return Base64.encodeToString(getLoginUid().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * The online status of a user (1 online, 0 not), handed to callback.onFailure as an Integer.
     * The service tells no presence of others, so only the logged-in user counts as online.
     */
    public void getUserStatus(String uid, RequestCallback callback) {
        if (callback == null) return;
        int status = isLoggedIn() && TextUtils.equals(uid, getLoginUid()) ? 1 : 0;
        callback.onFailure(status);
    }

    public V2TIMOfflinePushInfo getC2COfflinePushInfo() {
        V2TIMOfflinePushInfo info = new V2TIMOfflinePushInfo();
        info.disablePush(false);
        return info;
    }

    /** Room messages are not pushed to members who are offline. */
    public V2TIMOfflinePushInfo getGroupOfflinePushInfo() {
        V2TIMOfflinePushInfo info = new V2TIMOfflinePushInfo();
        info.disablePush(true);
        return info;
    }

    // ----- conversations

    public synchronized V2TIMConversation getConversationById(String conversationId) {
        return conversations.get(conversationId);
    }

    private V2TIMConversation getC2CConversation(String userId) {
        return getConversationById("c2c_" + userId);
    }

    public V2TIMConversation getOfficialConversation() {
        return getC2CConversation(OFFICIAL_ID);
    }

    public V2TIMConversation getSystemConversation() {
        return getC2CConversation(SYSTEM_ID);
    }

    public V2TIMConversation getClubConversation() {
        return getC2CConversation(CLUB_ID);
    }

    public V2TIMConversation getWorthConversation() {
        return getC2CConversation(WORTH_ID);
    }

    public V2TIMConversation getActivityConversation() {
        return getC2CConversation(ACTIVITY_ID);
    }

    public V2TIMConversation getInteractConversation() {
        return getC2CConversation(INTERACT_ID);
    }

    public V2TIMConversation getFollowConversation() {
        return getC2CConversation(FOLLOW_ID);
    }

    /**
     * The user's conversations (List of V2TIMConversation) to callback.onSuccess; the group ones
     * also go to IMTeamManager, where the team chat screen looks its conversation up.
     */
    public void loadConversations(RequestCallback callback) {
        List<V2TIMConversation> list;
        synchronized (this) {
            list = new ArrayList<>(conversations.values());
        }
        IMTeamManager.getInstance().loadGroupConversations(list);
        if (callback != null) callback.onSuccess(list);
    }

    /** The official notices conversation to callback.onSuccess, or onErrorCode(0) when none. */
    public void loadOfficialConversation(RequestCallback callback) {
        if (callback == null) return;
        V2TIMConversation conversation = getOfficialConversation();
        if (conversation != null) callback.onSuccess(conversation);
        else callback.onErrorCode(0);
    }

    public void deleteConversation(String conversationId) {
        synchronized (this) {
            conversations.remove(conversationId);
        }
        V2TIMManager.getConversationManager().deleteConversation(conversationId, null);
    }

    /** The C2C history with the user (List of V2TIMMessage) to callback.onSuccess. */
    public void getC2CHistory(String userId, final RequestCallback callback) {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, HISTORY_PAGE, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> messages) {
                        if (callback != null) callback.onSuccess(messages);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) {
                            callback.onErrorCode(code);
                            callback.onMessage(desc);
                        }
                    }
                });
    }

    public void queryActivityMessages(String userId, RequestCallback callback) {
        getC2CHistory(userId, callback);
    }

    public void clearC2CHistory(String userId, final RequestCallback callback) {
        V2TIMManager.getMessageManager().clearC2CHistoryMessage(userId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess(userId);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onErrorCode(code);
            }
        });
    }

    /** Looks the message up in the conversations' last messages; onSuccess(message) or onErrorCode(0). */
    public static void findMessage(String msgId, RequestCallback callback) {
        if (callback == null) return;
        List<V2TIMConversation> list;
        IMHelp help = getInstance();
        synchronized (help) {
            list = new ArrayList<>(help.conversations.values());
        }
        for (V2TIMConversation conversation : list) {
            V2TIMMessage last = conversation.getLastMessage();
            if (last != null && TextUtils.equals(last.getMsgID(), msgId)) {
                callback.onSuccess(last);
                return;
            }
        }
        callback.onErrorCode(0);
    }

    /**
     * The JSON text a message carries. Text that is JSON already is returned as it is; Base64 of
     * JSON is decoded; anything else is returned unchanged.
     */
    public static String decodeMessage(String content) {
        if (content == null) return "";
        String trimmed = content.trim();
        if (trimmed.startsWith("{") || trimmed.startsWith("[")) return trimmed;
        try {
            String decoded = new String(Base64.decode(trimmed, Base64.DEFAULT), StandardCharsets.UTF_8).trim();
            if (decoded.startsWith("{") || decoded.startsWith("[")) return decoded;
        } catch (IllegalArgumentException ignored) {
        }
        return content;
    }

    // ----- rooms (IM groups)

    public void enterRoom(String roomId) {
        enterRoomWithCallback(roomId, null);
    }

    public void enterRoomWithCallback(String roomId, RequestCallback<Object> callback) {
        synchronized (this) {
            joinedGroups.add(roomId);
            joinedGroups.add(groupId);
        }
        if (callback != null) callback.onSuccess(roomId);
    }

    public void exitRoom(String roomId) {
        synchronized (this) {
            joinedGroups.remove(roomId);
        }
    }

    /** Joins the room's group again when the helper has lost it (say, after a new login). */
    public static void rejoinGroupIfNeeded(String roomId) {
        IMHelp help = getInstance();
        boolean joined;
        synchronized (help) {
            joined = help.joinedGroups.contains(roomId);
        }
        if (!joined) help.enterRoom(roomId);
    }

    /** Sends a room message: the data as custom message, the extra (say, the check code) as its description. */
    public static void sendGroupText(String roomId, String data, String extra) {
        sendGroupTextMessage(roomId, data, extra, null);
    }

    public static void sendRoomMessage(String roomId, String data, String extra) {
        sendGroupTextMessage(roomId, data, extra, null);
    }

    /** Like sendGroupText; onSent runs once the service took the message. */
    public static void sendGroupTextMessage(String roomId, String data, String extra, final Functions.IAction onSent) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(
                (data == null ? "" : data).getBytes(StandardCharsets.UTF_8));
        if (message.getCustomElem() != null) message.getCustomElem().setDescription(extra);
        V2TIMManager.getMessageManager().sendMessage(message, null, roomId, V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false, getInstance().getGroupOfflinePushInfo(), new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        if (onSent != null) onSent.run();
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }
}
