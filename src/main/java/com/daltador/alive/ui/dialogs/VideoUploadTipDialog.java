/*
 * Tip dialog whose text is a format string filled with the int passed to newInstance. The action
 * button confirms and the close icon cancels. Both buttons dismiss first and then call the
 * matching TipActionListener method if a listener is set.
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

public class VideoUploadTipDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView tipText;
    public interface TipActionListener {
        void onConfirm();
        void onCancel();
    }

    /**
     * The value is stored under "Extra" and later formatted into the tip text exactly as given.
     */
    public static VideoUploadTipDialog newInstance(int videoDuration) {

        Bundle args = new Bundle();
        VideoUploadTipDialog dialog = new VideoUploadTipDialog();
        args.putInt("Extra", videoDuration);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_upload_tip;
    }

    @Override
    protected void initData() {
        // Stays 0 when there are no arguments, so the tip text then shows 0.
        int videoMin = 0;
        if (getArguments() != null) {
            videoMin = getArguments().getInt("Extra");
        }
        // The upload_video_dialog_tip_text string is formatted with the int as its single
        // argument; for example, newInstance(5) fills the pattern with 5.
        tipText.setText(String.format(ContextHelper.getString(R.string.upload_video_dialog_tip_text), videoMin));
    }

    /**
     * Optional; without it, both buttons only close the dialog.
     */
    private TipActionListener actionListener;
    public void setListener(TipActionListener listener) {
        actionListener = listener;
    }

    @Override
    protected void initControls(View view) {
        tipText = view.findViewById(R.id.tvText);
        view.findViewById(R.id.ivClose).setOnClickListener(this);
        view.findViewById(R.id.tvAction).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvAction) {
            dismiss();
            if (actionListener != null) { actionListener.onConfirm(); }
        } else if (id == R.id.ivClose) {
            dismiss();
            // Only the close icon reaches onCancel here; the dialog's own cancel path does not
            // call this listener.
            if (actionListener != null) { actionListener.onCancel(); }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
