/*
 * Feed holder that stores its feed entry on bind and routes bindEntry to bindCell, with the entry
 * cast to ModelFeedCell and passed along with its post state.
 */
package app.chat2;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.models.IModelBase;
import com.daltador.alive.models.moment.ModelFeedCell;
import com.daltador.alive.models.moment.PostOngoingState;

import java.util.List;

import app.feed.adapters.CommentListener;

public class FeedCellHolder extends BaseFeedViewHolder implements CommentListener {
    private IFeedEntry feedEntry;


    public FeedCellHolder(ViewGroup container, int layoutId) {
        super(container, layoutId, null);
    }

    /**
     * Tags passed here are dropped instead of being stored.
     */
    @Override
    public void setTag(Object tag) {

    }

    /**
     * Doesn't call super.bind, so the inherited binding steps are skipped. A model that isn't an
     * IFeedEntry throws ClassCastException.
     */
    @Override
    public void bind(IModelBase model) {
        setEntry((IFeedEntry) model);
    }

    public void setEntry(IFeedEntry entry) {
        feedEntry = entry;
    }

    @Override
    public void onRecycle() {

    }

    @Override
    public void reset() {

    }

    @Override
    public void bindEntry(IFeedEntry entry, PostOngoingState postState) {
        bindCell((ModelFeedCell) entry, postState);
    }

    public void bindCell(ModelFeedCell cell, PostOngoingState state) {

    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public void onPayloads(List payloads) {

    }
}
