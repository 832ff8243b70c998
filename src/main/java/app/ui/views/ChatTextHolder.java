/*
 * Renders a text chat message in a list cell and handles taps on the whole cell. The constructor
 * looks up the text view, then registers the holder as the root view's click listener.
 * onItemChanged redraws the text, while onItemUpdated only calls the onTextUpdated hook, which
 * does nothing here so subclasses can react. A tap passes a text message's deep link to the
 * presenter's copy action.
 */
package app.ui.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.models.ModelMessageText;

import app.content.ChatCellLayouts;
import app.feed.adapters.ChatCallbacks;

public class ChatTextHolder extends ChatItemHolder implements View.OnClickListener {
    private TextView messageText;

    public ChatTextHolder(ViewGroup parent, ChatCellLayouts.ChatCellLayout side, ChatCallbacks presenter) {
        super(parent, side, presenter);
        // findViews must run before any binding, because setMessage dereferences messageText,
        // which stays null until it does.
        findViews();
        setupClickListener();
    }

    private CharSequence extractText(ModelMessageBase model) {
        if (model instanceof ModelMessageText) {
            ModelMessageText message = (ModelMessageText) model;
            return message.getMessageText();
        }
        // Non-text messages show an empty string, so a mixed item type clears the cell instead of
        // keeping stale text.
        return "";
    }

    private void setupClickListener() {
        getView().setOnClickListener(this);
    }

    private void findViews() {
        this.messageText = getView().findViewById(R.id.txt);
    }

    @Override
    protected void onItemChanged(IChatItem model) {
        // The cast assumes every item bound to this holder is a ModelMessageBase.
        setMessage((ModelMessageBase) model);
    }

    protected void onTextUpdated(ModelMessageBase model) {
        // No-op by default
    }

    protected void setMessage(ModelMessageBase model) {
        // The SPANNABLE buffer type lets spans on the shown text be changed after it is set.
        messageText.setText(extractText(model), TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == getView().getId()) {
            // Only a bound ModelMessageText is handled; a tap copies only
            // when a deep link is present.
            if (!(getItem() instanceof ModelMessageText)) {
                return;
            }
            ModelMessageText message = (ModelMessageText) getItem();
            if (message.hasDeepLink()) {
                getPresenter().onCopyText(message.getDeepLink());
            }
        }
    }

    @Override
    protected void onItemUpdated(IChatItem model) {
        // Unlike onItemChanged, an update does not redraw the text here; only the overridable hook
        // runs.
        onTextUpdated((ModelMessageBase) model);
    }
}
