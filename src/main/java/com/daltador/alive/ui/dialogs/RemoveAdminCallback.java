/*
 * Listener for the remove-admin confirmation that holds the list dialog, the confirmation dialog
 * and the row position. Either button closes the confirmation first.
 */
package com.daltador.alive.ui.dialogs;

import com.daltador.alive.common.retrofit.module.LiveAdminListModule;

class RemoveAdminCallback implements MessageDialog.ButtonClickListener {
    final LiveAdminListDialog owner;
    final MessageDialog confirmDialog;
    final int position;

    RemoveAdminCallback(LiveAdminListDialog owner, MessageDialog confirmDialog, int position) {
        super();
        this.owner = owner;
        this.confirmDialog = confirmDialog;
        this.position = position;
    }

    @Override
    public void onSure() {
        confirmDialog.dismiss();
        // Looks the row up again at confirm time; a null item sends nothing, otherwise the
        // presenter gets the uid and the position.
        LiveAdminListModule.ListBean item = owner.getAdapter(owner).getItem(position);
        if (item != null) {
            owner.getPresenter(owner).removeAdmin(item.getUid(), position);
        }
    }

    @Override
    public void onCancel() {
        confirmDialog.dismiss();
    }
}
