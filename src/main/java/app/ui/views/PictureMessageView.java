/*
 * Chat cell for an image message shown in its disabled state. On an item change, it casts the item
 * to IModelMessageImage, registers itself as the message's view, writes the message info and makes
 * the disabled panel visible. Item updates go to onBindImage, which does nothing here. Taps on the
 * avatar go to the presenter's onMessageLongClick. Taps on the disabled panel open the image,
 * unless the chat session is editing.
 */
package app.ui.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.content.ChatCellLayouts;
import app.feed.adapters.ChatCallbacks;
import com.daltador.alive.R;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.IModelMessageImage;
import com.daltador.alive.models.IViewMessagePictureDisabled;
import com.daltador.alive.models.ModelMessageBase;

public class PictureMessageView extends ChatItemHolder implements View.OnClickListener,
        IViewMessagePictureDisabled {

    private LinearLayout disabledLayout;
    private TextView infoText;
    private ImageView avatarView;

    public PictureMessageView(ViewGroup container, ChatCellLayouts.ChatCellLayout side, ChatCallbacks callbacks) {

        super(container, side, callbacks);
        // findViews must run before setClickListeners; otherwise the listeners would be set on
        // null views.
        findViews();
        setClickListeners();
    }

    private void setClickListeners() {

        avatarView.setOnClickListener(this);
        disabledLayout.setOnClickListener(this);
    }

    private void findViews() {

        View view=getView();
        disabledLayout=(LinearLayout) view.findViewById(R.id.disabledPhotoLayout);
        avatarView=(ImageView) view.findViewById(R.id.imgAvatar);
        infoText=(TextView) view.findViewById(R.id.txtMessageInfo);
    }

    protected void bindMessage(IModelMessageImage imageMessage) {

        imageMessage.setView(this);

        infoText.setText(imageMessage.getMessageInfo());
        // The panel is made visible on every bind, and this class never hides it.
        disabledLayout.setVisibility(View.VISIBLE);
    }

    protected void onBindImage(IModelMessageImage message) {

    }

    @Override
    public ImageView getImageView() {

        return avatarView;
    }

    @Override
    public void onClick(View view) {

        int viewId=view.getId();
        if(viewId==this.avatarView.getId()) {
            // A plain tap on the avatar is routed to the presenter's long-click handler with the
            // current message.
            getPresenter().onMessageLongClick((ModelMessageBase) getItem());
        }else if(viewId==disabledLayout.getId()) {
            // While the session is editing, taps on the panel are ignored.
            if(getChatSession().isEditing()) return;
            getPresenter().onImageClick((IModelMessageImage) getItem());
        }
    }

    @Override
    protected void onItemUpdated(IChatItem item) {

        onBindImage((IModelMessageImage)item);
    }

    @Override
    protected void onItemChanged(IChatItem item) {

        bindMessage((IModelMessageImage)item);
    }
}
