package com.daltador.alive.ui.dialogs;

/**
 * Confirming passes the dialog's manager flag, read at confirm time, to setManagerRole. The prompt
 * chose its grant or remove wording from that same flag.
 */
class BlackUserConfirmListener implements MessageDialog.ButtonClickListener {
    final UserInfoDialog outer;

    final MessageDialog dialog;

    BlackUserConfirmListener(UserInfoDialog userInfoDialog, MessageDialog confirmDialog) {
        this.outer = userInfoDialog;
        this.dialog = confirmDialog;
    }

    @Override
    public void onSure() {
        this.dialog.dismiss();
        UserInfoDialog.presenterOf(this.outer).setManagerRole(UserInfoDialog.managerStateOf(this.outer));
    }

    @Override
    public void onCancel() {
        this.dialog.dismiss();
    }
}
