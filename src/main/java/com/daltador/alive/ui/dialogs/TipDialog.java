/*
 * Shows a centered tip with a title, a message and a single confirm button, with texts taken from
 * the arguments. initControls binds the three text views; initData applies the texts and the
 * cancelable setting and wires the button, which reports to an optional SureListener.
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

public class TipDialog extends BaseDialogFragment implements View.OnClickListener {
    private SureListener sureListener;

    private TextView messageView;
    private TextView titleView;
    private TextView sureView;

    /**
     * The bundle is used directly as the arguments and may carry the string keys "Title",
     * "Message" and "Sure" and the boolean "IsCancel".
     */
    public static TipDialog newInstance(Bundle params) {
        TipDialog dialog = new TipDialog();
        dialog.setArguments(params);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tip_sure;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            String title = bundle.getString("Title"), msg = bundle.getString("Message"),
                   sure = bundle.getString("Sure");
            // The dialog cannot be cancelled unless "IsCancel" is true.
            this.setCancelable(bundle.getBoolean("IsCancel", false));
            // A null or empty string leaves the layout's own text in place.
            if (!TextUtils.isEmpty(msg)) {
                messageView.setText(msg);
            }
            if (!TextUtils.isEmpty(sure)) {
                sureView.setText(sure);
            }
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
        }

        // Wired even when there are no arguments.
        sureView.setOnClickListener(this);
    }

    public void setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
    }

    @Override
    protected void initControls(View view) {
        messageView = view.findViewById(R.id.tvMsg);
        titleView = view.findViewById(R.id.tvTitle);
        sureView = view.findViewById(R.id.viewSure);
    }

    @Override
    public void onClick(View v) {
        // Only calls the listener: the dialog does not dismiss itself here, and with no listener
        // set a tap does nothing.
        if (v.getId() == R.id.viewSure && sureListener != null) {
            sureListener.onSure();
        }
    }

    public interface SureListener {
        void onSure();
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
                // Full width, height fitted to the content, centered on a transparent background.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
