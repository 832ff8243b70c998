package com.daltador.alive.ui.dialogs;

import android.os.Bundle;

import com.daltador.alive.databinding.DialogOverSpendingBinding;

/**
 * Notice that the account has reached its spending limit for now. The only button closes it.
 */
public class OverSpendingDialog extends BaseBindingDialog<DialogOverSpendingBinding> {

    public static OverSpendingDialog newInstance() {
        OverSpendingDialog dialog = new OverSpendingDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        binding.tvYes.setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
