/*
 * Manages a settings row for entering a nickname. The row has a disabled text field with an edit
 * button, an error line, and caption, hint and summary views that are built on first use. The edit
 * button toggles edit mode through setEditing, which enables the field and switches the button
 * label between edit and ok; leaving edit mode reports the text to the NicknameListener. Losing
 * focus runs the NicknameValidator, and on an error the texts turn white and the message shows;
 * regaining focus hides it again.
 */
package app.ui.views;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;

public class NicknameInputControl extends ItemViewHolder {

    public interface NicknameValidator {
        String validate(String input);

        void onFocusChanged(boolean hasFocus);
    }

    public interface NicknameListener {
        void onSubmit(String nickName);
    }

    private LinearLayout appBar;
    private LinearLayout inputLayout;
    private EditText input;
    private TextView editButton;
    private ImageHeaderController hintView;
    private StubTextView summaryView;
    private TextView errorText;
    private HeaderTextController captionView;

    /**
     * Starts false, matching the disabled field set at the end of initViews.
     */
    private boolean editing;
    private NicknameValidator validator;
    private NicknameListener listener;

    public NicknameInputControl(View view) {
        this(view, null);
    }

    /**
     * A null maxLength leaves the input without a length filter.
     */
    public NicknameInputControl(View view, Integer maxLength) {
        super(view);
        initViews(maxLength);
    }

    /**
     * Only changes the field and the button; the editing flag is kept by setEditing. With
     * showKeyboard true, enabling focuses the field, puts the cursor after the last character and
     * asks for the soft keyboard, while disabling hides the keyboard.
     */
    private void setEditMode(boolean enabled, boolean showKeyboard) {
        input.setEnabled(enabled);
        editButton.setText(ContextHelper.getString(enabled ? R.string.ok : R.string.edit));

        if (showKeyboard) {
            InputMethodManager imm = (InputMethodManager) ProgramControllerHelper.getController().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            if (enabled) {
                input.requestFocus();
                input.setSelection(input.getText().toString().length());
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            } else {
                imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
            }
        }
    }

    private void initViews(Integer maxLength) {
        LinearLayout inputPanel = (LinearLayout) itemView.findViewById(R.id.pnlValue);
        // The input panel is inflated on its own and added into pnlValue further down, with full
        // width and wrapped height.
        View allowInputPanel = LayoutInflater.from(inputPanel.getContext()).inflate(R.layout.control_settings_inputnickname, null);
        editButton = (TextView) allowInputPanel.findViewById(R.id.btnEdit);
        input = (EditText) allowInputPanel.findViewById(R.id.editText);
        input.setHint("set nickname");
        input.setHintTextColor(ContextHelper.getColor(R.color.lrp_gray2));
        errorText = (TextView) allowInputPanel.findViewById(R.id.txtError);
        inputLayout = (LinearLayout) itemView.findViewById(R.id.pnlValueRoot);
        appBar = (LinearLayout) itemView.findViewById(R.id.viewAppBar);

        // Tapping the error text or the caption moves focus to the field, which clears the error
        // through the focus listener.
        errorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input.requestFocus();
            }
        });

        getCaptionViewHelper().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input.requestFocus();
            }
        });

        if (maxLength != null) {
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        inputPanel.addView(allowInputPanel, lp);

        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On gaining focus the validator is told false, the hint is cleared, the error
                // line is hidden, and the texts go back to gray and black.
                if (hasFocus) {
                    if (validator != null) {
                        validator.onFocusChanged(false);
                    }
                    input.setHint("");
                    input.setTextColor(ContextHelper.getColor(R.color.lrp_gray2));
                    getCaptionViewHelper().setTextColor(ContextHelper.getColor(R.color.lrp_black1));
                    errorText.setVisibility(View.GONE);
                } else {
                    if (validator != null) {
                        // A null or empty result counts as valid and changes nothing, so the
                        // colours set when focus was gained stay.
                        String error = validator.validate(input.getText().toString());
                        if (!TextUtils.isEmpty(error)) {
                            validator.onFocusChanged(true);
                            input.setHintTextColor(ContextHelper.getColor(R.color.lrp_white));
                            input.setTextColor(ContextHelper.getColor(R.color.lrp_white));
                            getCaptionViewHelper().setTextColor(ContextHelper.getColor(R.color.lrp_white));
                            errorText.setText(error);
                            errorText.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setEditing flips the state first, so the check below sees the new value: the
                // text is submitted only when the tap ends edit mode, which is the tap on the
                // button labelled ok.
                setEditing(!editing, true);
                if (listener != null && !editing) {
                    listener.onSubmit(input.getText().toString());
                }
            }
        });
        // Called directly because setEditing would skip it while editing is still false; it
        // disables the field and labels the button edit without touching the keyboard.
        setEditMode(false, false);
    }

    public void setSummary(String summary) {
        getSummaryView().setLabelText(summary);
    }

    public void setInputText(String text) {
        input.setText(text);
    }

    public void setValidator(NicknameValidator validator) {
        this.validator = validator;
    }

    public void setWeights(float weight) {
        // Only values above 1 are rejected. The app bar gets the weight and the input area gets 1
        // minus the weight, and each keeps its old gravity and margins; for example, 0.3 gives the
        // bar 0.3 and the input 0.7.
        if (weight > 1) {
            throw new IllegalArgumentException("Min value = 0 Max value = 1");
        }
        LinearLayout.LayoutParams appBarLp = (LinearLayout.LayoutParams) appBar.getLayoutParams();
        LinearLayout.LayoutParams inputLp = (LinearLayout.LayoutParams) inputLayout.getLayoutParams();

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                weight);
        lp.gravity = appBarLp.gravity;
        lp.setMargins(appBarLp.leftMargin,
                appBarLp.topMargin,
                appBarLp.rightMargin,
                appBarLp.bottomMargin);
        appBar.setLayoutParams(lp);

        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0f - weight);
        lp1.gravity = inputLp.gravity;
        lp1.setMargins(inputLp.leftMargin,
                inputLp.topMargin,
                inputLp.rightMargin,
                inputLp.bottomMargin);
        inputLayout.setLayoutParams(lp1);
    }

    /**
     * hintView, captionView and summaryView are each created from itemView on first use and reused
     * afterwards.
     */
    public ImageHeaderController getHintView() {
        if (hintView == null) {
            hintView = new ImageHeaderController(itemView);
        }
        return hintView;
    }

    public HeaderTextController getCaptionViewHelper() {
        if (captionView == null) {
            captionView = new HeaderTextController(itemView);
        }
        return captionView;
    }

    public StubTextView getSummaryView() {
        if (summaryView == null) {
            summaryView = new StubTextView(itemView, R.id.viewStubSummary);
        }
        return summaryView;
    }

    public void setListener(NicknameListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when the state is unchanged, so repeated calls do not repeat the focus or
     * keyboard changes.
     */
    public void setEditing(boolean editing, boolean showKeyboard) {
        if (this.editing != editing) {
            this.editing = editing;
            setEditMode(editing, showKeyboard);
        }
    }

    public void setHintResource(int resId) {
        getHintView().setImageResource(resId);
    }

    public void setCaption(String caption) {
        getCaptionViewHelper().setText(caption);
    }

    /**
     * Colours the caption with a colour resource.
     */
    public void setCaptionColor(int colorRes) {
        // colorRes is a resource id resolved through ContextHelper, not a colour value.
        getCaptionViewHelper().setTextColor(ContextHelper.getColor(colorRes));
    }
}
