/*
 * Asks the user to confirm removing someone: the argument text is placed into a formatted prompt,
 * Cancel just closes, and OK closes and then calls the optional confirm listener.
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

public class RemoveUserDialog extends BaseDialogFragment implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_remover_user;
    }

    private TextView cancelBtn;
    private TextView okBtn;
    private TextView tipText;

    private OnConfirmListener confirmListener;

    /**
     * The prompt text is stored under the key Name and read back in initData.
     */
    public static RemoveUserDialog newInstance(String tipInfo) {
        Bundle args = new Bundle();
        RemoveUserDialog fragment = new RemoveUserDialog();
        args.putString("Name", tipInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Falls back to an empty tip when no arguments were set, so the format call still gets a
        // string.
        String tip = "";
        if (getArguments() != null) {
            tip = getArguments().getString("Name");
        }

        tipText.setText(String.format(ContextHelper.getString(R.string.club_family_remove_user), tip));
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Override
    protected void initControls(View view) {
        cancelBtn = view.findViewById(R.id.btnCancel);
        okBtn = view.findViewById(R.id.btnOk);
        tipText = view.findViewById(R.id.tvTipInfo);

        cancelBtn.setOnClickListener(this);
        okBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.btnCancel) {
            dismiss();
        } else if (vid == R.id.btnOk){
            // The dialog dismisses before notifying, so the listener runs while it is already
            // closing; with no listener set, OK only closes it.
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                Window window = getDialog().getWindow();
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                WindowManager.LayoutParams attr = window.getAttributes();
                attr.gravity = Gravity.CENTER;
                window.setAttributes(attr);
                // The dialog is centred and wraps its content in both directions, so it does not
                // stretch to the screen width.
                window.setLayout(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
