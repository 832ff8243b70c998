/*
 * Shows an advertisement message as a chat cell: the header, note text, link buttons, optional
 * picture and bubble background all come from a ModelMessageAdvertisement. Tapping the picture or
 * text opens a full-screen dialog when the model allows it. onItemChanged goes through
 * bindAdvertisement, which also hands the cell to the model through setView. onImageChanged and
 * onImageDefault then show either the loaded picture or a gray placeholder. dialogContainer is the
 * shared dialog state: it is set when the dialog opens and cleared on dismiss, so each cell has at
 * most one open dialog.
 */
package app.ui.views;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.IViewMessage;
import com.daltador.alive.models.IViewMessageAdvertisement;
import com.daltador.alive.models.ModelMessageAdvertisement;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.ui.custom.ChatCellState;
import com.daltador.chat.entities.EntriesButtonLink;
import app.content.ChatCellLayouts;
import app.feed.adapters.ChatCallbacks;

import java.util.List;

public class AdvertisementChatCell extends ChatCellHolder implements View.OnClickListener, IViewMessageAdvertisement, IViewMessage {

    /**
     * Static, so every advertisement cell shares these sizes. updateImageSize applies them only
     * when thumbnailWidth is non-null.
     */
    private static Integer thumbnailWidth;
    private static Integer thumbnailHeight;
    // Opens the link stored in the tag of a clicked advertisement button
    private static final View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View sender) {
            Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
            if (activity != null) {
                Object tag = sender.getTag();
                // A clicked view whose tag is not a ButtonLink is ignored. So is any click while
                // there is no current activity.
                if (tag instanceof EntriesButtonLink.ButtonLink)
                    AdvertisementDialog.openLink(activity, (EntriesButtonLink.ButtonLink) tag);
            }
        }
    };

    /**
     * Non-null only while a full-screen dialog from this cell is showing.
     */
    private DialogContainer dialogContainer;

    private TextView headerText;
    private TextView noteText;
    private ImageView advertisementImage;
    private LinearLayout buttonsPanel;
    private View imageContainer;

    private ImageView avatarImage;
    private TextView messageInfoText;
    private ChatCellState cellState;
    private ImageView image;
    private View containerPanel;
    private View contentPanel;
    private View bubblePanel;
    private View infoPanel;
    private View progressView;

    public AdvertisementChatCell(ViewGroup parent, ChatCellLayouts.ChatCellLayout side, ChatCallbacks presenter) {
        super(parent, side, presenter);
        // Views must be bound first, because setupListeners dereferences cellState and the content
        // views. In the other order the constructor would throw a NullPointerException.
        bindViews();
        setupListeners();
    }

    private void setupListeners() {
        // The left advertisement layout is treated as incoming and every other side as outgoing.
        cellState.setIncoming(side == ChatCellLayouts.ChatCellLayout.ADVERTISEMENT_LEFT);

        // These three views share the NO_LONG_CLICK listener for long presses. Taps go to this
        // cell's onClick, which may open the full-screen dialog.
        advertisementImage.setOnLongClickListener(ChatItemHolder.NO_LONG_CLICK);
        headerText.setOnLongClickListener(ChatItemHolder.NO_LONG_CLICK);
        noteText.setOnLongClickListener(ChatItemHolder.NO_LONG_CLICK);

        advertisementImage.setOnClickListener(this);
        headerText.setOnClickListener(this);
        noteText.setOnClickListener(this);
    }

    private void closeDialog() {
        // Called from the dialog's close listener. It does nothing when no dialog is open.
        if (dialogContainer != null)
            dialogContainer.close();
    }

    private void onDialogDismiss(final AdvertisementDialog dialog, DialogInterface sender) {
        dialog.dismiss();
        // Clearing the field lets the next tap on the content open a new dialog.
        dialogContainer = null;
    }

    private void bindViews() {
        View v = getView();
        // Passes true only for the right advertisement layout. The left layout gets false.
        bindCell(v, side == ChatCellLayouts.ChatCellLayout.ADVERTISEMENT_RIGHT);
        containerPanel = v.findViewById(R.id.pnlMessageContainer);
        avatarImage = ((ImageView) v.findViewById(R.id.imgAvatar));
        image = ((ImageView) v.findViewById(R.id.img));
        messageInfoText = ((TextView) v.findViewById(R.id.txtMessageInfo));
        contentPanel = v.findViewById(R.id.pnlMessageContent);
        bubblePanel = v.findViewById(R.id.pnlMessageImage);
        infoPanel = v.findViewById(R.id.pnlMessageInfo);
        cellState = (ChatCellState) v.findViewById(R.id.chatCellState);
        headerText = (TextView) v.findViewById(R.id.txtHeader);
        noteText = (TextView) v.findViewById(R.id.txtNote);
        advertisementImage = (ImageView) v.findViewById(R.id.imgAdvertisement);
        buttonsPanel = (LinearLayout) v.findViewById(R.id.pnlButtons);
        imageContainer = v.findViewById(R.id.pnlImage);
        progressView = v.findViewById(R.id.progressImage);
    }

    private void openFullScreenDialog() {
        // If a dialog is already open, a repeated tap does nothing instead of stacking a second
        // dialog.
        if (dialogContainer == null) {
            final ModelMessageAdvertisement item = (ModelMessageAdvertisement) getItem();
            Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
            // With no current activity or no bound item, nothing is shown and dialogContainer
            // stays null.
            if (activity != null && item != null) {
                // Hides the keyboard before the dialog takes over the screen.
                getKeyboard().hideKeyboard();
                final AdvertisementDialog dialog = new AdvertisementDialog(activity);
                dialog.setOnCloseListener(() -> closeDialog());
                dialog.setAdvertisement(item);
                // With three image links the dialog starts on index 1. With one link, the dialog's
                // own default selection is kept.
                if (item.getImageLinks().size() > 1) {
                    dialog.setSelectedImage(1);
                }
                dialog.initialize();
                DialogView dialogView = new DialogView(ContextHelper.getContext());
                dialogView.setContent(dialog.getView());
                dialogView.setColorScheme(DialogView.EColorScheme.Transparent);
                dialogView.setContainerPadding(0);
                dialogContainer = Dialogs.createDialog(activity, dialogView);
                // The dismiss listener releases the dialog and resets dialogContainer, so a later
                // tap can open a new one.
                dialogContainer.setOnDismissListener((sender) -> onDialogDismiss(dialog, sender));
            }
        }
    }

    private void updateImageSize() {
        ModelMessageAdvertisement item = (ModelMessageAdvertisement) getItem();
        boolean hasPicture = item.getImageLinks().size() > 0;
        // The size is set only when the item has at least one image link and the shared width is
        // known. Otherwise the container's layout params stay as they are.
        if (hasPicture && thumbnailWidth != null) {
            ViewGroup.LayoutParams lParams = imageContainer.getLayoutParams();
            lParams.width = thumbnailWidth;
            lParams.height = thumbnailHeight;
            imageContainer.setLayoutParams(lParams);
            final View rootView = getView();
            // Requests a layout pass on the root view so the new width and height take effect.
            if (rootView != null)
                rootView.requestLayout();
        }
    }

    private void setBubbleBackground(ModelMessageAdvertisement item) {
        boolean incoming = side == ChatCellLayouts.ChatCellLayout.ADVERTISEMENT_LEFT;
        // Bubble style 1 always uses the purple left bubble, whatever the side. Any other style
        // uses blue for the left layout and green for the right. For example, style 0 on
        // ADVERTISEMENT_RIGHT gives bubble_green.
        if (item.getBubbleStyle() != 1) {
            bubblePanel.setBackgroundResource(incoming ? R.drawable.bubble_blue_left : R.drawable.bubble_green);
        } else {
            bubblePanel.setBackgroundResource(R.drawable.bubble_purple_left);
        }
    }

    @Override
    protected void onItemChanged(IChatItem item) {
        ModelMessageAdvertisement advertisement = (ModelMessageAdvertisement) item;
        bindAdvertisement(advertisement);
    }

    public boolean compareAdvertisements(ModelMessageAdvertisement current, ModelMessageAdvertisement other) {
        // The result of the base comparison is not used. This method returns true in every case,
        // so every comparison counts as needing an update.
        super.shouldUpdate(current, other);
        if (current != null) {
            // Only the current item is told to compare and reset against this cell. A null current
            // item skips this step.
            current.compareAndResetView(this);
        }
        return true;
    }

    protected void updateCellState(ModelMessageAdvertisement advertisement) {
        cellState.setState(advertisement);
    }

    protected void bindAdvertisement(ModelMessageAdvertisement advertisement) {
        super.setMessage(advertisement);
        // Registers this cell as the model's view before any other field is filled in.
        advertisement.setView(this);
        setBubbleBackground(advertisement);
        // The progress view stays visible until onImageChanged receives a file.
        progressView.setVisibility(View.VISIBLE);
        messageInfoText.setText(advertisement.getMessageInfo());
        setEmotionType(advertisement.getEmotion());
        cellState.setState(advertisement);
        String header = advertisement.getHeader();
        headerText.setText(header);
        // A null or empty header hides the header view entirely rather than leaving a blank line.
        // The note text below follows the same rule.
        headerText.setVisibility(TextUtils.isEmpty(header) ? View.GONE : View.VISIBLE);
        String text = advertisement.getText();
        noteText.setText(text);
        noteText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        // Removes buttons left from an earlier binding so they don't pile up across rebinds.
        buttonsPanel.removeAllViews();
        List<EntriesButtonLink.ButtonLink> links = advertisement.getButtonLinks();
        // Each link becomes one button, and each button carries the shared static listener. With
        // no links the panel is hidden.
        if (links.size() > 0) {
            for (EntriesButtonLink.ButtonLink link : links) {
                View view = AdvertisementDialog.createButtonView((getContext()), link);
                view.setOnClickListener(buttonClickListener);
                view.setOnLongClickListener(ChatItemHolder.NO_LONG_CLICK);
                // MATCH_PARENT width and WRAP_CONTENT height, so each button fills
                // the panel's width.
                buttonsPanel.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            buttonsPanel.setVisibility(View.VISIBLE);
        } else {
            buttonsPanel.setVisibility(View.GONE);
        }
        // At least one image link shows the picture container and applies the shared thumbnail
        // size. With none, the container is hidden.
        boolean hasPicture = advertisement.getImageLinks().size() > 0;
        if (hasPicture) {
            imageContainer.setVisibility(View.VISIBLE);
            advertisement.getAdvertisementThumbnail();
            updateImageSize();
        } else {
            imageContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public ImageView getImageView() {
        return avatarImage;
    }

    @Override
    public void onClick(View sender) {
        // Clicks are told apart by view id. A click on the avatar is passed to the presenter as a
        // message long click.
        if (sender.getId() == avatarImage.getId()) {
            getPresenter().onMessageLongClick((ModelMessageBase) getItem());
        } else if (sender.getId() == advertisementImage.getId() || sender.getId() == headerText.getId() || sender.getId() == noteText.getId()) {
            ModelMessageAdvertisement advertisement = (ModelMessageAdvertisement) getItem();
            if (advertisement != null) {
                boolean fullScreen = advertisement.isAllowFullScreen();
                if (fullScreen)
                    openFullScreenDialog();
            }
        } else
            refreshCell();
    }

    @Override
    public void onImageChanged(RemoteFileArgs data) {
        // Only a result that carries a file hides the progress view and shows the picture.
        // Otherwise the gray placeholder is shown and the progress view stays visible.
        if (data.hasFile()) {
            progressView.setVisibility(View.GONE);
            ImageLoader.displayFile(data.getFile(), advertisementImage);
        } else
            onImageDefault();
    }

    @Override
    public void onImageDefault() {
        ImageLoader.showResource(advertisementImage, R.drawable.gray_big);
    }

    @Override
    public boolean shouldUpdate(IChatItem current, IChatItem other) {
        // Both items are cast to advertisements, so this cell expects only advertisement items.
        return compareAdvertisements((ModelMessageAdvertisement) current, (ModelMessageAdvertisement) other);
    }

    @Override
    protected void onItemUpdated(IChatItem item) {
        // A later update to the same item refreshes only the cell state view, not the full
        // content.
        updateCellState((ModelMessageAdvertisement) item);
    }
}
