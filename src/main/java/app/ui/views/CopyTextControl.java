/*
 * Shows a panel with an editable text field, copy and insert buttons and a close button. getView
 * inflates the layout once, finds the views and attaches the click handlers, so setText and
 * focusInput need it to have been called first. Copy and insert both take the current selection,
 * or the whole text when nothing is selected, and hand it to the CopyTextListener; empty text
 * shows a toast instead.
 */
package app.ui.views;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;

import app.chat.smiles.SmileSpanCreator;

public class CopyTextControl implements View.OnClickListener {
    private CopyTextListener listener;
    private View rootView;
    private Context context;

    private View closeButton;
    private EditText inputText;
    private View insertButton;
    private View copyButton;

    public CopyTextControl(Context context) {
        this.context = context;
    }

    /**
     * A collapsed selection returns the whole text. Otherwise min and max order the bounds,
     * because a backward selection has its start after its end; for example, in 'hello world' a
     * selection from 11 back to 6 gives 'world'.
     */
    private String getSelectedText() {
        String text = inputText.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            if (inputText.getSelectionStart() != inputText.getSelectionEnd()) {
                int start = Math.min(inputText.getSelectionStart(), inputText.getSelectionEnd());
                int end = Math.max(inputText.getSelectionStart(), inputText.getSelectionEnd());
                text = text.substring(start, end);
            }
        }
        return text;
    }

    private void bindListeners() {
        closeButton.setOnClickListener(this);
        insertButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);

    }

    private void initViews() {
        closeButton = getView().findViewById(R.id.btnClose);
        inputText = (EditText) getView().findViewById(R.id.txtInText);
        insertButton = getView().findViewById(R.id.btnInsert);
        copyButton = getView().findViewById(R.id.btnCopy);

    }

    /**
     * Inflates only on the first call; initViews runs before bindListeners because the handlers
     * attach to the views it finds.
     */
    public View getView() {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_copy_text, null);
            initViews();
            bindListeners();
        }
        return rootView;
    }

    
    public void onHidden() {
    }

    /**
     * Selecting all makes a following copy or insert take the whole text.
     */
    public void focusInput() {
        inputText.requestFocus();
        inputText.selectAll();
        inputText.setSelected(true);
    }

    /**
     * Wraps every match of the smiley tag pattern in a span from SmileSpanCreator, and keeps the
     * buffer spannable so those spans stay in the field.
     */
    public void setText(String text) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        TextFormatter.applySpans(spannable, SmileSpanCreator.tagPattern, new SmileSpanCreator());
        inputText.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    public void setListener(CopyTextListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        String text;
        if (insertButton.getId() == v.getId()) {
            text = getSelectedText();
            // Empty text never reaches the listener, and the toast appears even when no listener
            // is set.
            if (TextUtils.isEmpty(text)) {
                ContextHelper.makeToast(ContextHelper.getContext(), ContextHelper.getString(R.string.cant_copy_or_insert_empty_text), Toast.LENGTH_SHORT).show();
            } else if (listener != null) {
                listener.onInsertClicked(text);
            }
        } else if (copyButton.getId() == v.getId()) {
            text = getSelectedText();
            if (TextUtils.isEmpty(text)) {
                ContextHelper.makeToast(ContextHelper.getContext(), ContextHelper.getString(R.string.cant_copy_or_insert_empty_text), Toast.LENGTH_SHORT).show();
            } else if (listener != null) {
                listener.onCopyClicked(text);
            }
        } else if (closeButton.getId() == v.getId() && listener != null) {
            listener.onCloseClicked();
        }
    }

    public interface CopyTextListener {
        void onInsertClicked(String text);

        void onCloseClicked();
        
        void onCopyClicked(String text);
    }
}
