/*
 * Builds follower list rows: a loading row for type 1 and a follower row for type 100. Each
 * created holder gets this adapter as its callbacks, so holders can reach the follower actions
 * listener through getHolderListener.
 */
package app.feed.adapters;

import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.models.IModelBase;
import com.daltador.alive.models.moment.IFollowerModel;

import app.chat2.FollowerViewHolder;
import app.chat2.LoadingViewHolder;

public class FollowerAdapter implements FollowerCallbacks {
    private final FollowerViewHolder.FollowerActions listener;
    /**
     * Session passed in at construction. This class stores it but does not read it.
     */
    private final UserSessionContext user;

    public FollowerAdapter(UserSessionContext profileSession, FollowerViewHolder.FollowerActions followerActions) {
        this.listener = followerActions;
        this.user = profileSession;
    }

    @Override
    public FollowerViewHolder.FollowerActions getHolderListener() {
        return this.listener;
    }

    @Override
    public int getViewType(IModelBase model) {
        // Models that are not IFollowerModel throw ClassCastException.
        return getFollowerViewType((IFollowerModel) model);
    }

    @Override
    public FollowerCellHolder createViewHolder(ViewGroup viewGroup, int viewType) {
        FollowerCellHolder followerCellHolder;
        if (viewType == 1) {
            followerCellHolder = new LoadingViewHolder.FollowerViewHolder(viewGroup, R.layout.layout_li_progress);
        } else if (viewType != 100) {
            followerCellHolder = null;
        } else {
            followerCellHolder = new FollowerViewHolder(viewGroup, R.layout.layout_follower_item);
        }
        // Callbacks are set only on a created holder, so an unknown type returns null without
        // error here.
        if (followerCellHolder != null) {
            followerCellHolder.setCallbacks(this);
        }
        return followerCellHolder;
    }

    public int getFollowerViewType(IFollowerModel follower) {
        return follower.getViewType();
    }
}
