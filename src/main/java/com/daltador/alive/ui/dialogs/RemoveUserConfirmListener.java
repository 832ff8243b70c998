/*
 * Confirm handler for the remove prompt: yes dismisses it and asks the presenter to add the shown
 * uid with type 2, which onBlackUserAdded turns into the remove toast; cancel only dismisses.
 */
package com.daltador.alive.ui.dialogs;

class RemoveUserConfirmListener implements MessageDialog.ButtonClickListener {
    final UserInfoDialog outer;

    final MessageDialog dialog;

    RemoveUserConfirmListener(UserInfoDialog userInfoDialog, MessageDialog confirmDialog) {
        this.outer = userInfoDialog;
        this.dialog = confirmDialog;
    }

    @Override
    public void onSure() {
        this.dialog.dismiss();
        UserInfoDialog.presenterOf(this.outer).addBlackUser(UserInfoDialog.presenterOf(this.outer).getUid(), 2);
    }

    @Override
    public void onCancel() {
        this.dialog.dismiss();
    }
}
