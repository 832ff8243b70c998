/*
 * Shows one text field for editing a profile value and reads its text back. Type 1 uses the
 * multi-line field, limited to 120 characters for roles above 1 and to 60 otherwise. Every other
 * type uses the single-line field limited to 18 characters, with the hint moved below it.
 * getInputText returns the trimmed text of the field that matches the type read from the
 * arguments.
 */
package com.daltador.alive.ui.personal_center.ui.fragments;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityEditModify;

public class NicknameFragment extends ViewFragmentBase {

    private EditText multiLineInput;
    private EditText nickNameInput;
    private ControlTextView hintText;
    private int inputType;
    /**
     * Defaults to 0, which gives the 60-character limit when no Role argument is present.
     */
    private int role = 0;

    /**
     * inputUserType selects the field, userText pre-fills it, and role affects only the multi-line
     * limit.
     */
    public static NicknameFragment newInstance(String userText, int inputUserType, int role) {
        Bundle bundle = new Bundle();
        bundle.putInt("Type", inputUserType);
        bundle.putString("PersonalUserText", userText);
        bundle.putInt("Role", role);
        NicknameFragment nicknameFragment = new NicknameFragment();
        nicknameFragment.setArguments(bundle);
        return nicknameFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_personal_profile_nickname;
    }

    @Override
    protected void onViewReady() {
        ActivityEditModify activityEditModify = (ActivityEditModify) getHostActivity();
        // If the host is not available nothing is set up, and inputType stays 0.
        if (activityEditModify == null) return;
        if (getArguments() != null) {
            inputType = getArguments().getInt("Type", 0);
            role = getArguments().getInt("Role", 0);
            String userText = getArguments().getString("PersonalUserText");
            if (inputType == 0) {
                multiLineInput.setVisibility(View.GONE);
                nickNameInput.setVisibility(View.VISIBLE);
                nickNameInput.setSelection(nickNameInput.getText().length());
                // The filter is installed before setText, so the pre-filled text is cut to 18
                // characters too; a 25-character name shows only its first 18.
                nickNameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                nickNameInput.setText(userText);
                hintText.setText(String.format(ContextHelper.getString(R.string.personal_edit_profile_nickname_hint), 18));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) hintText.getLayoutParams();
                // Places the hint directly below the single-line field that is now visible.
                layoutParams.addRule(RelativeLayout.BELOW, nickNameInput.getId());
                hintText.setLayoutParams(layoutParams);
            } else if (inputType == 1) {
                multiLineInput.setSelection(multiLineInput.getText().length());
                // Here the text is set before the filters below, so existing text longer than the
                // limit is kept in full and the filter limits only later typing.
                multiLineInput.setText(userText);

                // Roles 2 and up get 120 characters, and roles 0 and 1 get 60.
                if (role > 1) {
                    multiLineInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(120)});
                    hintText.setText(String.format(ContextHelper.getString(R.string.personal_edit_profile_nickname_hint), 120));
                } else {
                    multiLineInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
                    hintText.setText(String.format(ContextHelper.getString(R.string.personal_edit_profile_nickname_hint), 60));
                }

            } else {
                // Any other type, such as 2, gets the same single-line setup as type 0.
                multiLineInput.setVisibility(View.GONE);
                nickNameInput.setVisibility(View.VISIBLE);
                nickNameInput.setSelection(nickNameInput.getText().length());
                nickNameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                hintText.setText(String.format(ContextHelper.getString(R.string.personal_edit_profile_nickname_hint), 18));
                nickNameInput.setText(userText);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) hintText.getLayoutParams();
                layoutParams.addRule(RelativeLayout.BELOW, nickNameInput.getId());
                hintText.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Types 0 and 2 read the single-line field and type 1 reads the multi-line field. Any other
     * type returns null.
     */
    public String getInputText() {
        String inputText;

        if (inputType != 0) {
            if (inputType != 1) {
                if (inputType != 2) {
                    inputText = null;
                } else {
                    inputText = nickNameInput.getText().toString().trim();
                }
            } else {
                inputText = multiLineInput.getText().toString().trim();
            }
        } else {
            inputText = nickNameInput.getText().toString().trim();
        }
        return inputText;
    }

    @Override
    protected void initControls(View view) {
        multiLineInput = view.findViewById(R.id.etInput);
        nickNameInput = view.findViewById(R.id.etInputNickName);
        hintText = view.findViewById(R.id.tvInputHint);
    }
}
