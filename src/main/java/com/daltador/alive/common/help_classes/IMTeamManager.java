/*
 * Caches IM group profiles and group conversations in memory, both keyed by group ID and filled
 * asynchronously through the V2TIM group manager. loadGroupConversations keeps the group
 * conversations from a list and passes their IDs to fetchGroupsInfo, whose SDK callback writes
 * each returned profile into groupInfoCache. getGroupInfo answers from that cache and starts a
 * fetch only on a miss, so callers see fresh data on a later call or through the callback. Both
 * maps are concurrent hash maps: the SDK callback and the loads write them, and the lookups read
 * them.
 */
package com.daltador.alive.common.help_classes;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IMTeamManager {
    private static IMTeamManager instance;
    /**
     * Group ID to the last profile the SDK returned; this class adds and replaces entries but
     * never removes them.
     */
    private Map<String, V2TIMGroupInfo> groupInfoCache = new ConcurrentHashMap<>();
    /**
     * Group ID to conversation, rebuilt from scratch on each loadGroupConversations call.
     */
    private Map<String, V2TIMConversation> groupConversations = new ConcurrentHashMap<>();

    public IMTeamManager(){
    }

    public static IMTeamManager getInstance() {
        if (instance == null) {
            instance = new IMTeamManager();
        }
        return instance;
    }

    public V2TIMConversation findConversationById(String conversationID) {
        // The map is keyed by group ID, not conversation ID, so the lookup scans every value and
        // returns null when none matches.
        for (String key_id : groupConversations.keySet()) {
            V2TIMConversation conversation = groupConversations.get(key_id);
            if (conversationID.equals(conversation.getConversationID())) {
                return conversation;
            }
        }
        return null;
    }

    // Returns the cached group info; if it is missing, a fetch is started and null is returned
    public V2TIMGroupInfo getGroupInfo(String groupID, RequestCallback callback) {
        V2TIMGroupInfo groupInfo = null;

        // An empty or null ID skips the cache, but the fetch below still starts with that ID.
        if (!TextUtils.isEmpty(groupID) && groupInfoCache != null) {
            groupInfo = groupInfoCache.get(groupID);
        }

        if (groupInfo == null ) {
            List<String>  groups = new ArrayList<>();
            groups.add(groupID);

            fetchGroupsInfo(groups, callback);
        }

        return groupInfo;
    }

    public void fetchGroupsInfo(final List groupIDList, RequestCallback callback) {
        // An empty list returns at once, and the callback is never called.
        if (groupIDList.size() == 0) {
            return;
        }

        V2TIMManager.getGroupManager().getGroupsInfo(groupIDList, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> infoResults) {
                for (V2TIMGroupInfoResult result : infoResults) {
                    // Each profile is stored under the group ID read from the returned profile,
                    // not from the request list.
                    groupInfoCache.put(result.getGroupInfo().getGroupID(), result.getGroupInfo());
                }
                if (callback != null) {
                    callback.onSuccess(infoResults);
                }
            }

            @Override
            public void onError(int code, String desc) {
                // Only the numeric code reaches the callback; the description text is not passed
                // on.
                if (callback != null)
                    callback.onErrorCode(code);
            }
        });
    }

    public void release() {
    }

    public void loadGroupConversations(List<V2TIMConversation> conversations) {
        List<String> groupIDList = new ArrayList<>();
        // Clearing first makes each call replace the set of known group conversations instead of
        // merging into it.
        groupConversations.clear();

        for (V2TIMConversation conversation : conversations) {
            // Only group-type conversations that have a group ID are kept; one-to-one
            // conversations are skipped.
            if (conversation.getType() == V2TIMConversation.V2TIM_GROUP &&
                    conversation.getGroupID() != null) {
                groupIDList.add(conversation.getGroupID());
                groupConversations.put(conversation.getGroupID(), conversation);
            }
        }
        // With no callback, the fetched profiles only fill the cache for later getGroupInfo calls.
        fetchGroupsInfo(groupIDList, null);
    }
}
