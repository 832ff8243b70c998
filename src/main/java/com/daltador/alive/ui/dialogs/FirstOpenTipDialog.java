/*
 * A centred confirm/cancel tip dialog: confirming calls an optional OnSureListener and then
 * closes, while cancelling only closes.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltador.alive.R;

public class FirstOpenTipDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView sureText;
    private TextView cancelText;
    private FirstOpenTipDialog.OnSureListener sureListener;

    public static FirstOpenTipDialog newInstance() {
        return new FirstOpenTipDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_chat_first_open_tip;
    }

    @Override
    protected void initData() {
        // The click listeners go on views found in initControls, so this step expects initControls
        // to have run first.
        sureText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
    }

    /**
     * Optional; if it is never set, confirming still dismisses the dialog.
     */
    public void setOnSureListener(FirstOpenTipDialog.OnSureListener onSureListener) {
        this.sureListener = onSureListener;
    }

    @Override
    protected void initControls(View view) {
        sureText = view.findViewById(R.id.viewSure);
        cancelText = view.findViewById(R.id.viewCancel);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewSure) {
            // The listener runs before dismiss(), so the callback fires while the dialog is still
            // attached.
            if (sureListener != null) {
                sureListener.onSure();
            }
            dismiss();
        } else if (id == R.id.viewCancel) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Both the dialog and its window can be null, so each is checked before the window is
        // centred and sized to full width with content height.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();

            if (window != null) {
                window.setGravity(Gravity.CENTER);
                // A transparent colour, so only the layout's own background shows.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams attr = window.getAttributes();
                attr.gravity = Gravity.CENTER;
                window.setAttributes(attr);

                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Callback for the confirm button only; cancelling does not call it.
     */
    public interface OnSureListener {
        void onSure();
    }
}
