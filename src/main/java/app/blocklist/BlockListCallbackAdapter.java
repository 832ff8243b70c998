/*
 * Listener with empty onSuccess and onError bodies, so subclasses override only the callbacks they
 * need.
 */
package app.blocklist;

public abstract class BlockListCallbackAdapter implements BlockListManager.Listener {
    @Override
    public void onSuccess(BlockListProvider provider, BlockedUserList blockList) {}
    @Override
    public void onError(BlockListProvider provider) {}
}
