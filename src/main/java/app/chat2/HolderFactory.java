/*
 * Creates minimal holders for several list item interfaces. Each static method inflates the given
 * layout into a private nested subclass through BaseHolder's parent-and-layout constructor, and
 * returns it typed only as the interface the caller needs. bind and onPayloads are overridden to
 * do nothing, so binding leaves the inflated view as it is. FollowerHolder is the one nested class
 * that routes bind elsewhere, to bindFollowerModel.
 */
package app.chat2;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.models.IModelBase;
import com.daltador.alive.models.moment.FollowerOngoingState;
import com.daltador.alive.models.moment.IFollowerModel;
import com.daltador.alive.models.moment.ModelFollower;
import com.daltador.alive.models.moment.PostOngoingState;

import java.util.List;

import app.attractions.AttractionRow;
import app.chatlist.ChatEvents;
import app.chatlist.ChatRow;
import app.chatlist.ChatListScreen;
import app.chatlist.ProfileInfo;
import app.feed.adapters.MomentCellAdapter;
import app.feed.adapters.CommentListener;
import app.feed.adapters.FollowerCallbacks;
import app.feed.adapters.FollowerCellHolder;
import app.feed.adapters.ProfileCell;
import app.feed.adapters.RoomCellHolder;
import mention.SuggestionHolder;

public abstract class HolderFactory extends BaseHolder {

    /**
     * The private constructor means only the nested classes below can extend this class.
     */
    private HolderFactory(ViewGroup container, int chat_layout) {
        super(container, chat_layout);
    }

    @Override
    public void bind(IModelBase model) {

    }

    @Override
    public void onPayloads(List payloads) {

    }

    /**
     * The int parameter is a layout resource id. The view is inflated against held but not
     * attached to it, because BaseHolder inflates with attachToRoot false.
     */
    public static SuggestionHolder createFeedHolder(ViewGroup held, int funnelCellLayout) {
        return new FeedHolder(held, funnelCellLayout);
    }

    public static ItemBinder createTagHolder(ViewGroup held, int list_item_hash_tag) {
        return new TagHolder(held, list_item_hash_tag);
    }

    public static CommentListener createCommentHolder(ViewGroup held, int comment_cell_new) {
        return new CommentHolder(held, comment_cell_new);
    }

    public static ChatEvents createUserHolder(ViewGroup held, int chat_item_ava) {
        return new ChatUserHolder(held, chat_item_ava);
    }

    public static RoomCellHolder createRoomHolder(ViewGroup held, int funnel_room_cell) {
        return new RoomHolder(held, funnel_room_cell);
    }

    /**
     * The returned holder binds through bindFollowerModel, while the other factory results ignore
     * bind.
     */
    public static FollowerCellHolder createFollowerHolder(ViewGroup held, int follower_cell_new) {
        return new FollowerHolder(held, follower_cell_new);
    }

    public static AttractionRow createPaymentHolder(ViewGroup held, int free_user_item) {
        return new PaymentHolder(held, free_user_item);
    }

    /**
     * Declares only a constructor, so SuggestionHolder is satisfied entirely by inherited members.
     */
    private static class FeedHolder extends HolderFactory implements SuggestionHolder {
        FeedHolder(ViewGroup container, int chat_layout) {
            super(container, chat_layout);
        }
    }

    private static class TagHolder extends HolderFactory implements ItemBinder {
        TagHolder(ViewGroup container, int chat_layout) {
            super(container, chat_layout);
        }
    }

    private static class CommentHolder extends HolderFactory implements CommentListener {

        CommentHolder(ViewGroup container, int chat_layout) {
            super(container, chat_layout);
        }

        @Override
        public void onRecycle() {

        }

        @Override
        public void reset() {

        }

        @Override
        public void bindEntry(IFeedEntry entry, PostOngoingState postState) {

        }

        @Override
        public void setPresenter(MomentCellAdapter listener) {

        }

        @Override
        public ImageView getImageView() {
            return null;
        }
    }

    /**
     * Implements ChatListScreen as well as ChatEvents, but the factory returns it typed as
     * ChatEvents only.
     */
    private static class ChatUserHolder extends HolderFactory implements ChatEvents, ChatListScreen {

        ChatUserHolder(ViewGroup container, int chat_layout) {
            super(container, chat_layout);
        }

        /**
         * This bind overload takes a chat row and profile info and is separate from
         * bind(IModelBase) above.
         */
        @Override
        public void bind(ChatRow Chat, ProfileInfo pi) {

        }

        @Override
        public ImageView getImageView() {
            return null;
        }

        @Override
        public void refresh() {

        }

        @Override
        public void invalidateText() {

        }

        /**
         * Returning false means this holder always counts as shown.
         */
        @Override
        public boolean isHidden() {
            return false;
        }
    }

    /**
     * Takes profile cells through bindProfileCell; the generic bind stays the inherited no-op.
     */
    private static class RoomHolder extends HolderFactory implements RoomCellHolder {

        RoomHolder(ViewGroup container, int chat_layout) {
            super(container, chat_layout);
        }

        @Override
        public void bindProfileCell(ProfileCell profileCell) {

        }
    }

    private static class FollowerHolder extends HolderFactory implements FollowerCellHolder {

        FollowerHolder(ViewGroup container, int chat_layout) {
            super(container, chat_layout);
        }

        /**
         * The model must be an IFollowerModel; any other type throws ClassCastException before
         * bindFollowerModel runs.
         */
        @Override
        public void bind(IModelBase model) {
            bindFollowerModel((IFollowerModel) model);
        }

        @Override
        public void bindFollower(ModelFollower follower, FollowerOngoingState followerState) {

        }

        @Override
        public void setCallbacks(FollowerCallbacks followerCallbacks) {

        }

        @Override
        public ImageView getImageView() {
            return null;
        }

        @Override
        public void onRecycle() {

        }

        public void bindFollowerModel(IFollowerModel model) {

        }
    }

    /**
     * Satisfies AttractionRow entirely through inherited members.
     */
    private static class PaymentHolder extends HolderFactory implements AttractionRow {

        PaymentHolder(ViewGroup container, int chat_layout) {
            super(container, chat_layout);
        }
    }
}
