/*
 * Turns feed entries into view types and view holders for a feed list. viewTypeOf folds an entry's
 * own view type into one number: 1 to 3 stay as they are, feed cells become content type plus 100,
 * and comments become the negative of that. createViewHolder reads that number back to choose a
 * holder and gives each non-null holder this factory as presenter. Subclasses supply the feed cell
 * holder and may add an extra holder for type 2. createAttachmentHolders separately builds one
 * content view per set flag bit.
 */
package app.feed.adapters;

import android.util.Pair;
import android.view.ViewGroup;

import app.messages.AudioMessageViewHolder;
import app.messages.MultiTextMessageViewHolder;
import app.messages.StickerMessageViewHolder;
import app.messages.UnsupportedMomentHolder;
import app.messages.VideoGridHolder;

import com.daltador.alive.R;
import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.models.IModelBase;
import com.daltador.alive.models.moment.ModelFeedCell;

import app.chat2.CommentViewHolder;
import app.chat2.FeedCellHolder;
import app.chat2.MultiPictureHolder;
import app.chat2.NoticeViewHolder;
import tortevik.MomentContentView;
import app.ui.effects.CountVisibilityController;

import java.util.ArrayList;
import java.util.List;

public abstract class FeedItemFactory implements MomentCellAdapter {
    // Content flag bits and the attachment type each one stands for
    private static final Pair<Integer, ContentType>[] typeFlags = new Pair[]{
            Pair.create(8, ContentType.AUDIO),
            Pair.create(2, ContentType.IMAGE),
            Pair.create(128, ContentType.VIDEO),
            Pair.create(16, ContentType.PHRASE),
            Pair.create(32, ContentType.STICKER)
    };
    /**
     * Shared state handed to holders through getMomentState and set as the tag on notice holders.
     */
    private final MomentFeedListener listener;

    FeedItemFactory(MomentFeedListener listener) {
        this.listener = listener;
    }

    /**
     * Any ContentType value outside the five listed falls to UnsupportedMomentHolder.
     */
    private MomentContentView createAttachmentHolder(ViewGroup parent, ContentType contentType) {
        MomentContentView holder;
        switch (contentType) {
            case PHRASE:
                holder = new MultiTextMessageViewHolder(parent);
                break;
            case IMAGE:
                holder = createImageHolder(parent);
                break;
            case AUDIO:
                holder = new AudioMessageViewHolder(parent);
                break;
            case STICKER:
                holder = new StickerMessageViewHolder(parent);
                break;
            case VIDEO:
                holder = new VideoGridHolder(parent);
                break;
            default:
                holder = new UnsupportedMomentHolder(parent);
                break;
        }
        return holder;
    }

    /**
     * Each call makes a fresh CountVisibilityController, so image holders do not share one.
     */
    private MomentContentView createImageHolder(ViewGroup parent) {
        return new MultiPictureHolder(
                parent,
                R.layout.control_grid_pictures,
                CountVisibilityController.create()
        );
    }

    @Override
    public MomentFeedListener getMomentState() {
        return listener;
    }

    @Override
    public int getViewType(IModelBase model) {
        return viewTypeOf((IFeedEntry) model);
    }

    @Override
    public CommentListener createViewHolder(ViewGroup parent, int viewType) {
        CommentListener holder = null;
        // The test is strict: 101 is a cell, but 100, -100 and 0 go to the switch, which has no
        // case for them, so they yield null.
        if (Math.abs(viewType) > 100) {
            // Positive types are feed cells, negative ones are comments
            if (viewType > 0)
                holder = createCellHolder(parent, viewType);
            else
                holder = new CommentViewHolder(parent, R.layout.layout_feed_cell_comment, this).setInteractive(true);
        } else {
            switch (viewType) {
                case 1:
                    holder = new FeedCellHolder(parent, R.layout.layout_feed_progress);
                    break;
                case 2:
                    holder = createExtraHolder(parent);
                    break;
                case 3:
                    // The notice holder carries the listener as its tag.
                    NoticeViewHolder noticeHolder = new NoticeViewHolder(parent, R.layout.layout_notice);
                    noticeHolder.setTag(listener);
                    holder = noticeHolder;
                    break;
            }
        }
        // createExtraHolder returns null unless overridden, so setPresenter is skipped for null
        // holders.
        if (holder != null) {
            holder.setPresenter(this);
        }
        return holder;
    }

    /**
     * Walks typeFlags in array order (audio, image, video, phrase, sticker) and adds a Pair of the
     * flag bit and a new holder for each bit set. For example, flags 10 (8 plus 2) gives an audio
     * pair and then an image pair. Zero or negative flags return an empty list.
     */
    public List createAttachmentHolders(ViewGroup parent, int flags) {
        List holders = new ArrayList<>();
        if (flags > 0) {
            for (Pair<Integer, ContentType> type : typeFlags) {
                if ((type.first & flags) != 0) {
                    MomentContentView storyHolder = createAttachmentHolder(parent, type.second);
                    if (storyHolder != null)
                        holders.add(Pair.create(type.first, storyHolder));
                }
            }
        }
        return holders;
    }

    /**
     * Builds the holder for every positive type above 100; the content type is encoded in
     * viewType.
     */
    protected abstract CommentListener createCellHolder(ViewGroup parent, int viewType);

    /**
     * Type 2 gets no holder unless a subclass overrides this.
     */
    protected CommentListener createExtraHolder(ViewGroup parent) {
        return null;
    }

    /**
     * Unknown entry types map to 0, which createViewHolder turns into null.
     */
    public int viewTypeOf(IFeedEntry item) {
        int result = 0;
        switch (item.getViewType()) {
            case 1:
                result = 1;
                break;
            case 2:
                result = 2;
                break;
            case 3:
                result = 3;
                break;
            case 10:
                // For example, content type 5 gives 105, which createViewHolder sends to
                // createCellHolder; case 11 gives -105 and a CommentViewHolder. Both cases cast to
                // ModelFeedCell and throw if the entry is not one.
                result = ((ModelFeedCell) item).getContentType() + 100;
                break;
            case 11:
                result = -(((ModelFeedCell) item).getContentType() + 100);
                break;
        }
        return result;
    }
}
