/*
 * Lets the user pick one of three gender options, each a row with a checkbox and a label.
 * updateSelection keeps one box ticked with its label purple and records the choice in
 * selectedGender. OK passes that value to the listener given to setSelection and dismisses, while
 * Cancel only dismisses. A type 1 argument replaces the preset with the Gender argument and hides
 * the any row. The boxes are filled from selectedGender by a runnable posted in initData.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import app.content.ChatCellLayouts;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class GenderSelectDialog extends BaseDialogFragment implements View.OnClickListener {

    private View anyView;
    private TextView anyText;
    private TextView maleText;
    private TextView femaleText;
    private CheckBox anyCheckBox;
    private CheckBox maleCheckBox;
    private CheckBox femaleCheckBox;
    private View rootLayout;
    /**
     * Set by setSelection, by initData when the type is 1, and by each row click. OK hands out
     * whatever it holds at that moment.
     */
    private ChatCellLayouts.Gender selectedGender;
    /**
     * Optional; without it, OK just dismisses.
     */
    private GenderSelectListener listener;

    private void reapplySelection() {
        updateSelection(this.selectedGender);
    }

    public static GenderSelectDialog newInstance() {
        GenderSelectDialog dialog = new GenderSelectDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * With type 1 but no Gender key, initData falls back to gender value 2.
     */
    public static GenderSelectDialog newInstanceWithType(int type) {
        GenderSelectDialog dialog = new GenderSelectDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("Type", type);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static GenderSelectDialog newInstanceWithTypeAndGender(int type, int gender) {
        GenderSelectDialog dialog = new GenderSelectDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("Type", type);
        bundle.putInt("Gender", gender);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Rewrites all three boxes and all three label colours on every call. A value outside the
     * three cases still updates selectedGender but leaves the views unchanged.
     */
    private void updateSelection(ChatCellLayouts.Gender gender) {
        this.selectedGender = gender;
        switch (gender) {
            case NONE:
                this.anyCheckBox.setChecked(true);
                this.femaleCheckBox.setChecked(false);
                this.maleCheckBox.setChecked(false);
                this.anyText.setTextColor(ContextHelper.getColor(R.color.lrp_purple13));
                this.femaleText.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
                this.maleText.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
                return;
            case MALE:
                this.anyCheckBox.setChecked(false);
                this.femaleCheckBox.setChecked(false);
                this.maleCheckBox.setChecked(true);
                this.anyText.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
                this.femaleText.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
                this.maleText.setTextColor(ContextHelper.getColor(R.color.lrp_purple13));
                return;
            case FEMALE:
                this.anyCheckBox.setChecked(false);
                this.femaleCheckBox.setChecked(true);
                this.maleCheckBox.setChecked(false);
                this.anyText.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
                this.femaleText.setTextColor(ContextHelper.getColor(R.color.lrp_purple13));
                this.maleText.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
                return;
            default:
                return;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gender_select;
    }

    @Override
    protected void initData() {
        // These are the defaults used without arguments: gender value 2 and type 0. For example,
        // newInstanceWithTypeAndGender(1, g) hides the any row and sets Gender.fromValue(g).
        // newInstance() keeps the value from setSelection and leaves the row visible.
        int genderValue = 2;
        int type = 0;
        int typeArgument = 0;
        if (getArguments() != null) {
            genderValue = getArguments().getInt("Gender", 2);
            typeArgument = getArguments().getInt("Type", 0);
            this.anyView.setVisibility(typeArgument == 1 ? View.GONE : View.VISIBLE);
            type = typeArgument;
        }
        if (type == 1) {
            this.selectedGender = ChatCellLayouts.Gender.fromValue(genderValue);
        }
        // Posted to the root view, so the boxes are set after initData returns, from whatever
        // selectedGender holds when the runnable runs.
        this.rootLayout.post(() -> reapplySelection());
    }

    /**
     * Only stores the values. A type 1 argument overwrites a gender stored before initData, and
     * the views change only when the posted reapply runs or a row is clicked.
     */
    public void setSelection(ChatCellLayouts.Gender gender, GenderSelectListener listener) {
        this.selectedGender = gender;
        this.listener = listener;
    }

    @Override
    protected void initControls(View view) {
        this.anyCheckBox = view.findViewById(R.id.cbAny);
        this.maleCheckBox = view.findViewById(R.id.cbMale);
        this.femaleCheckBox = view.findViewById(R.id.cbFemale);
        this.anyText = view.findViewById(R.id.tvAny);
        this.maleText = view.findViewById(R.id.tvMale);
        this.femaleText = view.findViewById(R.id.tvFemale);
        this.rootLayout = view.findViewById(R.id.viewRoot);
        this.anyView = view.findViewById(R.id.viewAny);
        this.anyView.setOnClickListener(this);
        view.findViewById(R.id.viewMale).setOnClickListener(this);
        view.findViewById(R.id.viewFemale).setOnClickListener(this);
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
        view.findViewById(R.id.btnOk).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.viewAny) {
            updateSelection(ChatCellLayouts.Gender.NONE);
        } else if (id == R.id.viewFemale) {
            updateSelection(ChatCellLayouts.Gender.FEMALE);
        } else if (id == R.id.viewMale) {
            updateSelection(ChatCellLayouts.Gender.MALE);
        } else if (id == R.id.btnCancel) {
            dismiss();
        } else if (id == R.id.btnOk) {
            if (this.listener != null) {
                this.listener.onGenderSelected(this.selectedGender);
            }
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // The dialog is centred, full width and content height, with a transparent window
        // background.
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public interface GenderSelectListener {
        void onGenderSelected(ChatCellLayouts.Gender gender);
    }
}
