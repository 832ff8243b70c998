/*
 * A help sheet built on the binding-based base dialog. The close icon is its only wired control
 * and dismisses it, and onStart places and dims the window.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.daltador.alive.R;
import com.daltador.alive.databinding.DialogLiveLuckyNumHelpBinding;

public class LuckyNumHelpDialog extends BaseBindingDialog<DialogLiveLuckyNumHelpBinding> implements View.OnClickListener {

    /**
     * Takes no arguments; all content comes from the bound layout.
     */
    public static LuckyNumHelpDialog newInstance() {
        return new LuckyNumHelpDialog();
    }

    @Override
    protected void initData() {
    }

    /**
     * Relies on the base class having set binding before this runs, since ivClose is read from it.
     */
    @Override
    protected void initViews() {
        ((DialogLiveLuckyNumHelpBinding) this.binding).ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivClose) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a dialog window there is nothing to style, so the method stops after
        // super.onStart.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.MaterialDialogSheetAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Unlike the other sheets, this one dims what is behind it by half. It sits at the bottom,
        // with full width and content height.
        attributes.dimAmount = 0.5f;
        window.setAttributes(attributes);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
