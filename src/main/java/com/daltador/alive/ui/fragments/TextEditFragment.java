/*
 * Text editor with a length cap and a live "typed/max" counter. newInstance stores the starting
 * text and the maximum length. initControls prefills the field, installs a LengthFilter, and adds
 * a watcher that rewrites the counter after every change. The host reads the result through
 * getInputText.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.ui.activities.ViewFragmentBase;

public class TextEditFragment extends ViewFragmentBase {
    private EditText inputView;
    private TextView limitView;
    private int maxLength;

    public static TextEditFragment newInstance(String text, int maxLength) {

        Bundle args = new Bundle();
        TextEditFragment fragment = new TextEditFragment();
        args.putInt("Max", maxLength);
        args.putString("Extra", text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_text_edit;
    }

    @Override
    protected void onViewReady() {

    }

    /**
     * Returns an empty string until initControls has found the field.
     */
    public String getInputText() {
        if (inputView != null) {
            return inputView.getText().toString();
        } else {
            return "";
        }
    }

    @Override
    protected void initControls(View view) {
        inputView = view.findViewById(R.id.edInput);
        limitView = view.findViewById(R.id.tvLimit);
        if (getArguments() != null) {
            // Defaults to 0 when the key is missing, and maxLength also stays 0 with no arguments
            // at all. With a limit of 0 the filter rejects every typed character.
            maxLength = getArguments().getInt("Max", 0);
            String extra = getArguments().getString("Extra");
            if (!TextUtils.isEmpty(extra)) {
                inputView.setText(extra);
                // Moves the cursor to the end of the prefilled text.
                inputView.setSelection(inputView.length());
            }
        }
        // The filter is set after the prefill, so starting text longer than maxLength is kept
        // whole and only later edits are capped.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With 12 characters and a maximum of 30, the counter reads "12/30".
                limitView.setText(editable.length() + "/" + maxLength);
            }
        });
        // Sets the first counter value, since the watcher only fires on later changes.
        limitView.setText(inputView.getText().length() + "/" + maxLength);
    }
}
