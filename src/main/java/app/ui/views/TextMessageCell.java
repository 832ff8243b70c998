/*
 * Binds a ModelMessageText to a chat bubble holding the message, an info line, a delivery state
 * view, an avatar and an optional translation. The constructor finds the views and then attaches
 * click and link handling. bindMessage registers the cell as the model's view, toggles the
 * translation spinner, sizes the bubble to the widest of the message's texts, sets the texts, and
 * applies emotion and asset state; onTranslationChanged rebinds the current item. A secret flag
 * swaps the data panel for a lazily inflated stub, and BROKEN or REPEAT asset states switch the
 * bubble to a red background.
 */
package app.ui.views;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.spannable.HPMovementMethod;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.IViewMessage;
import com.daltador.alive.models.IViewMessageText;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.models.ModelMessageText;
import com.daltador.alive.ui.custom.ChatCellState;
import com.daltador.alive.ui.custom.ProgressBarUtils;

import app.content.ChatCellLayouts;
import app.feed.adapters.ChatCallbacks;

public class TextMessageCell extends ChatCellHolder implements View.OnClickListener, IViewMessageText, IViewMessage {

    private View messageContainer;
    private View dataPanel;
    private View topPanel;
    private ProgressBar progressBar;
    private ImageView avatarImage;
    private TextView infoText;
    private ChatCellState stateView;
    private View bottomPanel;
    private TextView messageText;
    private View contentContainer;
    private TextView translationText;
    /**
     * Tracks whether the red background is applied, so setAssetState swaps drawables only when the
     * state moves between error and normal.
     */
    private boolean bubbleRed;
    private ViewStub secretStub;
    /**
     * Inflated from secretStub on first use and kept for later toggles.
     */
    private View secretView;

    public TextMessageCell(ViewGroup parent, ChatCellLayouts.ChatCellLayout type, ChatCallbacks callbacks) {
        super(parent, type, callbacks);
        findViews();
        bindActions();
    }

    private void bindActions() {
        // The state view is marked incoming only for the TRANSLATION_LEFT layout.
        stateView.setIncoming(side == ChatCellLayouts.ChatCellLayout.TRANSLATION_LEFT);
        avatarImage.setOnClickListener(this);
        // Returning false leaves the long press unconsumed.
        avatarImage.setOnLongClickListener(view -> false);
        // The same HPMovementMethod instance handles link taps and long presses on both text
        // views.
        messageText.setMovementMethod(HPMovementMethod.getInstance());
        messageText.setOnLongClickListener(HPMovementMethod.getInstance());
        translationText.setMovementMethod(HPMovementMethod.getInstance());
        translationText.setOnLongClickListener(HPMovementMethod.getInstance());
    }

    private void findViews() {

        View rootView = getView();
        // bindCell runs before the child views are looked up and receives whether this is the
        // TRANSLATION_RIGHT layout.
        bindCell(rootView, side == ChatCellLayouts.ChatCellLayout.TRANSLATION_RIGHT);


        messageContainer = rootView.findViewById(R.id.pnlMessageContainer);
        dataPanel = rootView.findViewById(R.id.pnlData);
        secretStub = rootView.findViewById(R.id.viewStubSecret);

        topPanel = rootView.findViewById(R.id.pnlTop);
        bottomPanel = rootView.findViewById(R.id.pnlBottom);
        progressBar = (ProgressBar) rootView.findViewById(R.id.loadProgress);
        avatarImage = (ImageView) rootView.findViewById(R.id.imgAvatar);
        stateView = (ChatCellState) rootView.findViewById(R.id.chatCellState);

        infoText = (TextView) rootView.findViewById(R.id.txtMessageInfo);
        messageText = (TextView) rootView.findViewById(R.id.txtMessageText);
        translationText = (TextView) rootView.findViewById(R.id.txtMessageBottom);
        contentContainer = rootView.findViewById(R.id.pnlMessageContent);

        ProgressBarUtils.tintProgressBar(progressBar);
    }

    /**
     * Widths and minimum widths are reset first, so sizes from a previously bound message do not
     * carry into this measurement. The widest text is measured in topPanel and cached on the model
     * with setLongestText, so later binds measure only that string. That width plus indent_4
     * becomes the minimum width of all three panels; e.g. 200px plus a 16px indent gives 216px.
     * The two containers are then fixed to their measured widths.
     */
    private void measureBubbleWidth(ModelMessageText ms) {
        // measure message width
        messageContainer.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentContainer.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;

        dataPanel.setMinimumWidth(0);
        bottomPanel.setMinimumWidth(0);
        topPanel.setMinimumWidth(0);

        int minWidth = 0;
        CharSequence bestString = ms.getLongestText();

        if (bestString == null) {
            // The strict comparison keeps the first of equally wide texts; with no texts, null is
            // cached and the width stays 0 plus the indent.
            for (CharSequence str : ms.getAllTexts()) {
                // This overwrites messageText only for measuring; bindMessage sets the real text
                // afterwards, so that order must be kept.
                messageText.setText(str);
                topPanel.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                int width = topPanel.getMeasuredWidth();
                if (minWidth < width) {
                    minWidth = width;
                    bestString = str;
                }
            }
            ms.setLongestText(bestString);
        } else {
            messageText.setText(bestString);
            topPanel.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            minWidth = topPanel.getMeasuredWidth();
        }

        int indent = getContext().getResources().getDimensionPixelSize(R.dimen.indent_4);
        minWidth += indent;
        topPanel.setMinimumWidth(minWidth);
        bottomPanel.setMinimumWidth(minWidth);
        dataPanel.setMinimumWidth(minWidth);
        topPanel.requestLayout();
        bottomPanel.requestLayout();
        dataPanel.requestLayout();

        contentContainer.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentContainer.getLayoutParams().width = contentContainer.getMeasuredWidth();
        contentContainer.requestLayout();

        messageContainer.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        messageContainer.getLayoutParams().width = messageContainer.getMeasuredWidth();
        messageContainer.requestLayout();
    }

    private void updateProgress(ModelMessageText ms) {
        // While isTranslating is false the spinner is shown and the translation text hidden;
        // otherwise it is the reverse.
        if (!ms.isTranslating()) {
            progressBar.setVisibility(View.VISIBLE);
            translationText.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            translationText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onItemChanged(IChatItem item) {
        bindMessage((ModelMessageText) item);
    }

    @Override
    protected void onSecretChanged(boolean value) {
        if (value) {
            // A ViewStub can inflate only once, so the inflated view is kept and reused.
            if (secretView == null)
                secretView = secretStub.inflate();
            dataPanel.setVisibility(View.GONE);
            secretView.setVisibility(View.VISIBLE);
        } else {
            // If the secret view was never inflated, the data panel was never hidden and is left
            // as it is.
            if (secretView != null) {
                secretView.setVisibility(View.GONE);
                dataPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void setAssetState(EAssetState assetState) {
        super.setAssetState(assetState);
        // Secret cells keep their background. Otherwise BROKEN and REPEAT use the red bubble for
        // the message's side, and any other state restores green for outgoing or blue for incoming
        // messages.
        if (!isSecret()) {
            if (assetState == EAssetState.BROKEN || assetState == EAssetState.REPEAT) {
                if (!bubbleRed) {
                    if (outgoing)
                        dataPanel.setBackgroundResource(R.drawable.bubble_red_right);
                    else
                        dataPanel.setBackgroundResource(R.drawable.bubble_red_left);
                    bubbleRed = true;
                }
            } else if (bubbleRed) {
                if (outgoing)
                    dataPanel.setBackgroundResource(R.drawable.bubble_green);
                else
                    dataPanel.setBackgroundResource(R.drawable.bubble_blue_left);
                bubbleRed = false;
            }
        }
    }

    @Override
    public ImageView getImageView() {
        return avatarImage;
    }

    @Override
    protected void onItemUpdated(IChatItem item) {
        setStateFromItem((ModelMessageText) item);
    }

    /**
     * Runs the base comparison but ignores its result, detaches this view from the old model, and
     * returns true, so the cell is always rebound.
     */
    public boolean compareItems(ModelMessageText oldItem, ModelMessageText newItem) {
        super.shouldUpdate(oldItem, newItem);

        if (oldItem != null) {
            oldItem.compareAndResetView(this);
        }

        return true;
    }

    protected void setStateFromItem(ModelMessageText newItem) {
        stateView.setState(newItem);
    }

    protected void bindMessage(ModelMessageText ms) {
        super.setMessage(ms);
        ms.setView(this);

        // Measurement runs before the real message text is set, because measureBubbleWidth leaves
        // the last measured string in messageText.
        updateProgress(ms);
        measureBubbleWidth(ms);

        infoText.setText(ms.getMessageInfo());

        stateView.setState(ms);
        messageText.setText(ms.getMessageText(), TextView.BufferType.SPANNABLE);

        CharSequence str = ms.getTranslationText();
        // A null translation leaves the previous translation text in place; its visibility is set
        // by updateProgress.
        if (str != null) {
            translationText.setText(str, TextView.BufferType.SPANNABLE);
        }

        setEmotionType(ms.getEmotion());
        setAssetState(ms.getAssetState());
    }

    @Override
    public void onClick(View v) {
        // A tap on the avatar is reported to the presenter as a message long click.
        if (v.getId() == avatarImage.getId()) {                // avatar click
            getPresenter().onMessageLongClick((ModelMessageBase) getItem());
        }
    }

    @Override
    public void onSystemLinkClicked(String link) {
    }

    @Override
    public void onTranslationChanged(CharSequence trans) {
        // Rebinds the whole current item, which repeats the bubble measurement and reapplies all
        // state.
        bindMessage((ModelMessageText) getItem());

    }

    @Override
    public boolean shouldUpdate(IChatItem oldItem, IChatItem newItem) {
        return compareItems((ModelMessageText) oldItem, (ModelMessageText) newItem);
    }

}
