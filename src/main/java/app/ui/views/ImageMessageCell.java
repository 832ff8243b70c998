/*
 * Chat list cell for an image message. It looks up its child views once, then on each item change
 * binds a ModelMessageImage, showing transfer progress as a percentage, the info line, emotion,
 * asset state and the cell state widget. bindImage links the model to the cell through setView,
 * and onProgressChanged is the callback that shows progress. compareMessages hands the old model
 * this cell before rebinding. PICTURE_LEFT cells are incoming and carry an actions panel,
 * PICTURE_RIGHT cells are outgoing, and a secret mode swaps the image panel for a stub that is
 * inflated on first use.
 */
package app.ui.views;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.IViewMessage;
import com.daltador.alive.models.IViewMessageImage;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.models.ModelMessageImage;
import com.daltador.alive.ui.custom.ChatCellState;

import app.content.ChatCellLayouts;
import app.feed.adapters.ChatCallbacks;
import gallery.Media;

import java.text.NumberFormat;

public class ImageMessageCell extends ChatCellHolder implements View.OnClickListener, IViewMessageImage, IViewMessage {

    
    private ImageView avatarView;
    private ImageView imageView;
    private TextView  infoText;

    private View contentPanel;
    private View infoPanel;
    private View messagePanel;
    private View imagePanel;
    private TextView   progressText;
    
    /**
     * Only created for PICTURE_LEFT layouts, so it stays null for outgoing cells and bindImage
     * checks it before use.
     */
    private MessageStatusHelper actionsPanel;

    private ChatCellState cellState;
    private ViewStub      secretStub;
    private View          secretView;
    /**
     * True while the red background from setAssetState is applied, so the background is only reset
     * when the state moves between broken/repeated and any other state.
     */
    private boolean       updatingFlag;
    private NumberFormat percentFormat;
    
    
    public ImageMessageCell(ViewGroup parent, ChatCellLayouts.ChatCellLayout side, ChatCallbacks presenter) {
        super(parent, side, presenter);
        
        // findViews must run first, because bindListeners uses cellState, avatarView and
        // imageView, which it looks up.
        findViews();
        bindListeners();
    }
    
    /**
     * Created on first use and reused; it uses the default locale, so a ratio of 0.25 prints as
     * 25% in an English locale.
     */
    private NumberFormat getPercentFormat() {
        if(percentFormat == null) {
            this.percentFormat = NumberFormat.getPercentInstance();
        }
        return percentFormat;
    }
    
    private void bindListeners() {
        cellState.setIncoming(side == ChatCellLayouts.ChatCellLayout.PICTURE_LEFT);
        avatarView.setOnClickListener(this);
        imageView.setOnLongClickListener(this);

    }

    private void findViews() {
        View container = getView();
        // The outgoing flag passed here is true only for PICTURE_RIGHT.
        bindCell(container, side == ChatCellLayouts.ChatCellLayout.PICTURE_RIGHT);

        if(side == ChatCellLayouts.ChatCellLayout.PICTURE_LEFT) {
            this.actionsPanel = new MessageStatusHelper(container.findViewById(R.id.pnlMessageActions));
        }
        this.secretStub = (ViewStub)container.findViewById(R.id.viewStubSecret);
        this.messagePanel = container.findViewById(R.id.pnlMessageContainer);
        this.avatarView = (ImageView)container.findViewById(R.id.imgAvatar);
        this.imageView = (ImageView)container.findViewById(R.id.img);
        this.infoText = (TextView)container.findViewById(R.id.txtMessageInfo);
        this.contentPanel = container.findViewById(R.id.pnlMessageContent);
        this.imagePanel = container.findViewById(R.id.pnlMessageImage);
        this.infoPanel = container.findViewById(R.id.pnlMessageInfo);
        this.cellState = (ChatCellState)container.findViewById(R.id.chatCellState);
    
        // Not every cell layout holds txtProgress, so progressText may stay null, and
        // onProgressChanged then does nothing.
        View progressView = container.findViewById(R.id.txtProgress);
        if(progressView != null) {
            this.progressText = (TextView)progressView;
        }
    }

    @Override
    protected void onItemChanged(IChatItem item) {
        bindImage((ModelMessageImage)item);
    }
    
    @Override
    protected void onSecretChanged(boolean on) {
        if(on) {
            // A ViewStub can be inflated only once, so the inflated view is kept and reused on
            // later toggles.
            if(secretView == null) {
                this.secretView = secretStub.inflate();
            }
            imagePanel.setVisibility(View.GONE);
            secretView.setVisibility(View.VISIBLE);
            
        } else {
            // If secret mode was never on, the stub was never inflated and this method never hid
            // the image panel, so nothing changes.
            if(secretView != null) {
                secretView.setVisibility(View.GONE);
                imagePanel.setVisibility(View.VISIBLE);
            }
        }
    }
    
    @Override
    protected void setAssetState(EAssetState state) {
        super.setAssetState(state);
        // Secret cells keep their background whatever the asset state.
        if(!isSecret()) {
            // Broken or repeated assets get a red bubble until the state recovers
            if(state == EAssetState.BROKEN || state == EAssetState.REPEAT) {
                if(!updatingFlag) {
                    imagePanel.setBackgroundResource(outgoing ? R.drawable.bubble_red_right : R.drawable.bubble_red_left);
                    updatingFlag = true;
                }
            } else if (updatingFlag) {
                // Restores the normal colours: green for outgoing, blue for incoming.
                imagePanel.setBackgroundResource(outgoing ? R.drawable.bubble_green : R.drawable.bubble_blue_left);
                updatingFlag = false;
            }
        }
    }
    
    public boolean compareMessages (ModelMessageImage oldItem, ModelMessageImage newItem){
        super.shouldUpdate(oldItem, newItem);
        
        // Passes this cell to the old model's compareAndResetView, the counterpart of setView in
        // bindImage. The method always returns true, so the cell is always rebound.
        if(oldItem != null) {
            oldItem.compareAndResetView(this);
        }
        return true;
    }
    
    protected void bindState(ModelMessageImage item) {
        cellState.setState(item);
    }
    
    protected void bindImage(ModelMessageImage item) {
        
        super.setMessage(item);
        this.imageView.setOnClickListener(this);

        // Links the model to this cell, then pushes the current progress at once so the percentage
        // is right before any further callback.
        item.setView(this);

        onProgressChanged(item.getCurrentProgress(), item.getTotalProgress());
        infoText.setText(item.getMessageInfo());
        
        EAssetState state = item.getAssetState();

        setEmotionType(item.getEmotion());
        setAssetState(state);
        cellState.setState(item);
        
        // Null for outgoing cells, which have no actions panel.
        if(actionsPanel != null) {
            actionsPanel.updateState(state);
        }
    }

    @Override
    public ImageView getContentView() {
        return imageView;
    }

    @Override
    public ImageView getImageView() {
        // Returns the avatar, while getContentView returns the message image.
        return avatarView;
    }

    @Override
    public void onClick(View v) {
        // Tapping the image hides the keyboard, passes the item to the presenter as Media and
        // refreshes the cell. Tapping the avatar reports a message long click.
        int id = v.getId();

        if(imageView.getId() == id) {
            if(getKeyboard() != null) {
                getKeyboard().hideKeyboard();
            }
            getPresenter().onUserSelected((Media)getItem());
            refreshCell();
            
        } else if (id == avatarView.getId()) {
            getPresenter().onMessageLongClick((ModelMessageBase)getItem());
        }
    }

    @Override
    public void onProgressChanged(int progress, int total) {
        if(progressText != null) {
            // Example: progress 50 of 200 gives a ratio of 0.25, and the text shows 25%. Progress
            // 995 of 1000 gives 0.995, which is above 0.99, so the text is hidden as finished.
            if(progress > 0 && total > 0) {
                double ratio = (double)progress / total;
                if(ratio > 0.99) {
                    progressText.setVisibility(View.GONE);
                } else {
                    progressText.setVisibility(View.VISIBLE);
                    progressText.setText(getPercentFormat().format(ratio));
                }
            } else {
                // When the counts are not usable the text is hidden, except while the message is
                // in SEND_PROGRESS, where the last shown value is left in place.
                if(((ModelMessageImage)getItem()).getMessageState() != ChatCellLayouts.MessageState.SEND_PROGRESS) {
                    progressText.setVisibility(View.GONE);
                }
            }
        }
    }
    
    @Override
    public boolean shouldUpdate(IChatItem oldItem, IChatItem newItem) {
        return compareMessages((ModelMessageImage)oldItem, (ModelMessageImage)newItem);
    }
    
    
    @Override
    protected void onItemUpdated(IChatItem item) {
        // A plain update only refreshes the cell state widget; a full rebind happens in
        // onItemChanged.
        bindState((ModelMessageImage)item);
    }
}
