package com.daltador.alive.ui.fragments;

import com.daltador.alive.ui.dialogs.SignConfirmDialog;

/**
 * Use starts loadTaskInto, and handleLiveInfo turns its result into the live-play screen.
 * Close does nothing.
 */
class SignConfirmListener implements SignConfirmDialog.SignConfirmListener {
    final TaskCenterFragment fragment;

    SignConfirmListener(TaskCenterFragment f) {
        fragment = f;
    }

    @Override
    public void onUse() {
        TaskCenterFragment.getViewModel(fragment).loadTaskInto();
    }

    @Override
    public void onClose() {
    }
}
