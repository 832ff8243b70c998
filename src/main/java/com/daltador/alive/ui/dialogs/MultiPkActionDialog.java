/*
 * Bottom sheet with one action: removing a user from a multi-PK session. The user id comes in
 * through the arguments and goes to MultiPKActionPresenter, which is bound back through
 * setPresenter. A tap on the kick-out view opens a MessageDialog for confirmation, and only its
 * sure button calls removeMultiPKUser. The presenter's onPkUserRemoved then closes this sheet.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.MultiPKActionPresenter;

import app.contract.JoinCallback;
import app.contract.MultiPKActionView;

public class MultiPkActionDialog extends BaseDialogFragment implements MultiPKActionView, View.OnClickListener {
    private JoinCallback presenter;

    public static MultiPkActionDialog newInstance(int userId) {
        Bundle bundle = new Bundle();
        MultiPkActionDialog fragment = new MultiPkActionDialog();
        bundle.putInt("Extra", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_multi_pk_action;
    }

    @Override
    protected void initData() {
        // getArguments is not null when the dialog is built through newInstance, which always sets
        // the bundle holding "Extra".
        new MultiPKActionPresenter(this, getArguments().getInt("Extra"));
    }

    @Override
    public void onPkUserRemoved() {
        this.dismissAllowingStateLoss();
    }

    public void bindPresenter(JoinCallback presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View container) {
        container.findViewById(R.id.viewKickOut).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.viewKickOut) {
            Bundle bundle = new Bundle();
            bundle.putString("Message", ContextHelper.getString(R.string.sure_to_kickout_multi_pk_tip));
            MessageDialog confirmDialog = MessageDialog.newInstance(bundle);
            confirmDialog.setListener(new MessageDialog.ButtonClickListener() {
                @Override
                public void onSure() {
                    // The confirmation closes before the removal is requested; cancel only closes
                    // it.
                    confirmDialog.dismiss();
                    MultiPkActionDialog.this.presenter.removeMultiPKUser();
                }

                @Override
                public void onCancel() {
                    confirmDialog.dismiss();
                }
            });
            // The confirmation is added to the child fragment manager, so it belongs to this
            // sheet.
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), confirmDialog, "dialog_container");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = 0.0f;
            window.setAttributes(layoutParams);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast assumes a JoinCallback; bindPresenter also registers it as a lifecycle
        // observer.
        bindPresenter((JoinCallback) presenter);
    }
}
