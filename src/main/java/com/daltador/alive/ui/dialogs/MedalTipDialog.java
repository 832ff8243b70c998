/*
 * Static tip dialog with a single close area; it takes no arguments and loads no data. onStart
 * centers it on a transparent background, sets its width to 0.75 times the value from
 * My.Device.getScreenWidth(), and lets its height wrap the content.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;

public class MedalTipDialog extends BaseDialogFragment implements View.OnClickListener {
    private FrameLayout closeLayout;

    public static MedalTipDialog newInstance() {

        Bundle args = new Bundle();

        MedalTipDialog dialog = new MedalTipDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_medal_tip;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initControls(View view) {
        closeLayout = view.findViewById(R.id.flClose);
        // flClose is the only control wired in this dialog; tapping it dismisses the dialog.
        closeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.flClose) {
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            window.setAttributes(params);
            // The width is truncated to an int, so a value of 1080 gives 810.
            window.setLayout((int) (My.Device.getScreenWidth() * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
