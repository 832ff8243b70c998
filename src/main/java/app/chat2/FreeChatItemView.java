/*
 * Shows one chat entry as a small avatar whose root background depends on the gender in the bound
 * row. The constructor passes the layout to EmptyHolder and then looks up the avatar image view.
 * Binding runs the base bind, calls detachFrom on the model with this holder, and then picks the
 * background.
 */
package app.chat2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.models.IModelBase;

import app.chatlist.ChatEvents;
import app.chatlist.ChatItem;
import app.chatlist.ChatRow;
import app.feed.adapters.ConversationItemFactory;
import app.content.ChatCellLayouts.Gender;

public class FreeChatItemView extends EmptyHolder implements ChatEvents {
    private ImageView avatar;
    private final ConversationItemFactory listener;

    FreeChatItemView(ViewGroup root, ConversationItemFactory listener) {
        super(root, R.layout.control_freechatitemsimple);
        this.listener = listener;
        // Runs after the super constructor, because the lookup needs the view it inflated.
        findViews();
    }

    /**
     * The drawable is set on the holder's root view, not on the avatar image. A null or unknown
     * gender falls through to the neutral drawable.
     */
    private void setAvatarBackground(ChatRow row) {
        Gender gender = row.getStatus();
        View currentView = getView();
        if (gender == Gender.MALE) {
            currentView.setBackgroundResource(R.drawable.ic_chat_mini_avatar_male);
        } else if (gender == Gender.FEMALE) {
            currentView.setBackgroundResource(R.drawable.ic_chat_mini_avatar_female);
        } else {
            currentView.setBackgroundResource(R.drawable.ic_chat_mini_avatar_none);
        }
    }

    @Override
    protected void onBind(IModelBase model) {
        // A model that is not a ChatItem throws ClassCastException here.
        bindChat((ChatItem) model);
    }

    @Override
    public ImageView getImageView() {
        return this.avatar;
    }

    @Override
    public void invalidateText() {
    }

    /**
     * Order matters: the base bind runs first, then detachFrom, then the background. The model
     * must also be a ChatRow, or the cast on the last line throws.
     */
    protected void bindChat(ChatItem model) {
        super.onBind(model);
        model.detachFrom(this);
        setAvatarBackground((ChatRow) model);
    }

    public void findViews() {
        this.avatar = (ImageView) getView().findViewById(R.id.imgAva);
    }
}
