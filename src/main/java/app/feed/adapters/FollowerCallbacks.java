/*
 * Cell adapter that also gives holders the follower actions listener.
 */
package app.feed.adapters;

import app.chat2.FollowerViewHolder;

public interface FollowerCallbacks extends CellAdapter {
    FollowerViewHolder.FollowerActions getHolderListener();
}
