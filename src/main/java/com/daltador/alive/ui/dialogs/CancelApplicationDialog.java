/*
 * Confirmation dialog that shows a name inside a formatted title, shows an ID beside it, and
 * reports a confirm through CancelConfirmListener. Both values arrive as arguments from
 * newInstance. initData reads them only after initControls has looked up the text views. Close and
 * cancel only dismiss the dialog; OK dismisses it and then calls the listener if one is set.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class CancelApplicationDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView cancelButton, okButton, tipText, clubIdText;
    private ImageView closeView;
    private String userName, clubId;
    /**
     * The caller implements this and passes it to setListener to learn that OK was pressed.
     */
    public interface CancelConfirmListener {
        void onConfirm();
    }

    public static CancelApplicationDialog newInstance(String userName, String clubId) {

        Bundle args = new Bundle();
        CancelApplicationDialog dialog = new CancelApplicationDialog();
        args.putString("Name", userName);
        args.putString("Id", clubId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cancel_application;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            Bundle args = getArguments();
            userName = args.getString("Name");
            clubId = args.getString("Id");
            // The club_cancel_title string is used as a format pattern with the name as its
            // argument; a null name is printed as "null".
            tipText.setText(String.format(ContextHelper.getString(R.string.club_cancel_title), userName));
            // Appending "" turns a null ID into the text "null" rather than passing null to
            // setText.
            clubIdText.setText(clubId + "");
        }
    }

    /**
     * Optional; when it is null, OK behaves the same as cancel.
     */
    private CancelConfirmListener confirmListener;
    public void setListener(CancelConfirmListener listener) {
        confirmListener = listener;
    }

    @Override
    protected void initControls(View view) {
        closeView = view.findViewById(R.id.ivClose);
        cancelButton = view.findViewById(R.id.btnCancel);
        okButton = view.findViewById(R.id.btnOk);
        tipText = view.findViewById(R.id.tvTipInfo);
        clubIdText = view.findViewById(R.id.tvClubId);

        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivClose || id == R.id.btnCancel) {
            dismiss();
        } else if (id == R.id.btnOk) {
            // The dialog is dismissed before the listener runs, so the listener is called while
            // the dialog is already closing.
            dismiss();
            if (confirmListener != null) { confirmListener.onConfirm(); }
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
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            // Full width and wrapping height, centered on a transparent background so that only
            // the layout's own shape is visible.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
