/*
 * Static helpers for blocking and unblocking a user and syncing the block list with the local
 * store. blockUser and unblockUser call BlockListManager and react in onError according to the
 * provider's success flag. On a successful block the conversation data is removed and the list
 * reloaded through loadMessages. loadMessages merges the fetched list into the owner store, hands
 * the merged records to a weakly held callback on the session handler, and always sends the
 * BlockedUsers local broadcast.
 */
package app.ui.views;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.rest.response.ErrorResponse;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.ui.dialogs.BlockUserDialogs;
import app.blocklist.BlockListCallbackAdapter;
import app.blocklist.BlockListManager;
import app.blocklist.BlockListProvider;
import app.blocklist.BlockListResponse;
import app.blocklist.BlockedUserList;
import app.follow.RelationSyncManager;
import app.moment.UserListTask;
import alive.dao.RecordDao;
import chat.message.DraftRecord;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class UserBlockHelper {
    /**
     * 屏蔽
     */
    public static void blockUser(UserSessionContext session, String remoteUserId) {
        // A null session does nothing.
        if (session == null) {
            return;
        }
        BlockListManager.blockUser(session, remoteUserId, new BlockListCallbackAdapter(){
            @Override
            public void onError(BlockListProvider provider) {
                // Both outcomes are handled in onError: success removes the conversation and
                // reloads the list, anything else shows the server's code and message as a toast.
                if (provider.isSuccess()) {
                    removeConversation(session, remoteUserId);
                    reloadConversation(session);
                }else {
                    BlockUserDialogs.showBlockToast(toError(provider.getBlockList()));
                }
            }
        });
    }
    /** The block list's code and message as the ErrorResponse the toast reads. */
    static ErrorResponse toError(BlockListResponse response) {
        return ErrorResponse.create(response.getCbg(), response.getMsg());
    }
    static void removeConversation(UserSessionContext session, String remoteUserId) {
        deleteConversationData(session, remoteUserId);
    }
    static void reloadConversation(UserSessionContext session) {
        reloadDefault(session);
    }
    private static void deleteConversationData(UserSessionContext session, String remoteUserId) {
        try {
            // Errors anywhere in these steps are caught and logged, so the later relation steps
            // are skipped after a failure. The record for this user is built with type values 1,
            // 1.
            persistMessageNow(session, DraftRecord.create(remoteUserId, 1, 1));

            RelationSyncManager relationSync = session.getRelationSync();
            // A pending incoming relation is queued for accept; an outgoing one is queued for
            // decline, and a user list task is started for that one id.
            if (relationSync.findIncoming(remoteUserId) != null) {
                session.getRelationSync().enqueueAccept(remoteUserId);
            }

            if (relationSync.findOutgoing(remoteUserId) != null) {
                relationSync.enqueueDecline(remoteUserId);

                new UserListTask(session.getChatSessionManager(), false, null).setIdsFromString(remoteUserId).start();
            }
        }catch (Exception e){
            LogHelper.fatal2(e);
        }
    }
    private static void notifyBlockedUsers() {
        Intent intent = new Intent().setAction("BlockedUsers");
        // A local broadcast stays inside the app process.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(ContextHelper.getContext());
        manager.sendBroadcast(intent);
    }
    public static void unblockUser(UserSessionContext session, String remoteUserId) {
        // Returns early unless the chat session manager reports this user as muted.
        if (session == null || !session.getChatSessionManager().isMuted(remoteUserId)) {
            return;
        }
        // The record removed here is kept so it can be passed to persistMessage if the server call
        // fails.
        DraftRecord config = session.getChatSessionManager().removeUser(remoteUserId);
        BlockListManager.unblockUser(session, remoteUserId, new BlockListCallbackAdapter(){
            @Override
            public void onError(BlockListProvider provider) {
                if (!provider.isSuccess()) {
                    persistMessage(session, config);
                }
            }
        });
    }
    /**
     * 加载屏蔽列表
     */
    public interface BlockListCallback {
        void onResult(boolean success, List<DraftRecord> items);
    }
    public static void loadMessages(UserSessionContext session, String blockList,
                                    BlockListCallback listener) {
        if (session == null) {
            return;
        }

        // Weak reference, so a pending request does not keep the caller alive. reloadDefault
        // passes null, and then the merge still runs but nothing is delivered.
        WeakReference<BlockListCallback> listenerRef = new WeakReference<>(listener);
        BlockListManager.fetchBlockList(session, blockList, new BlockListCallbackAdapter(){
            @Override
            public void onSuccess(BlockListProvider provider, BlockedUserList list) {
                try {
                    if (provider.isSuccess()) {
                        Map<String, DraftRecord> messageMap = mergeMessagesFromServer(session, list);
                        BlockListCallback securityListener = listenerRef.get();
                        if (securityListener != null) {
                            // Delivery is posted to the session handler, so onResult runs on that
                            // handler's thread.
                            session.getHandler().post(() -> deliver(securityListener, provider, messageMap));
                        }
                    } else {
                        BlockUserDialogs.showBlockToast(toError(provider.getBlockList()));
                    }
                }catch (Exception e){
                    LogHelper.fatal2(e);
                }finally {
                    // Runs on success, failure and exception alike.
                    notifyBlockedUsers();
                }
            }
            private void deliver(BlockListCallback listener, BlockListProvider provider,
                                 Map<String, DraftRecord> map) {
                // The merged records go to the listener mapped one to one as a list, with the
                // provider's success flag.
                listener.onResult(provider.isSuccess(), Functions.map(map.values(), v -> v));
            }
        });
    }
    static Map<String, DraftRecord> mergeMessagesFromServer(UserSessionContext session, BlockedUserList list)
            throws DBaseException {
        return mergeMessages(session, list);
    }
    static void persistMessage(UserSessionContext session, DraftRecord recordEntity) {
        persistMessageNow(session, recordEntity);
    }
    private static void persistMessageNow(UserSessionContext session, DraftRecord recordEntity) {
        try {
            // Calls deleteAll on the owner store with just this record; failures are logged, and
            // in the finally block the chat session manager always reloads its users.
            session.getProfileServices().getOwnerStore().deleteAll(Collections.singletonList(recordEntity));
        }catch (Exception e){
            LogHelper.error(e);
        }finally {
            session.getChatSessionManager().loadUsers();
        }
    }


    private static void reloadDefault(UserSessionContext session) {
        // Reloads with the account's own user id as the list argument and no listener.
        loadMessages(session, session.getAccount().getUserId(), null);
    }

    private static Map<String, DraftRecord> mergeMessages(
            UserSessionContext session, BlockedUserList list) throws DBaseException {
        RecordDao dao = session.getProfileServices().getOwnerStore();
        // Working copy of the local records; matched entries are removed from it as the loop runs.
        Map<String, DraftRecord> toUpdateMap = dao.loadAll();
        List<DraftRecord> removeList = new ArrayList<>();
        List<DraftRecord> actualList = new ArrayList<>();
        for (DraftRecord entity : (List<DraftRecord>) list.getItems()) {
            // Records are matched by the key built from user id and type. For example, local keys
            // A and B with server items A and C: A is found and inserted, C is not found and
            // deleted, and B is left and updated.
            DraftRecord pendingEntity = toUpdateMap.remove(RecordDao.getKeyEntity(entity.getUserId(), entity.getType()));
            if (pendingEntity == null) {
                removeList.add(entity);
            } else {
                actualList.add(entity);
            }
        }
        if (!removeList.isEmpty()) {
            dao.deleteAll(removeList);
        }
        if (!actualList.isEmpty()) {
            dao.insertAll(actualList);
        }
        if (!toUpdateMap.isEmpty()) {
            dao.updateAll(toUpdateMap.values());
        }

        // Returns a fresh read of the store after all writes, not the working map.
        return dao.loadAll();
    }
}
