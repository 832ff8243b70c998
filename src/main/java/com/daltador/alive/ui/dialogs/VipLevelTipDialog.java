/*
 * Shows a centered tip that states a VIP level, with one button that only closes it and one that
 * closes it and opens the VIP center. newInstance stores the level both in a field and in the
 * arguments. initData reads it back from the arguments, so the message is built from the
 * arguments' value.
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
import com.daltador.alive.ui.activities.ActivityVipCenter;

/**
 * VIP等级提示弹窗
 */
public class VipLevelTipDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView sureButton;
    private TextView checkVipButton;
    private TextView messageView;
    /**
     * Overwritten in initData from the arguments, which, unlike this field, are kept when the
     * fragment is recreated.
     */
    private int vipLevel;
    private static final String ARG_VIP_LEVEL = "vip_level";

    public static VipLevelTipDialog newInstance(int vipLevel) {
        VipLevelTipDialog dialog = new VipLevelTipDialog();
        dialog.vipLevel = vipLevel;
        Bundle args = new Bundle();
        args.putInt(ARG_VIP_LEVEL, vipLevel);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip_level_tip;
    }

    @Override
    protected void initData() {
        sureButton.setOnClickListener(this);
        checkVipButton.setOnClickListener(this);
        // Arguments are read without a null check, so the dialog must be created through
        // newInstance.
        vipLevel = getArguments().getInt(ARG_VIP_LEVEL);
        // The level fills the format placeholder of the string resource; String.format uses the
        // default locale.
        messageView.setText(String.format(ContextHelper.getString(R.string.vip_vip_level_tip), vipLevel));
    }

    @Override
    protected void initControls(View view) {
        sureButton = view.findViewById(R.id.viewSure);
        checkVipButton = view.findViewById(R.id.tvCheckVip);
        messageView = view.findViewById(R.id.tvMsg);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.viewSure) {
            dismiss();
        } else if (viewId == R.id.tvCheckVip) {
            dismiss();
            startSharedElementActivity(ActivityVipCenter::createVipIntent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
                // Full width, content height, centered, on a transparent background.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
