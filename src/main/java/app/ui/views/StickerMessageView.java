/*
 * Chat cell for a sticker message, drawn on the left or right depending on the layout passed in.
 * The constructor finds the views and binds the cell first, then sets the incoming flag and the
 * avatar click listener, which need those views. onItemChanged binds a whole sticker message and
 * registers this view with it, while onItemUpdated only refreshes the state indicator. A secret
 * flag swaps the image panel for a lazily inflated secret view.
 */
package app.ui.views;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import app.content.ChatCellLayouts;
import app.feed.adapters.ChatCallbacks;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.IViewMessage;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.models.ModelMessageSticker;
import com.daltador.alive.ui.custom.ChatCellState;

public class StickerMessageView extends ChatCellHolder implements View.OnClickListener, IViewMessage {

    private ImageView avatarImage;
    private ViewStub secretStub;
    private View secretView;
    private View messagePanel;
    private TextView messageInfo;
    private View content;
    private ImageView image;
    private View imagePanel;
    private View infoPanel;
    private ChatCellState cellState;

    public StickerMessageView(ViewGroup parent, ChatCellLayouts.ChatCellLayout side, ChatCallbacks callbacks) {
        super(parent, side, callbacks);
        findViews();
        setupListeners();
    }

    private void setupListeners() {
        // The left sticker layout counts as incoming, and any other side as outgoing.
        cellState.setIncoming(side == ChatCellLayouts.ChatCellLayout.STICKER_LEFT);
        avatarImage.setOnClickListener(this);
    }

    private void findViews() {
        View root = getView();
        // The flag passed to bindCell is true only for the right sticker layout.
        bindCell(root, side == ChatCellLayouts.ChatCellLayout.STICKER_RIGHT);
        secretStub = (ViewStub) root.findViewById(R.id.viewStubSecret);
        messagePanel = root.findViewById(R.id.pnlMessageContainer);
        avatarImage = (ImageView) root.findViewById(R.id.imgAvatar);
        content = root.findViewById(R.id.pnlMessageContent);
        image = (ImageView) root.findViewById(R.id.img);
        messageInfo = (TextView) root.findViewById(R.id.txtMessageInfo);
        imagePanel = root.findViewById(R.id.pnlMessageImage);
        infoPanel = root.findViewById(R.id.pnlMessageInfo);
        cellState = (ChatCellState) root.findViewById(R.id.chatCellState);
    }

    @Override
    protected void onItemChanged(IChatItem item) {
        bindSticker((ModelMessageSticker)item);
    }

    @Override
    protected void onSecretChanged(boolean secret) {
        // The secret view is inflated from its stub on first use and reused afterwards. When
        // secret is off and the stub was never inflated, nothing changes, since the image panel is
        // only hidden in the branch that shows the secret view.
        if (secret) {
            if (this.secretView == null) {
                this.secretView = this.secretStub.inflate();
            }
            this.imagePanel.setVisibility(View.GONE);
            this.secretView.setVisibility(View.VISIBLE);
        } else if (this.secretView != null) {
            this.secretView.setVisibility(View.GONE);
            this.imagePanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always returns true, after the base comparison runs and the current model's
     * compareAndResetView is called with this view.
     */
    public boolean areContentsSame(ModelMessageSticker present, ModelMessageSticker next) {
        super.shouldUpdate(present, next);
        if (present != null) {
            present.compareAndResetView(this);
        }
        return true;
    }

    protected void updateState(ModelMessageSticker message) {
        cellState.setState(message);
    }

    protected void bindSticker(ModelMessageSticker message) {
        super.setMessage(message);
        // Registers this view on the model before the info text, emotion, asset state and cell
        // state are filled in.
        message.setView(this);
        messageInfo.setText(message.getMessageInfo());
        EAssetState assetState = message.getAssetState();

        setEmotionType(message.getEmotion());
        setAssetState(assetState);
        cellState.setState(message);

    }

    @Override
    public ImageView getImageView() {
        return avatarImage;
    }

    @Override
    public void onClick(View v) {
        // A tap on the avatar passes the bound item to the presenter's onMessageLongClick.
        if (v.getId() == avatarImage.getId()) {
            getPresenter().onMessageLongClick((ModelMessageBase) getItem());
        }
    }

    @Override
    public boolean shouldUpdate(IChatItem present, IChatItem newValue) {
        return areContentsSame((ModelMessageSticker) present, (ModelMessageSticker) newValue);
    }

    /**
     * Partial update: only the state indicator is refreshed, unlike the full bind in
     * onItemChanged.
     */
    @Override
    protected void onItemUpdated(IChatItem item) {
        updateState((ModelMessageSticker)item);
    }

}
