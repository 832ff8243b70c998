/*
 * Hosts a value editor, inflated from a layout the caller passes in, inside a row view. The row
 * also has an optional slot before the value and a header helper that is created lazily. Setup
 * inflates the editor, can cap its length, hooks the editor-action and focus listeners, and
 * appends the editor to the pnlValue container. setText writes both the text and the view tag, so
 * the tag holds the last value set from code. An editor action passes focus through onFocusChange
 * and hides the soft keyboard.
 */
package app.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public class EditableValueField extends ItemViewHolder implements View.OnFocusChangeListener, TextView.OnEditorActionListener {
    private LinearLayout valueContainer;
    private FrameLayout preValueContainer;

    private EditText editText;
    private HeaderTextController helper;
    private InputMethodManager inputMethodManager;

    public EditableValueField(View view, int editorResId) {
        this(view, editorResId, null);
    }
    public EditableValueField(View view, int editorResId, Integer maxLength) {
        super(view);

        setupEditor(editorResId, maxLength);
    }

    private void setupEditor(int editorResId, Integer maxLength) {
        preValueContainer = itemView.findViewById(R.id.pnlPreValue);
        valueContainer = itemView.findViewById(R.id.pnlValue);

        // The keyboard service is fetched once here; onEditorAction uses it later to hide the soft
        // input.
        inputMethodManager = (InputMethodManager)getView().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Inflating with no parent drops the layout root's params; the MATCH_PARENT by
        // WRAP_CONTENT params below replace them when the editor is added.
        editText = (EditText)LayoutInflater.from(valueContainer.getContext()).inflate(editorResId, null);
        editText.setOnEditorActionListener(this);
        // The tag starts as an empty string, and each setText call overwrites it.
        editText.setTag("");
        if (maxLength != null)
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.setOnFocusChangeListener(this);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        valueContainer.addView(editText, layoutParams);
    }

    public HeaderTextController getHelper() {
        // The helper is built on first use and reused after that.
        if (helper == null)
            helper = new HeaderTextController(itemView);
        return helper;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A key event for Enter is consumed here with no further handling.
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
            return true;

        // Enter events have already returned, so this rejects only a non-Done action that carries
        // a key event; an action with no key event passes whatever its id.
        if (actionId != EditorInfo.IME_ACTION_DONE && event != null && event.getKeyCode() != KeyEvent.KEYCODE_ENTER)
            return false;

        // onFocusChange is empty in this class, so this call has an effect only in a subclass that
        // overrides it.
        onFocusChange(v, true);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        return true;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    public void setPreValueView(View view) {
        // Any earlier view is removed first, so the slot holds at most one view.
        preValueContainer.removeAllViews();
        if (view != null) {
            FrameLayout.LayoutParams lparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            preValueContainer.addView(view, lparams);
            preValueContainer.setVisibility(View.VISIBLE);
        }
        else
            preValueContainer.setVisibility(View.GONE);
    }

    public void setEditable(boolean flag) {
        editText.setEnabled(!flag);
        editText.setClickable(!flag);
        editText.setFocusable(!flag);
    }

    public void setHelperText(String name) {
        getHelper().setText(name);
    }

    public void setText(String value) {
        editText.setText(value);
        editText.setTag(value);
    }

    public void setTypeface(Typeface tf) {
        getHelper().setTypeface(tf);
    }

    /**
     * A read-only field cannot be focused or edited; see setEditable, which takes the same flag.
     */
    public void setReadOnly(boolean readOnly) {
        setEditable(readOnly);
    }

    /**
     * Shows the view next to the editor, in the pre-value slot. A null view hides the slot.
     */
    public void setTrailingView(View view) {
        setPreValueView(view);
    }
}
