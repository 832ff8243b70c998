/*
 * Confirm and cancel handler for the dialog that asks whether to grant or remove a member's admin
 * role. Either button dismisses the dialog. Confirming asks the fragment's presenter to set the
 * member's manager flag to the opposite of its current value.
 */
package com.daltador.alive.ui.fragments;

import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.ui.dialogs.MessageDialog;

class ConfirmAdminToggleListener implements MessageDialog.ButtonClickListener {
    final TeamSettingsFragment fragment;
    final MessageDialog dialog;
    final int position;
    final TeamInfoModule.InfoBean.TeamUserListBean bean;

    ConfirmAdminToggleListener(TeamSettingsFragment fragment, MessageDialog dialog,
                               int position, TeamInfoModule.InfoBean.TeamUserListBean bean) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onSure() {
        dialog.dismiss();
        // Nothing in the list changes here; the fragment sets is_manager on the row only in
        // onManagerChanged.
        TeamSettingsFragment.getPresenter(fragment)
                .updateManager(position, bean.getUser().getUid(), !bean.isIs_manager());
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
