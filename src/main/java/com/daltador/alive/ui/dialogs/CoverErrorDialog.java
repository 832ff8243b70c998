/*
 * Confirmation dialog about a cover image whose title, body and buttons depend on an integer type
 * taken from its arguments. initControls finds the views and wires the buttons, then initData
 * fills the texts, so the views must be assigned before initData runs. Pressing OK reports back
 * through ConfirmCallback except in type 1.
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

public class CoverErrorDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView cancelButton;
    private ConfirmCallback callback;
    private TextView contentText;
    private TextView okButton;
    private int type;
    private TextView titleText;

    /**
     * The type travels in the arguments under "Type"; 1, 0 and any other value select the three
     * text sets.
     */
    public static CoverErrorDialog newInstance(int type) {
        Bundle bundle = new Bundle();
        CoverErrorDialog fragment = new CoverErrorDialog();
        bundle.putInt("Type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cover_error;
    }

    @Override
    protected void initData() {
        // Without arguments nothing is set here, so type stays 0 and the layout's own texts
        // remain, yet OK still fires the callback.
        if (getArguments() != null) {
            type = getArguments().getInt("Type");
            // Type 1 removes the cancel button with GONE, so it also takes no space in the layout.
            if (type == 1) {
                titleText.setText(ContextHelper.getString(R.string.preview_cover_under_review));
                contentText.setText(ContextHelper.getString(R.string.preview_cover_under_review_content));
                cancelButton.setVisibility(View.GONE);
            } else if (type == 0) {
                titleText.setText(ContextHelper.getString(R.string.preview_upload_cover));
                contentText.setText(ContextHelper.getString(R.string.preview_cover_please_upload));
                okButton.setText(ContextHelper.getString(R.string.preview_upload_cover));
            } else {
                titleText.setText(ContextHelper.getString(R.string.preview_cover_not_passed));
                contentText.setText(ContextHelper.getString(R.string.preview_cover_not_passed_content));
                okButton.setText(ContextHelper.getString(R.string.preview_cover_re_upload));
            }
        }
    }

    public void setCallback(ConfirmCallback confirmCallback) {
        this.callback = confirmCallback;
    }

    @Override
    protected void initControls(View view) {
        cancelButton = view.findViewById(R.id.btnCancel);
        okButton = view.findViewById(R.id.btnOk);
        titleText = view.findViewById(R.id.tvTipInfo);
        contentText = view.findViewById(R.id.tvTipContent);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The close and cancel ids only dismiss; OK dismisses first and then calls back, skipping
        // the callback for type 1 or when none was set.
        if (id != R.id.ivClose && id != R.id.btnCancel) {
            if (id == R.id.btnOk) {
                dismiss();
                if (type != 1 && callback != null)
                    callback.onConfirm();
            }
        } else {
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
        // Runs on every start once the dialog window exists: it centers the window, makes its
        // background transparent so only the layout's drawing shows, and stretches it to full
        // width with content height.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
    public interface ConfirmCallback {
        void onConfirm();
    }
}
