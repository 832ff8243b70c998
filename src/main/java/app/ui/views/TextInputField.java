/*
 * Builds a labelled input row: an EditText inflated from a given layout is placed in a value
 * panel, optionally capped in length, and keeps its last accepted value in its tag. When focus
 * leaves, the validator checks the text; rejected text is replaced by the tagged value, and
 * accepted text becomes the new tag. The value header and the summary are created on first use,
 * and the title, typeface and limit setters delegate to them.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public class TextInputField extends ItemViewHolder implements View.OnFocusChangeListener, TextView.OnEditorActionListener{
    private HeaderTextController valueEditor;
    private StubTextView summaryEditor;

    private LinearLayout valueLayout;
    private EditText editText;

    /**
     * Used to hide the soft keyboard when the editor action finishes input.
     */
    private InputMethodManager inputMethods;

    public interface InputValidator {
        boolean validate(String input);
    }

    /**
     * With no validator, any text stays and the tag is not updated on focus loss.
     */
    private InputValidator validator;

    public TextInputField(View parent, int layoutId) {
        this(parent, layoutId, null);
    }

    public TextInputField(View parent, int layoutId, Integer maxLength) {
        super(parent);

        setupEditText(layoutId, maxLength);
    }

    private void setupEditText(int layoutId, Integer maxLength) {
        valueLayout = (LinearLayout) itemView.findViewById(R.id.pnlValue);

        inputMethods = (InputMethodManager) getView().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        editText = (EditText) LayoutInflater.from(valueLayout.getContext()).inflate(layoutId, null);
        editText.setOnEditorActionListener(this);
        // The accepted value starts as an empty string, so a rejected first entry reverts to
        // blank.
        editText.setTag("");

        if(maxLength != null) {
            // A maxLength of 20 installs LengthFilter(20), which refuses characters past the
            // twentieth; setFilters replaces any filters set by the layout.
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(maxLength);
            editText.setFilters(filters);
        }

        editText.setOnFocusChangeListener(this);
        valueLayout.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public String getText() {
        return editText.getText().toString();
    }

    public HeaderTextController getValueEditor() {
        if(valueEditor == null) {
            valueEditor = new HeaderTextController(itemView);
        }

        return valueEditor;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Enter key events are consumed here and do nothing more.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            return true;
        }

        // After the check above, this branch runs only for IME_ACTION_DONE or for a null event.
        if (actionId == EditorInfo.IME_ACTION_DONE ||
                event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

            // Because hasFocus is passed as true, onFocusChange skips validation on this call.
            onFocusChange(v, true);

            inputMethods.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            return true;
        }

        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(!hasFocus) {
            if(validator != null) {
                if(!validator.validate(getText())) {
                    // For example, with "abc" accepted earlier, a rejected "ab!" is replaced by
                    // "abc".
                    setText((String) editText.getTag());
                } else {
                    editText.setTag(getText());
                }
            }
        }
    }

    public StubTextView getSummaryEditor() {
        if(summaryEditor == null) {
            summaryEditor = new StubTextView(itemView, R.id.viewStubSummary);
        }

        return summaryEditor;
    }

    public void setHint(String hint) {
        this.editText.setHint(hint);
    }

    public void setEditorValue(String value) {
        getValueEditor().setText(value);
    }

    public void setSummaryText(String value) {
        getSummaryEditor().setLabelText(value);
    }

    public void setValidator(InputValidator validator) {
        this.validator = validator;
    }

    public void setText(String text) {
        this.editText.setText(text);
        // Setting text in code also makes it the fallback that a later rejected edit reverts to.
        this.editText.setTag(text);
    }

    public void setTypeface(Typeface typeface) {
        getValueEditor().setTypeface(typeface);
    }

    public void setTitle(String title) {
        // The title goes to the header controller, not to the EditText.
        setEditorValue(title);
    }

    public void setTitleTypeface(Typeface typeface) {
        setTypeface(typeface);
    }

    /**
     * The length limit note is shown as the summary under the field.
     */
    public void setLimitText(String text) {
        setSummaryText(text);
    }
}
