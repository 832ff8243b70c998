/*
 * Confirm and cancel handler for the dialog that asks whether to remove a member from the team.
 * Either button dismisses the dialog. Only confirming asks the fragment's presenter to kick the
 * member by uid, passing the tapped row's position along with the request.
 */
package com.daltador.alive.ui.fragments;

import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.ui.dialogs.MessageDialog;

class ConfirmKickoutListener implements MessageDialog.ButtonClickListener {
    final TeamSettingsFragment fragment;
    final MessageDialog dialog;
    final int position;
    final TeamInfoModule.InfoBean.TeamUserListBean bean;

    ConfirmKickoutListener(TeamSettingsFragment fragment, MessageDialog dialog, int position,
                           TeamInfoModule.InfoBean.TeamUserListBean bean) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onSure() {
        dialog.dismiss();
        TeamSettingsFragment.getPresenter(fragment)
                .kickMember(position, bean.getUser().getUid());
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
