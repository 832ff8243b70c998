/*
 * Static facade for block-list calls. Each method looks up the session's BlockListRepository
 * through the shared MemoCache instance, which is backed by the create() override, and forwards
 * the call. blockUser and unblockUser differ only in the state value written into the request body
 * (1 or 2), while fetchBlockList passes the uid straight through. Results come back through the
 * Listener, either on the repository's worker thread or, for early rejections, on the calling
 * thread.
 */
package app.blocklist;

import com.daltador.alive.entities.profile.UserSessionContext;

import app.core.MemoCache;

/**
 * Entry point for all actions with block list.
 * */
public class BlockListManager extends MemoCache {

    public interface Listener {
        void onSuccess(BlockListProvider provider, BlockedUserList userList);
        void onError(BlockListProvider provider);
    }

    public static void blockUser(UserSessionContext userData, String uuid, final Listener listener) {
        sendState(userData, uuid, 1, listener);
    }

    /**
     * Builds a body holding touid and st, then hands it to the session's repository. The
     * repository keeps the listener only through a WeakReference, so callers must hold their own
     * reference until the result arrives.
     */
    private static void sendState(UserSessionContext userData, String uuid, int state, final Listener listener) {
        var body = new BlockRequestBody();
        body.setToUid(uuid);
        body.setState(state);
        getRepository(userData).blockUser(body, listener);
    }

    public static void fetchBlockList(UserSessionContext userData, String uuid, final Listener listener) {
        getRepository(userData).fetchBlockList(uuid, listener);
    }

    private static BlockListRepository getRepository(UserSessionContext userData) {
        return (BlockListRepository)INSTANCE.getOrCreate(userData);
    }

    private static final BlockListManager INSTANCE = new BlockListManager();

    public static void unblockUser(UserSessionContext userData, String uuid, final Listener listener) {
        sendState(userData, uuid, 2, listener);
    }

    @Override
    protected BlockListRepository create(UserSessionContext userData) {
        return new BlockListRepository(userData);
    }
}
