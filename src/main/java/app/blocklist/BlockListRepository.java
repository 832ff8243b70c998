/*
 * Runs block-list network calls for one session on a private single-thread executor. Requests from
 * the same repository therefore run one at a time, in the order they were submitted.
 * fetchBlockList and blockUser check their input on the caller's thread, then queue work that
 * builds a BlockRequestBody, posts it through BlockRequests and routes the outcome to the listener
 * via dispatchCallback. Listeners are held through WeakReference, so a listener that has already
 * been collected is dropped without notice. Exceptions in the worker are logged and turned into
 * ErrorBlockListResult.createFailure().
 */
package app.blocklist;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;

import app.core.PendingRequest;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BlockListRepository implements PendingRequest {

    private final UserSessionContext user;
    /**
     * One worker thread per repository: tasks queue behind each other, so a slow request delays
     * later ones for the same session.
     */
    private final Executor          executor = Executors.newSingleThreadExecutor();

    BlockListRepository(UserSessionContext user) {
        this.user = user;
    }

    /**
     * Puts the session token into ct first, then applies the caller's fields (touid and st, as set
     * by BlockListManager).
     */
    private BlockRequestBody buildRequestBody(JsonEntry data) {
        var body = new BlockRequestBody();
        body.setContentType(getAccessToken());
        body.applyAll(data);
        return body;
    }

    private BlockRequestBody buildRequestBodyFromUid(String uuid) {
        var body = new BlockRequestBody();
        body.setContentType(uuid);
        return body;
    }

    private String getAccessToken() {
        return getUser().getSessionToken();
    }

    private static void notifyResult(BlockListResult result,
                                     BlockedUserList userList,
                                     BlockListManager.Listener listener) {

        listener.onSuccess(result, userList);
    }

    private static void notifyError(BlockListManager.Listener listener) {
        listener.onSuccess(ErrorBlockListResult.createFailure(), BlockedUserList.EMPTY);
    }

    /**
     * Runs on the executor thread. A failed result still reaches the listener, but paired with
     * BlockedUserList.EMPTY instead of parsed items, so getItems is read only when isSuccess is
     * true.
     */
    private void loadBlockedUsers(UserSessionContext userData,
                                  String uuid,
                                  WeakReference listenerRef) {
        try {
            var body = buildRequestBodyFromUid(uuid);
            var result = BlockRequests.postUnblockAction(userData, body);
            var blockList = result.isSuccess() ? new BlockedUserList(result.getItems()) : BlockedUserList.EMPTY;

            dispatchCallback(listenerRef, (BlockListManager.Listener x) -> notifyResult(result, blockList, x));

        } catch (Exception e) {
            LogHelper.fatal2(e);
            dispatchCallback(listenerRef, (BlockListManager.Listener x) -> notifyError(x));
        }
    }

    /**
     * Any failed result, whatever its own status code, is replaced by createFailure(), so the
     * listener sees status -1002 for every block failure; a successful result is passed on
     * unchanged.
     */
    private static void notifyBlockResult(BlockListResult result, BlockListManager.Listener x) {
        x.onError(!result.isSuccess() ? ErrorBlockListResult.createFailure() : result);
    }

    private static void notifyBlockError(BlockListManager.Listener x) {
        x.onError(ErrorBlockListResult.createFailure());
    }

    private void sendBlockRequest(JsonEntry data, UserSessionContext userData, WeakReference callbackRef) {
        try {
            var body = buildRequestBody(data);
            var result = BlockRequests.postBlockAction(userData, body);
            dispatchCallback(callbackRef, (BlockListManager.Listener x) -> notifyBlockResult(result, x));

        } catch (Exception e) {
            LogHelper.fatal2(e);
            dispatchCallback(callbackRef, (BlockListManager.Listener x) -> notifyBlockError(x));
        }
    }

    /**
     * Resolves the weak reference at dispatch time and skips the notification if the listener is
     * gone; delivery also depends on the session's isActive state. The callback runs on the
     * executor thread, so listeners that touch UI must post their own updates.
     */
    private void dispatchCallback(WeakReference ref, Functions.IAction1<BlockListManager.Listener> notif) {
        var callback = (BlockListManager.Listener)ref.get();

        if (callback == null) return;
        if (!getUser().isActive()) notif.invoke(callback);
    }

    /**
     * An empty uuid, as judged by StringHelper.isEmpty, fails at once on the caller's thread with
     * createUnknownError (status -1000), and no work is queued.
     */
    void fetchBlockList(String uuid, BlockListManager.Listener listener) {
        if (StringHelper.isEmpty(uuid)) {
            listener.onError(ErrorBlockListResult.createUnknownError());
            return;
        }

        UserSessionContext userData = getUser();
        // Weak, so a pending request does not keep the listener alive; the caller must hold a
        // strong reference until the result comes back.
        var listenerRef = new WeakReference(listener);

        executor.execute(() -> {
            loadBlockedUsers(userData, uuid, listenerRef);
        });
    }

    /**
     * Requires a non-empty session token, because buildRequestBody puts it into the body;
     * otherwise fails synchronously with createUnknownError.
     */
    void blockUser(JsonEntry data, BlockListManager.Listener listener) {
        if (StringHelper.isEmpty(getAccessToken())) {
            listener.onError(ErrorBlockListResult.createUnknownError());
            return;
        }

        UserSessionContext userData = getUser();
        var reference = new WeakReference(listener);

        executor.execute(() -> {
            sendBlockRequest(data, userData, reference);
        });
    }

    public UserSessionContext getUser() {
        return user;
    }
}
