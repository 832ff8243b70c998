package app.chat2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.EmptyStateListAdapter;
import com.daltador.alive.models.IModelBase;

import java.util.List;

import app.chatlist.ChatEvents;
import app.chatlist.ChatItem;
import app.chatlist.ChatRowList;
import app.feed.adapters.ConversationItemFactory;

public abstract class UserHolder extends EmptyHolder implements ChatEvents, View.OnClickListener {

    private final ConversationItemFactory clickListener;
    protected ImageView avatarView;
    protected TextView nameView;
    private TextView badgeView;

    UserHolder(ViewGroup container, int chat_layout, ConversationItemFactory clickListener) {
        super(container, chat_layout);
        this.clickListener = clickListener;

        // initViews already ran from the BaseHolder constructor; this second call happens after
        // clickListener and the tag are set.
        setTag(clickListener.getCallback());
        initViews(getView());
        setupClick();
    }

    protected void setupClick() {
        getView().setOnClickListener(this);
    }

    protected void updateBadge(ChatRowList chat) {
        int unreadCount = chat.getUnreadCount();
        // A zero or negative count hides the badge with INVISIBLE, so it keeps its space and the
        // row does not shift.
        if (unreadCount > 0) {
            badgeView.setText(String.valueOf(unreadCount));
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setText(null);
            badgeView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Title and badge first, then the subclass count view.
     */
    protected void bindChat(ChatRowList chat) {
        nameView.setText(chat.getTitle());
        updateBadge(chat);
        setCount(chat);
    }

    @Override
    protected void onBind(IModelBase model) {
        // The model must be a ChatItem, and onBindUser also needs it to be a ChatRowList.
        onBindUser((ChatItem) model);
    }

    @Override
    public ImageView getImageView() {
        return avatarView;
    }

    @Override
    protected void onPreBind(IModelBase model) {
        // Runs before the new model is stored; a null item is not attached.
        onPreBindUser((ChatItem) model);
    }

    @Override
    public void invalidateText() {

    }

    @Override
    public void onPayloads(List payloads) {
        super.onPayloads(payloads);
        // Only the first refresh payload redraws; later duplicates are skipped by the break. The
        // redraw uses the stored model.
        if (payloads == null) return;
        for (Object payload : payloads) {
            if (EmptyStateListAdapter.PAYLOAD_REFRESH.equals(payload)) {
                ChatRowList chat = (ChatRowList) getModel();
                if (chat != null) {
                    bindChat(chat);
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        onItemClick();
    }

    @Override
    public void initViews(View container) {
        avatarView = (ImageView) container.findViewById(R.id.imgAva);
        avatarView.setOnClickListener(this);

        nameView = (TextView) container.findViewById(R.id.txtName);
        badgeView = (TextView) container.findViewById(R.id.txtBadge);
    }

    protected void onBindUser(ChatItem item) {
        super.onBind(item);
        item.detachFrom(this);
        bindChat((ChatRowList) item);
    }

    protected void onPreBindUser(ChatItem item) {
        super.onPreBind(item);
        if (item != null) {
            item.attachTo(this);
        }
    }

    ConversationItemFactory getClickListener() {
        return clickListener;
    }

    protected abstract void onItemClick();

    protected abstract void setCount(ChatRowList chat);
}
