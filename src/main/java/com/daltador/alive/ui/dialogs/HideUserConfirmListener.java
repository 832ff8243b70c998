/*
 * Confirm handler for the hide prompt: yes dismisses it and asks the presenter to add the shown
 * uid with type 1, which onBlackUserAdded turns into the hide toast; cancel only dismisses.
 */
package com.daltador.alive.ui.dialogs;

class HideUserConfirmListener implements MessageDialog.ButtonClickListener {
    final UserInfoDialog outer;

    final MessageDialog dialog;

    HideUserConfirmListener(UserInfoDialog userInfoDialog, MessageDialog confirmDialog) {
        this.outer = userInfoDialog;
        this.dialog = confirmDialog;
    }

    @Override
    public void onSure() {
        this.dialog.dismiss();
        UserInfoDialog.presenterOf(this.outer).addBlackUser(UserInfoDialog.presenterOf(this.outer).getUid(), 1);
    }

    @Override
    public void onCancel() {
        this.dialog.dismiss();
    }
}
