/*
 * Feed entry row that binds an entry with its ongoing post state, can be recycled or reset, and
 * takes a moment adapter as presenter.
 */
package app.feed.adapters;

import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.models.moment.PostOngoingState;

import app.chat2.ItemBinder;
import app.messages.FollowerBindable;

public interface CommentListener extends ItemBinder, FollowerBindable {
    void bindEntry(IFeedEntry entry, PostOngoingState momentState);

    void onRecycle();

    void reset();

    void setPresenter(MomentCellAdapter momentCellAdapter);
}
