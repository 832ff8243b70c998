/*
 * Centered confirmation dialog with a message and Sure/Cancel buttons. The three factories differ
 * only in their arguments: a plain message, a message with a custom Sure label, or an "Extra"
 * variant that hides Cancel and uses smaller text. initData applies those arguments to views
 * assigned in initControls. Sure calls the optional SureListener and then dismisses, while Cancel
 * only dismisses.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltador.alive.R;

/**
 * 带确定/取消按钮的提示对话框
 */

public class TipSureCancelDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView sureView;
    private TextView cancelView;
    private TextView tipInfoView;

    public static TipSureCancelDialog newInstance(String msg) {
        TipSureCancelDialog dialog = new TipSureCancelDialog();
        Bundle arguments = new Bundle();
        arguments.putString("Description", msg);
        dialog.setArguments(arguments);
        return dialog;
    }

    /**
     * An empty or null sure label keeps the layout's default Sure text.
     */
    public static TipSureCancelDialog newInstanceWithSure(String msg, String sure) {
        TipSureCancelDialog dialog = new TipSureCancelDialog();
        Bundle arguments = new Bundle();
        arguments.putString("Description", msg);
        arguments.putString("Sure", sure);
        dialog.setArguments(arguments);
        return dialog;
    }

    /**
     * The "Extra" flag leaves Sure as the only button.
     */
    public static TipSureCancelDialog newInstanceExtra(String msg) {
        TipSureCancelDialog dialog = new TipSureCancelDialog();
        Bundle arguments = new Bundle();
        arguments.putString("Description", msg);
        arguments.putBoolean("Extra", true);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tip_sure_cancel;
    }

    @Override
    protected void initData() {
        // Click listeners are attached here rather than in initControls. Both depend on the views
        // that initControls found.
        sureView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        if (getArguments() != null) {
            // With the flag set, Cancel is removed from the layout and the message is set to 14
            // sp, since setTextSize(float) takes sp.
            if (getArguments().getBoolean("Extra", false)) {
                cancelView.setVisibility(View.GONE);
                tipInfoView.setTextSize(14f);
            }
            String msg = getArguments().getString("Description");
            // A null message leaves the layout's own text in place.
            if (msg != null) {
                tipInfoView.setText(msg);
            }
            // A missing key reads as "", so both a missing and an empty label keep the default.
            String sure = getArguments().getString("Sure", "");
            if (!TextUtils.isEmpty(sure)) {
                sureView.setText(sure);
            }
        }
    }

    /**
     * The listener may be set at any time before the tap. If it is never set, Sure only dismisses.
     */
    public void setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
    }

    @Override
    protected void initControls(View v) {
        sureView = v.findViewById(R.id.viewSure);
        cancelView = v.findViewById(R.id.viewCancel);
        tipInfoView = v.findViewById(R.id.tvTipInfo);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewSure) {
            if (sureListener != null) {
                sureListener.onSure();
            }
            // Dismissal happens whether or not a listener is set, and always after onSure returns.
            dismiss();
        } else if (id == R.id.viewCancel) {
            dismiss();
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
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
                // Full width with wrap-content height, centered over a transparent window
                // background.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Held only in this instance and not in the arguments. onClick checks it for null before
     * calling it.
     */
    private SureListener sureListener;

    public interface SureListener {
        void onSure();
    }
}
