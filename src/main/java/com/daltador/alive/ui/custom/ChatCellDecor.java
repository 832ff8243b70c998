/*
 * Builds a vertical column beside a chat message: a delete button, a resend button, then two
 * groups of two stacked icons, each group handed to a status helper. Setters pass the model, chat,
 * keyboard holder, HUD root, direction and asset state on to the helpers. The asset state together
 * with the direction also decides whether the retry buttons show. A tap on either button hides
 * both and reports to the listener. All children are built in the constructor, except in the
 * layout editor, where nothing is built.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IModelMessageSingle;

import app.chat5.ChatHost;

import app.ui.views.ChatFeedbackPresenter;
import app.ui.views.ChatItemHolder;
import app.ui.views.MessageStatusHolder;

public class ChatCellDecor extends LinearLayout implements View.OnClickListener {
    private ImageView deleteButton;
    /**
     * Receives taps on the two retry buttons; both buttons are already hidden when either method
     * runs.
     */
    public interface ChatCellDecorListener {
        void onDeleteClick();
        void onResendClick();
    }

    private ChatCellDecorListener listener;
    private ImageView resendButton;

    private RelativeLayout primaryGroup;
    private ImageView primaryIcon;
    private ImageView secondaryIcon;

    private RelativeLayout firstGroup;
    private ImageView firstIcon;
    private ImageView secondIcon;
    private ChatFeedbackPresenter firstStatusHelper;
    private MessageStatusHolder secondStatusHelper;
    private ChatHost chatRoom;
    private IModelMessageSingle model;
    private boolean outgoing;
    private HudRootView hudRoot;
    private IKeyboardHolder keyboardHolder;

    public ChatCellDecor(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Adds a square slot with margins on both sides and below. Both icons fill the slot and
     * overlap, because a RelativeLayout with no rules places both at its top left, and the later
     * one is drawn on top.
     */
    private void addPrimaryGroup(int size, int indent, int feedbackHideMargin, int barIndent) {
        primaryGroup = new RelativeLayout(getContext());
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(indent, 0, indent, feedbackHideMargin);

        primaryIcon = new ImageView(getContext());
        primaryIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        primaryIcon.setPadding(barIndent, barIndent, barIndent, barIndent);
        primaryIcon.setOnLongClickListener(ChatItemHolder.NO_LONG_CLICK);

        secondaryIcon = new ImageView(getContext());
        secondaryIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);

        primaryGroup.addView(primaryIcon, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        primaryGroup.addView(secondaryIcon, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        addView(primaryGroup, params);
    }

    private void addDeleteButton(int size, int indent) {
        deleteButton = new ImageView(getContext());
        deleteButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        deleteButton.setImageBitmap(ImageLoader.loadDrawable(R.drawable.ic_chat_delete));
        // Starts hidden; updateRetryButtons shows it only for a failed outgoing message outside a
        // game chat.
        deleteButton.setVisibility(GONE);
        deleteButton.setOnClickListener(this::onDeleteClicked);
        deleteButton.setOnLongClickListener(ChatItemHolder.NO_LONG_CLICK);

        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(indent, 0, indent, indent);
        addView(deleteButton, params);
    }

    private void addResendButton(int size, int indent) {
        resendButton = new ImageView(getContext());
        resendButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        resendButton.setImageBitmap(ImageLoader.loadDrawable(R.drawable.ic_chat_resend));
        resendButton.setVisibility(GONE);
        resendButton.setOnClickListener(this::onResendClicked);
        resendButton.setOnLongClickListener(ChatItemHolder.NO_LONG_CLICK);

        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(indent, 0, indent, indent);
        addView(resendButton, params);
    }

    /**
     * Same layout as addPrimaryGroup, but with no bottom margin.
     */
    private void addFirstGroup(int size, int indent, int indent_2) {
        firstGroup = new RelativeLayout(getContext());
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(indent, 0, indent, 0);

        firstIcon = new ImageView(getContext());
        firstIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        firstIcon.setPadding(indent_2, indent_2, indent_2, indent_2);
        firstIcon.setOnLongClickListener(ChatItemHolder.NO_LONG_CLICK);

        secondIcon = new ImageView(getContext());
        secondIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);

        firstGroup.addView(firstIcon, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        firstGroup.addView(secondIcon, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        addView(firstGroup, params);
    }

    private void initViews() {
        // In the layout editor the constructor stops here, leaving every child view and helper
        // null, so no setter can be used in a preview.
        if (isInEditMode()) {
            return;
        }

        // feed_back_smile_size gives the side of every square child, and indent_4 gives their side
        // margins.
        int indent_feedback = ContextHelper.getContext().getResources().getDimensionPixelSize(R.dimen.feed_back_smile_size);
        int indent_4 = ContextHelper.getContext().getResources().getDimensionPixelSize(R.dimen.indent_4);
        // With indent_3 at 0, the icons in both groups get no padding.
        int indent_3 = 0;

        setOrientation(VERTICAL);

        // One child plus its left and right margins: for example, a size of 40 px and an indent of
        // 8 px give a minimum width of 56 px.
        setMinimumWidth(2 * indent_4 + indent_feedback);

        // Children stack top to bottom in call order: delete, resend, primary group, first group.
        addDeleteButton(indent_feedback, indent_4);
        addResendButton(indent_feedback, indent_4);
        addPrimaryGroup(indent_feedback, indent_4, indent_4, indent_3);
        addFirstGroup(indent_feedback, indent_4, indent_3);

        // firstStatusHelper must exist before the second helper is built, because it is passed to
        // setDialogListener.
        firstStatusHelper = new ChatFeedbackPresenter(firstGroup, firstIcon, secondIcon);
        secondStatusHelper = new MessageStatusHolder(primaryGroup, primaryIcon, secondaryIcon)
                .setDialogListener(firstStatusHelper);
    }

    /**
     * Both buttons are hidden before the listener runs, so a second tap cannot reach either of
     * them while the first one is handled.
     */
    private void onDeleteClicked(View view) {
        deleteButton.setVisibility(View.GONE);
        resendButton.setVisibility(View.GONE);

        if (listener != null) {
            listener.onDeleteClick();
        }
    }

    private void onResendClicked(View view) {
        deleteButton.setVisibility(View.GONE);
        resendButton.setVisibility(View.GONE);

        if (listener != null) {
            listener.onResendClick();
        }
    }

    /**
     * The buttons show only for REPEAT or BROKEN on an outgoing message outside a game chat. In
     * every other case both buttons are hidden.
     */
    private void updateRetryButtons(EAssetState assetState) {
        if (assetState != EAssetState.REPEAT && assetState != EAssetState.BROKEN){
            resendButton.setVisibility(GONE);
            deleteButton.setVisibility(GONE);
            return;
        }

        // chatRoom is read only for an outgoing message in REPEAT or BROKEN, so setChatRoomModel
        // must have been called before that case arises.
        if (!outgoing || chatRoom.isGame()) {
            resendButton.setVisibility(GONE);
            deleteButton.setVisibility(GONE);
            return;
        }

        resendButton.setVisibility(VISIBLE);
        deleteButton.setVisibility(VISIBLE);
    }

    public void stopAnimations() {
        secondStatusHelper.refresh();
    }

    public void recycle() {
        firstStatusHelper.showFeedbackIfIdle();
        secondStatusHelper.refreshBubble();
    }

    public void setHighlighted(boolean highlighted) {
        // The same flag goes to both helpers, so the two icon groups follow the highlight
        // together.
        firstStatusHelper.setLocked(highlighted);
        secondStatusHelper.setHiddenState(highlighted);
    }

    /**
     * Both helpers get the state first. The buttons are then set from the same value and from the
     * direction stored by setOutComing, so setOutComing must come before this call for the buttons
     * to match.
     */
    public void setAssetState(EAssetState assetState) {
        secondStatusHelper.setAssetState(assetState);
        firstStatusHelper.setAssetState(assetState);
        
        updateRetryButtons(assetState);
    }

    public void setChatRoomModel(ChatHost chat_room) {
        // Kept here as well as in the helper, because updateRetryButtons reads it.
        chatRoom = chat_room;
        secondStatusHelper.setDecorator(chatRoom);
    }

    public void setEmotionType(int type) {
        firstStatusHelper.applyFeedbackType(type);
    }

    public void setKeyboardHolder(IKeyboardHolder keyboard_holder) {
        keyboardHolder = keyboard_holder;
        secondStatusHelper.setKeyboardHolder(keyboardHolder);
        firstStatusHelper.setKeyboardHolder(keyboardHolder);
    }

    public void setListener(ChatCellDecorListener listener) {
        this.listener = listener;
    }

    /**
     * The same model goes to both helpers and is also kept in a field.
     */
    public void setModel(IModelMessageSingle model) {
        this.model = model;
        firstStatusHelper.setMessage(this.model);
        secondStatusHelper.bind(this.model);
    }

    public void setOutComing(boolean outComing) {
        // Stored for updateRetryButtons; the buttons change only at the next setAssetState call.
        outgoing = outComing;
        firstStatusHelper.setReadOnly(outgoing);
        secondStatusHelper.setReadOnly(outgoing);
    }

    public void setViewHud(HudRootView view_hud) {
        hudRoot = view_hud;
        firstStatusHelper.setHudRoot(hudRoot);
        secondStatusHelper.setHudRoot(hudRoot);
    }

    @Override
    public void onClick(View view) {

    }
}
