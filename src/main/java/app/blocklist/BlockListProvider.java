/*
 * Read-only view of a block-list result: its parsed list and its success flag.
 */
package app.blocklist;

public interface BlockListProvider {
    BlockListResponse getBlockList();
    boolean isSuccess();
}
