/*
 * Shows a centered notice built from a kick count and dismissed by its confirm view. The count is
 * stored in the arguments Bundle so it is restored when the fragment is recreated. The field copy
 * set by newInstance is the fallback when no arguments or key are present.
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
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class KickTipDialog extends BaseDialogFragment implements View.OnClickListener {
    private int kickCount;
    private TextView tvMsg;
    private TextView viewSure;

    /**
     * kickCount is kept in a field and in the arguments Bundle.
     */
    public static KickTipDialog newInstance(int kickCount) {
        KickTipDialog kickTipDialog = new KickTipDialog();
        kickTipDialog.kickCount = kickCount;
        Bundle args = new Bundle();
        args.putInt("kickCount", kickCount);
        kickTipDialog.setArguments(args);
        return kickTipDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_kick_tip;
    }

    @Override
    protected void initData() {
        // The listener is registered first, and onClick dismisses only for the viewSure id.
        viewSure.setOnClickListener(this);
        if (getArguments() != null) {
            // The field value is passed as the default, so a Bundle without "kickCount" leaves the
            // count from newInstance unchanged.
            kickCount = getArguments().getInt("kickCount", kickCount);
        }
        // The count fills the vip_kick_tip string's placeholder; for example, a count of 3 is
        // written into it as 3.
        tvMsg.setText(String.format(ContextHelper.getString(R.string.vip_kick_tip),kickCount));

    }

    @Override
    protected void initControls(View v) {
        viewSure = v.findViewById(R.id.viewSure);
        tvMsg = v.findViewById(R.id.tvMsg);

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewSure) {
            this.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(params);
        // Full width and content height, centered by the gravity set above.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

    }
}
