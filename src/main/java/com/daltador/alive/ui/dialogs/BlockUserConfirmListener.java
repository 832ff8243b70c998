/*
 * Confirm handler for the block prompt: yes dismisses the prompt and calls toggleBlock with the
 * dialog's block flag as read at that moment; cancel only dismisses it.
 */
package com.daltador.alive.ui.dialogs;

class BlockUserConfirmListener implements MessageDialog.ButtonClickListener {
    final UserInfoDialog outer;

    final MessageDialog dialog;

    BlockUserConfirmListener(UserInfoDialog userInfoDialog, MessageDialog confirmDialog) {
        this.outer = userInfoDialog;
        this.dialog = confirmDialog;
    }

    @Override
    public void onSure() {
        this.dialog.dismiss();
        UserInfoDialog.presenterOf(this.outer).toggleBlock(UserInfoDialog.blackStateOf(this.outer));
    }

    @Override
    public void onCancel() {
        this.dialog.dismiss();
    }
}
