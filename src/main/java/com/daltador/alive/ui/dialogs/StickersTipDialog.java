/*
 * Cancel dismisses the tip, and OK opens a StickersEditDialog as a child dialog whose callback
 * decides the rest. A save in the editor calls the optional StickersTipListener.onConfirm and then
 * dismisses this tip. Closing the editor only dismisses the tip. setListener has to be called
 * before the editor saves for onConfirm to fire.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_live.FragmentAddUtils;

/**
 * StickersTipDialog is a dialog class that provides a UI flow to show instructions or tips
 * and trigger the stickers editor dialog when the user confirms.
 */
public class StickersTipDialog extends BaseDialogFragment implements View.OnClickListener {

    private StickersTipListener listener;
    private TextView okButton;
    private TextView cancelButton;

    /**
     * Lets the anonymous editor callback read the listener. It returns null if setListener was
     * never called.
     */
    static StickersTipListener getListener(StickersTipDialog dialog) {
        return dialog.listener;
    }

    public static StickersTipDialog newInstance() {
        return new StickersTipDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_stickers_tip;
    }

    @Override
    protected void initData() {
    }

    public void setListener(StickersTipListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initControls(View view) {
        this.cancelButton = view.findViewById(R.id.btnCancel);
        this.okButton = view.findViewById(R.id.btnOk);
        this.cancelButton.setOnClickListener(this);
        this.okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnCancel) {
            dismiss();
        } else if (id == R.id.btnOk && FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "DialogStickersEdit") == null) {
            StickersEditDialog stickersEditDialog = StickersEditDialog.newInstance("", 0.5f, 0.5f, 1.0f);
            // Both editor outcomes end by dismissing this tip; only a save reaches the listener.
            stickersEditDialog.setParentDialog(new StickersEditDialog.StickerCallback() {
                @Override
                public void onSaved() {
                    if (StickersTipDialog.getListener(StickersTipDialog.this) != null) {
                        StickersTipDialog.getListener(StickersTipDialog.this).onConfirm();
                    }
                    StickersTipDialog.this.dismiss();
                }

                @Override
                public void onClosed() {
                    StickersTipDialog.this.dismiss();
                }
            });
            // Uses the same tag the check above looks for, which is what lets that check find an
            // open editor.
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), stickersEditDialog, "DialogStickersEdit");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no dialog window, the dialog keeps its default window styling.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // Gravity.CENTER is set on both the window and its attributes. The dialog is full
        // width and content height, with no custom animation or dim change.
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public interface StickersTipListener {
        void onConfirm();
    }
}
