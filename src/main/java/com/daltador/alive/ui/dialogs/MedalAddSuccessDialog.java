package com.daltador.alive.ui.dialogs;

import android.os.Bundle;

import com.daltador.alive.databinding.DialogMedalAddSuccessBinding;

/**
 * Tells the user that completing the safety verification earned the verified-user medal. The
 * action button closes it.
 */
public class MedalAddSuccessDialog extends BaseBindingDialog<DialogMedalAddSuccessBinding> {

    public static MedalAddSuccessDialog newInstance() {
        MedalAddSuccessDialog dialog = new MedalAddSuccessDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        binding.tvAction.setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
