/*
 * Bottom-sheet dialog with a single text field whose title and length limit depend on an integer
 * type. The type and a starting text come from the arguments. On confirm, the current text goes to
 * InputCallback and the dialog closes.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class EditTextDialog extends BaseDialogFragment implements View.OnClickListener {
    private InputCallback callback;
    private EditText inputEdit;
    private int inputType;

    /**
     * Types 1 and 2 select the two configured modes; extra is the text preloaded into the field
     * and may be null.
     */
    public static EditTextDialog newInstance(int type, String extra) {
        Bundle bundle = new Bundle();
        EditTextDialog fragment = new EditTextDialog();
        bundle.putInt("Type", type);
        bundle.putString("Extra", extra);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_team_edit_text;
    }

    @Override
    protected void initData() {
    }

    public void setCallback(InputCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void initControls(View view) {
        // Starts empty so that, with no arguments or a null "Extra", TextUtils.isEmpty skips the
        // prefill.
        String extra = "";
        if (getArguments() != null) {
            inputType = getArguments().getInt("Type", 0);
            extra = getArguments().getString("Extra");
        }
        inputEdit = view.findViewById(R.id.edInput);
        if (!TextUtils.isEmpty(extra)) {
            inputEdit.setText(extra);
            // Moves the cursor past the prefilled text, e.g. to offset 5 for a five-character
            // name.
            inputEdit.setSelection(inputEdit.getText().toString().length());
        }
        TextView titleText = view.findViewById(R.id.tvTitle);
        // Type 1 caps input at 21 characters and type 2 at 120; any other type keeps the layout's
        // title and adds no length filter.
        if (inputType == 1) {
            titleText.setText(ContextHelper.getString(R.string.group_chat_name));
            inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(21)});
        } else if (inputType == 2) {
            titleText.setText(ContextHelper.getString(R.string.group_announcement));
            inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(120)});
        }
        view.findViewById(R.id.viewCancel).setOnClickListener(this);
        view.findViewById(R.id.viewAction).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancel closes without a callback; the action view first hands over the text, which may
        // be empty, and then dismisses.
        if (v.getId() == R.id.viewCancel) {
            dismiss();
        } else if (v.getId() == R.id.viewAction) {
            if (callback != null) {
                callback.onInputConfirmed(inputEdit.getText().toString());
            }
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pins the window to the bottom with the sheet animation style, a transparent background,
        // full width and content height.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface InputCallback {
        void onInputConfirmed(String text);
    }
}
