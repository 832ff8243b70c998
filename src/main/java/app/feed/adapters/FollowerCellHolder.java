/*
 * Follower row that binds a follower with its ongoing state, can be recycled and receives follower
 * callbacks.
 */
package app.feed.adapters;

import com.daltador.alive.models.moment.FollowerOngoingState;
import com.daltador.alive.models.moment.ModelFollower;

import app.chat2.ItemBinder;
import app.messages.FollowerBindable;

public interface FollowerCellHolder extends ItemBinder, FollowerBindable {
    void bindFollower(ModelFollower follower, FollowerOngoingState state);

    void onRecycle();

    void setCallbacks(FollowerCallbacks callbacks);
}
