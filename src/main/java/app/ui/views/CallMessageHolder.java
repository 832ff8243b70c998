/*
 * Binds call-type chat messages into a chat list cell and routes taps on it. The constructor looks
 * up the child views first and then attaches listeners, because the listener setup dereferences
 * those fields. The base holder drives binding: onItemChanged renders the call through bindCall,
 * shouldUpdate goes through compareCalls, and onItemUpdated calls the onCallBound hook, which is
 * empty here. Only finished calls are shown. A tap on the avatar goes to the presenter, while a
 * tap on the bubble or text may open the unsupported-message dialog.
 */
package app.ui.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.feed.adapters.ChatCallbacks;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.spannable.HPMovementMethod;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.IViewMessage;
import com.daltador.alive.models.ModelMessageCall;
import app.content.ChatCellLayouts;

public class CallMessageHolder extends ChatItemHolder implements View.OnClickListener, IViewMessage {

    private View containerPanel;
    private ImageView avatarView;
    private TextView messageText;
    private TextView infoText;
    private View contentPanel;
    private View textPanel;
    private View infoPanel;

    public CallMessageHolder(ViewGroup parent, ChatCellLayouts.ChatCellLayout layoutType, ChatCallbacks callbacks) {
        super(parent, layoutType, callbacks);

        findViews();
        bindListeners();
    }

    private void handleNotSupported() {
        ModelMessageCall message = (ModelMessageCall)getItem();
        // Nothing happens when no item is bound or the call is supported; the dialog is told
        // whether this cell uses the CALL_RIGHT layout.
        if (message != null && message.isNotSupported())
            showUnsupportedDialog(side == ChatCellLayouts.ChatCellLayout.CALL_RIGHT);
    }

    private static boolean onAvatarLongClick(View v) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    private void bindListeners() {
        messageText.setMinimumWidth(getView().getResources().getDimensionPixelSize(R.dimen.chat_text_min_width));
        messageText.setMovementMethod(HPMovementMethod.getInstance());
        messageText.setOnLongClickListener(HPMovementMethod.getInstance());

        avatarView.setOnClickListener(this);
        avatarView.setOnLongClickListener(CallMessageHolder::onAvatarLongClick);

        // The root view's own clicks also reach onClick, but onClick acts only on the avatar,
        // container and text ids.
        containerPanel.setOnClickListener(this);
        messageText.setOnClickListener(this);

        getView().setOnClickListener(this);
    }

    private void findViews() {
        View v = getView();

        containerPanel = v.findViewById(R.id.pnlMessageContainer);
        avatarView = v.findViewById(R.id.imgAvatar);
        messageText = v.findViewById(R.id.txtMessageText);
        infoText = v.findViewById(R.id.txtMessageInfo);

        contentPanel = v.findViewById(R.id.pnlMessageContent);
        textPanel = v.findViewById(R.id.pnlMessageText);
        infoPanel = v.findViewById(R.id.pnlMessageInfo);

    }

    @Override
    protected void onItemChanged(IChatItem item) {
        // The cast assumes this holder only gets call items; any other item type throws
        // ClassCastException.
        bindCall((ModelMessageCall)item);
    }

    public boolean compareCalls(ModelMessageCall oldMessage, ModelMessageCall updatedMessage) {
        // Whatever the base check decides, this method returns true, so every update is treated as
        // a change.
        super.shouldUpdate(oldMessage, updatedMessage);

        // Only a non-null old message is asked to compareAndResetView against this holder.
        if (oldMessage != null)
            oldMessage.compareAndResetView(this);

        return true;
    }

    protected void onCallBound(ModelMessageCall message) {
    }

    protected void bindCall(ModelMessageCall item) {
        // The model is linked to this holder before the hidden check, so even a hidden cell is
        // registered with its item.
        item.setView(this);
        if (!isHidden()) {
            if (item.isFinished()) {
                setVisibility(View.VISIBLE);
                messageText.setTextColor(ContextHelper.getColor(item.isRedText() ? R.color.lrp_red2 : R.color.lrp_black1));

                // This uses the info panel's current width, which is 0 before its first layout, so
                // a fresh cell gets no extra minimum.
                textPanel.setMinimumWidth(infoPanel.getWidth());

                messageText.setText(item.getMessageColoredText(), TextView.BufferType.SPANNABLE);

                infoText.setText(item.getMessageInfo());
            }
            else {
                // Unfinished calls collapse the cell and blank both texts, so no text from an
                // earlier bound item stays behind.
                setVisibility(View.GONE);
                messageText.setText("");
                infoText.setText("");
            }
        }
    }

    @Override
    public ImageView getImageView() {
        return avatarView;
    }

    @Override
    public void onClick(View v) {
        ModelMessageCall message = (ModelMessageCall)getItem();
        if (message == null)
            return;

        // Taps with no bound item were already dropped above; an avatar tap is passed to the
        // presenter as onMessageLongClick.
        if (v.getId() == avatarView.getId())
            getPresenter().onMessageLongClick(message);
        else if (v.getId() == containerPanel.getId()
                || v.getId() == messageText.getId()) {
            handleNotSupported();
        }
    }

    @Override
    public boolean shouldUpdate(IChatItem oldItem,
            IChatItem updatedItem) {
        return compareCalls((ModelMessageCall)oldItem, (ModelMessageCall)updatedItem);
    }

    @Override
    protected void onItemUpdated(IChatItem item) {
        // onCallBound is an empty hook in this class; a subclass overrides it to react to updates.
        onCallBound((ModelMessageCall)item);
    }
}
