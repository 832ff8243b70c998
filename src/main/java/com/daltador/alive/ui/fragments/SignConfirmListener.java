package com.daltador.alive.ui.fragments;

import com.daltador.alive.ui.dialogs.SignConfirmDialog;

/**
 * Confirm starts loadTaskInto, and handleLiveInfo turns its result into the live-play screen.
 * Cancel does nothing.
 */
class SignConfirmListener implements SignConfirmDialog.SignConfirmListener {
    final TaskCenterFragment fragment;

    SignConfirmListener(TaskCenterFragment f) {
        fragment = f;
    }

    @Override
    public void onConfirm() {
        TaskCenterFragment.getViewModel(fragment).loadTaskInto();
    }

    @Override
    public void onCancel() {
    }
}
