/*
 * A success dialog with no arguments, data or wired controls. Its only behaviour is the window
 * styling in onStart.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;

public class VipSuccessDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * The bundle is empty; nothing here reads arguments.
     */
    public static VipSuccessDialog newInstance() {
        VipSuccessDialog vipSuccessDialog = new VipSuccessDialog();
        Bundle bundle = new Bundle();
        vipSuccessDialog.setArguments(bundle);
        return vipSuccessDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip_success;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        // Uses the same animation style as the bottom sheets, although this window is centred.
        window.setWindowAnimations(R.style.MaterialDialogSheetAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(window.getAttributes());
        // The width is 0.85 times My.Device.getScreenWidth(), cut to an int: 1080 gives 918, and
        // 1081 also gives 918.
        window.setLayout((int) (My.Device.getScreenWidth() * 0.85f), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initControls(View view) {
    }
}
