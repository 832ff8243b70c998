/*
 * Binds a video chat message to a list cell, laid out as incoming or outgoing according to the
 * layout passed in. bindVideo fills the thumbnail, info text, progress label, state indicator and
 * play button from a ModelMessageVideo. It also registers this cell as the message's view, so the
 * model can push progress through onProgressChanged. Asset state picks a red or a normal bubble,
 * secret messages swap the image panel for a lazily inflated stub, and taps are passed to the
 * presenter.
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
import com.daltador.alive.models.IViewMessageVideo;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.models.ModelMessageVideo;
import com.daltador.alive.ui.custom.ChatCellState;

import app.content.ChatCellLayouts;
import app.feed.adapters.ChatCallbacks;
import gallery.Media;

import java.text.NumberFormat;

public class VideoMessageCell extends ChatCellHolder implements View.OnClickListener, IViewMessageVideo {
    /**
     * Created only for incoming (VIDEO_LEFT) cells and null otherwise, which bindVideo checks.
     */
    private MessageStatusHelper actionsControl;

    private View messageContainer;

    private ViewStub secretStub;
    private View secretView;
    private View contentPanel;

    private View imagePanel;
    private View infoPanel;

    private ImageView avatarImage;
    private View imgPanel;
    private View playButton;
    private ImageView contentImage;

    private TextView infoText;
    private TextView progressText;

    private ChatCellState stateView;

    /**
     * Records whether the red bubble is applied, so the background changes only when the state
     * switches between red and normal.
     */
    private boolean isRed;
    /**
     * Created on first use and then reused; it formats in the default locale's percent style.
     */
    private NumberFormat percentFormat;

    public VideoMessageCell(ViewGroup container, ChatCellLayouts.ChatCellLayout sideEnum, ChatCallbacks iMessageAdapterContext) {
        super(container, sideEnum, iMessageAdapterContext);

        // initViews must run before bindListeners, which uses stateView, avatarImage and
        // contentImage found there.
        initViews();
        bindListeners();
    }

    private NumberFormat getPercentFormat() {
        if (percentFormat == null) {
            percentFormat = NumberFormat.getPercentInstance();
        }
        return percentFormat;
    }

    private void bindListeners() {
        stateView.setIncoming(side == ChatCellLayouts.ChatCellLayout.VIDEO_LEFT);
        avatarImage.setOnClickListener(this);
        contentImage.setOnLongClickListener(this);
    }

    private void initViews() {
        View itemView = getView();

        // VIDEO_RIGHT marks the cell as outgoing.
        bindCell(itemView, side == ChatCellLayouts.ChatCellLayout.VIDEO_RIGHT);
        if (side == ChatCellLayouts.ChatCellLayout.VIDEO_LEFT) {
            actionsControl = new MessageStatusHelper(itemView.findViewById(R.id.pnlMessageActions));
        }

        secretStub = (ViewStub) itemView.findViewById(R.id.viewStubSecret);
        messageContainer = itemView.findViewById(R.id.pnlMessageContainer);

        avatarImage = (ImageView) itemView.findViewById(R.id.imgAvatar);

        imgPanel = itemView.findViewById(R.id.pnlImg);
        playButton = itemView.findViewById(R.id.imgPlay);
        contentImage = (ImageView) itemView.findViewById(R.id.img);
        infoText = (TextView) itemView.findViewById(R.id.txtMessageInfo);
        contentPanel = itemView.findViewById(R.id.pnlMessageContent);

        imagePanel = itemView.findViewById(R.id.pnlMessageImage);
        infoPanel = itemView.findViewById(R.id.pnlMessageInfo);

        stateView = (ChatCellState) itemView.findViewById(R.id.chatCellState);
        // The progress label is optional in the layout; without it progressText stays null and
        // onProgressChanged does nothing.
        View tmp = itemView.findViewById(R.id.txtProgress);
        if (tmp != null) {
            progressText = (TextView) tmp;
        }
    }

    @Override
    protected void onItemChanged(IChatItem new_item) {
        bindVideo((ModelMessageVideo) new_item);
    }

    @Override
    protected void onSecretChanged(boolean secret) {
        if (secret) {
            if (secretView == null) {
                // The stub is inflated only the first time; later calls just toggle visibility.
                secretView = secretStub.inflate();
            }
            imagePanel.setVisibility(View.GONE);
            secretView.setVisibility(View.VISIBLE);
        } else if (secretView != null) {
            secretView.setVisibility(View.GONE);
            imagePanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setAssetState(EAssetState newAssetState) {
        super.setAssetState(newAssetState);

        // Secret cells keep their current bubble; only the base class state is updated.
        if (isSecret()) {
            return;
        }

        // BROKEN and REPEAT get a red bubble on the cell's side; any other state restores green
        // for outgoing or blue for incoming.
        if (newAssetState == EAssetState.BROKEN || newAssetState == EAssetState.REPEAT) {
            if (!isRed) {
                imagePanel.setBackgroundResource(outgoing ? R.drawable.bubble_red_right : R.drawable.bubble_red_left);
                isRed = true;
            }
        } else if (isRed) {
            imagePanel.setBackgroundResource(outgoing ? R.drawable.bubble_green : R.drawable.bubble_blue_left);
            isRed = false;
        }
    }

    /**
     * Runs the base comparison, passes this cell to the old message's compareAndResetView, and
     * then answers true in every case.
     */
    public boolean compareVideos(ModelMessageVideo time, ModelMessageVideo modelMessage) {
        super.shouldUpdate(time, modelMessage);
        if (time != null) {
            time.compareAndResetView(this);
        }
        return true;
    }

    protected void bindState(ModelMessageVideo item) {
        stateView.setState(item);
    }

    protected void bindVideo(ModelMessageVideo item) {
        super.setMessage(item);

        // Clears any listener left by a previously bound message, so a recycled cell is clickable
        // only where the branches below set it again.
        contentImage.setOnClickListener(null);

        item.setView(this);
        // Seeds the progress label from the model's current values before later updates arrive.
        onProgressChanged(item.getCurrentProgress(), item.getTotalProgress());
        infoText.setText(item.getMessageInfo());

        EAssetState assetState = item.getAssetState();

        setEmotionType(item.getEmotion());
        setAssetState(assetState);
        stateView.setState(item);

        // Incoming videos are playable only when their asset state is NORMAL; outgoing ones always
        // show the play button and accept taps.
        if (item.isIncoming()) {
            if (assetState == EAssetState.NORMAL) {
                contentImage.setOnClickListener(this);
                playButton.setVisibility(View.VISIBLE);
            } else {
                playButton.setVisibility(View.GONE);
            }
        } else {
            // outgoing
            playButton.setVisibility(View.VISIBLE);
            contentImage.setOnClickListener(this);
        }

        if (actionsControl != null) {
            actionsControl.updateState(assetState);
        }
    }

    @Override
    public ImageView getContentView() {
        return contentImage;
    }

    @Override
    public ImageView getImageView() {
        return avatarImage;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A content tap hides the keyboard, passes the item to the presenter as Media, then
        // refreshes the cell.
        if (contentImage.getId() == id) {
            if (getKeyboard() != null) {
                getKeyboard().hideKeyboard();
            }
            getPresenter().onUserSelected((Media) getItem());
            refreshCell();
        } else if (id == avatarImage.getId()) {
            getPresenter().onMessageLongClick((ModelMessageBase) getItem());
        }
    }

    @Override
    public void onProgressChanged(int progress, int length) {
        View progressControl = progressText;
        if (progressControl != null) {
            // For example, 50 of 200 gives 0.25, shown as a percentage such as 25%, and above 0.99
            // (199 of 200) the label hides. Zero or negative values hide it unless the message is
            // still in SEND_PROGRESS, which keeps the previous label.
            if (progress > 0 && length > 0) {
                double progressValue = ((double) progress) / ((double) length);
                if (progressValue > 0.99d) {
                    progressControl.setVisibility(View.GONE);
                    return;
                }
                progressControl.setVisibility(View.VISIBLE);
                progressText.setText(getPercentFormat().format(progressValue));
            } else if (((ModelMessageVideo) getItem()).getMessageState() != ChatCellLayouts.MessageState.SEND_PROGRESS) {
                progressControl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean shouldUpdate(IChatItem msg, IChatItem newMsg) {
        return compareVideos((ModelMessageVideo) msg, (ModelMessageVideo) newMsg);
    }

    @Override
    protected void onItemUpdated(IChatItem item) {
        // An update rebinds only the state indicator, whereas onItemChanged rebinds the whole
        // cell.
        bindState((ModelMessageVideo) item);
    }
}
