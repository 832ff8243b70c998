/*
 * Entry screen for PK matches, with a random-match button and an invite button. initControls
 * creates LivePKMainPresenter with the "UserId" argument and wires both clicks; random calls
 * presenter.reset() and invite opens the invite-list dialog. The invite dialog and the setting
 * dialog (for ivAction) are each created once with their own presenter using the same UserId. Both
 * are then added through the child fragment manager under fixed tags. onAvatarEvent posts the
 * "avatar" argument on the default EventBus.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.LivePKInviteListPresenter;
import com.daltador.alive.mvp.presenter.LivePKMainPresenter;
import com.daltador.alive.mvp.presenter.LivePKSettingPresenter;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.PkSettingDialog;
import com.daltador.alive.ui.dialogs.InvitePkDialog;

import org.greenrobot.eventbus.EventBus;

import events.TextHolder;

import contract.PkMainView;
import app.contract.ResetCallback;

public class PkMainFragment extends ViewFragmentBase
        implements PkMainView, View.OnClickListener {
    private PkSettingDialog settingDialog;
    private InvitePkDialog inviteDialog;

    public static PkMainFragment newInstance(Bundle bundle) {
        PkMainFragment fragment = new PkMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showInviteDialog() {
        // The dialog and its presenter are built only on the first tap; later taps add the same
        // instance again.
        if (inviteDialog == null) {
            inviteDialog = InvitePkDialog.newInstance(getArguments());

            // Falls back to an empty user id when there are no arguments.
            String userId = getArguments() != null ? getArguments().getString("UserId") : "";


            new LivePKInviteListPresenter(inviteDialog, userId);
        }

        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), inviteDialog, "dialog_pk_invite_list");
    }

    private void showSettingDialog() {
        if (settingDialog == null) {
            settingDialog = PkSettingDialog.newInstance(getArguments());

            // The setting dialog gets its own presenter with the same UserId source.
            new LivePKSettingPresenter(settingDialog, getArguments() != null ? getArguments().getString("UserId") : "");
        }

        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), settingDialog, "dialog_pk_setting");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pk_main;
    }

    @Override
    protected void onViewReady() {
    }

    private ResetCallback presenter;

    public void bindPresenter(ResetCallback presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View view) {
        // Without arguments, no presenter is created and no click listeners are set, so the
        // buttons do nothing.
        if (getArguments() == null) {
            return;
        }

        new LivePKMainPresenter(this, getArguments().getString("UserId"));

        view.findViewById(R.id.imgTxtRandom).setOnClickListener(this);
        view.findViewById(R.id.imgTxtInvite).setOnClickListener(this);
    }

    @Override
    public void onAvatarEvent() {
        if (getArguments() != null) {
            // Bundle.getString returns null for a missing "avatar" key, and that null is posted in
            // the TextHolder.
            EventBus.getDefault().post(new TextHolder(getArguments().getString("avatar")));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.imgTxtRandom) {
            presenter.reset();
        } else if (id == R.id.imgTxtInvite) {
            showInviteDialog();
        } else if (id == R.id.ivAction) {
            showSettingDialog();
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // Casts to ResetCallback and registers it as a lifecycle observer through bindPresenter.
        bindPresenter((ResetCallback) presenter);
    }
}
