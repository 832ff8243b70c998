/*
 * Caches IM user profiles and one-to-one conversations in memory, both keyed by user ID and filled
 * asynchronously through the V2TIM manager. loadUsers gets the conversation list from IMHelp and
 * hands it to loadUserConversations. That method keeps the C2C conversations and passes their user
 * IDs to fetchUsersInfo, whose SDK callback stores each returned profile in userInfoCache.
 * getUserInfo and getUserInfoAsync return a cached profile at once and start a fetch only on a
 * miss, so fresh data arrives on a later call or through the callback. Both maps are concurrent
 * hash maps, written by the loads and the SDK callback and read by the lookups.
 */
package com.daltador.alive.common.help_classes;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IMUserManager {
    private static IMUserManager instance;
    /**
     * User ID to the last profile the SDK returned; this class adds and replaces entries but never
     * removes them.
     */
    private Map<String, V2TIMUserFullInfo> userInfoCache = new ConcurrentHashMap<>();
    /**
     * User ID to one-to-one conversation, rebuilt from scratch on each loadUserConversations call.
     */
    private Map<String, V2TIMConversation> userConversations = new ConcurrentHashMap<>();

    public IMUserManager(){
    }

    public static IMUserManager getInstance() {
        if (instance == null) {
            instance = new IMUserManager();
        }
        return instance;
    }

    public V2TIMConversation findConversationById(String conversationID) {
        // The map is keyed by user ID, so the lookup by conversation ID scans every value and
        // returns null when none matches.
        for (String key_id : userConversations.keySet()) {
            V2TIMConversation conversation = userConversations.get(key_id);
            if (conversationID.equals(conversation.getConversationID())) {
                return conversation;
            }
        }
        return null;
    }

    // Returns the cached user info; if it is missing, a fetch is started and null is returned
    public V2TIMUserFullInfo getUserInfo(String userID) {
        V2TIMUserFullInfo userInfo = null;

        // An empty or null ID skips the cache but still starts a fetch with that ID.
        if (!TextUtils.isEmpty(userID) && userInfoCache != null) {
            userInfo = userInfoCache.get(userID);
        }

        if (userInfo == null ) {
            List<String>  users = new ArrayList<>();
            users.add(userID);

            // With no callback, the fetched profile only lands in the cache for the next lookup.
            fetchUsersInfo(users, null);
        }

        return userInfo;
    }

    /**
     * Does the same lookup as getUserInfo but forwards the callback to the fetch. On a cache hit
     * no fetch runs and the callback is never called, so only the return value carries the
     * profile.
     */
    public V2TIMUserFullInfo getUserInfoAsync(String userID, RequestCallback callback) {
        V2TIMUserFullInfo userInfo = null;

        if (!TextUtils.isEmpty(userID) && userInfoCache != null) {
            userInfo = userInfoCache.get(userID);
        }

        if (userInfo == null) {
            List<String>  users = new ArrayList<>();
            users.add(userID);

            fetchUsersInfo(users, callback);
        }

        return userInfo;
    }

    public void fetchUsersInfo(final List userIDList, RequestCallback callback) {
        // An empty list returns without any SDK request and without calling the callback.
        if (userIDList.size() == 0) {
            return;
        }

        V2TIMManager.getInstance().getUsersInfo(userIDList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infoResults) {
                for (V2TIMUserFullInfo info : infoResults) {
                    // Each profile is stored under its own user ID and overwrites any older entry.
                    userInfoCache.put(info.getUserID(), info);
                }
                if (callback != null) {
                    callback.onSuccess(infoResults);
                    if (infoResults.size() == 1)
                        callback.onFailure(infoResults.get(0));
                }
            }
            @Override
            public void onError(int code, String desc) {
                if (callback != null)
                    callback.onErrorCode(code);
            }
        });
    }

    /** Loads the users of the IM conversations (see loadUserConversations). */
    public void loadUsers() {
        IMHelp.getInstance().loadConversations(new RequestCallback() {
            @Override
            public void onSuccess(Object conversations) {
                // The result is cast to a conversation list, so any other object type throws
                // ClassCastException here.
                loadUserConversations((List<V2TIMConversation>) conversations);
            }
        });
    }

    public void release() {
    }

    public void loadUserConversations(List<V2TIMConversation> conversations) {
        List<String> userIDList = new ArrayList<>();
        // Clearing first makes each call replace the conversation set instead of adding to it.
        userConversations.clear();
        for (V2TIMConversation conversation : conversations) {
            // Only one-to-one (C2C) conversations that have a user ID are kept; group
            // conversations are skipped.
            if (conversation.getType() == V2TIMConversation.V2TIM_C2C&& conversation.getUserID() != null) {
                userIDList.add(conversation.getUserID());
                userConversations.put(conversation.getUserID(), conversation);
            }
        }
        // The profiles are fetched only to warm the cache, with no callback.
        fetchUsersInfo(userIDList, null);
    }
}
