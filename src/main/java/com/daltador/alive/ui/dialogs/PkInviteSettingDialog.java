/*
 * Lets the user choose whether PK invites may come from everyone and from friends, as two check
 * boxes in a bottom sheet. Setup builds a presenter that is bound back through setPresenter, and
 * initData asks it to load the user. showUserSelf fills both boxes and unlocks them. Until then
 * the boxes ignore touches; afterwards they toggle themselves on release and send both current
 * values to the presenter on each change.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.mvp.presenter.PkInviteCenterSettingPresenter;

import app.contract.FlagView;
import app.contract.SelfInfoView;

/**
 * pk邀请设置对话框
 */

public class PkInviteSettingDialog extends BaseDialogFragment implements View.OnClickListener, SelfInfoView {
    private FlagView presenter;
    private CheckBox squareCheckBox;
    private CheckBox friendsCheckBox;
    private String userId;
    /**
     * False until showUserSelf receives a setting; while false both check boxes swallow every
     * touch.
     */
    private boolean settingLoaded;

    public static PkInviteSettingDialog newInstance(String userId) {
        Bundle args = new Bundle();
        PkInviteSettingDialog fragment = new PkInviteSettingDialog();
        args.putString("UserId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pk_invite_center_setting;
    }

    @Override
    protected void initData() {
        // Requires presenter to be bound already, or this throws a NullPointerException.
        presenter.loadUser();
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((FlagView) presenter);
    }

    public void bindPresenter(FlagView presenter) {
        this.presenter = presenter;
        // Lifecycle registration lets the presenter react to this dialog's lifecycle.
        getLifecycle().addObserver(presenter);
    }

    @Override
    protected void initControls(View view) {
        if (getArguments() != null) {
            this.userId = getArguments().getString("UserId");
        }

        // The returned object is not kept; the presenter field is filled only through
        // setPresenter.
        PkInviteCenterSettingPresenter.newInstance(this, userId);

        squareCheckBox = (CheckBox) getViewById(R.id.cb_squeare_setting);
        friendsCheckBox = (CheckBox) getViewById(R.id.cb_friends_setting);
        // Returning true for every event stops the CheckBox's own click toggle, so the state
        // changes only through the manual toggle below.
        squareCheckBox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!settingLoaded) {
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A second release on the same box within 1000 ms is dropped, e.g. releases at
                    // 0 ms and 600 ms toggle once.
                    if (CheckDoubleClickUtil.getInstance().isDoubleClickWithin(v.getId(), 1000)) {
                        return true;
                    }
                    squareCheckBox.setChecked(!squareCheckBox.isChecked());
                    // Sends both boxes' states, so each update carries the full pair of settings.
                    presenter.updateInviteSettings(squareCheckBox.isChecked(), friendsCheckBox.isChecked());
                }
                return true;
            }
        });
        // Same rules as the square box, toggling the friends box instead.
        friendsCheckBox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!settingLoaded) {
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (CheckDoubleClickUtil.getInstance().isDoubleClickWithin(v.getId(), 1000)) {
                        return true;
                    }
                    friendsCheckBox.setChecked(!friendsCheckBox.isChecked());
                    presenter.updateInviteSettings(squareCheckBox.isChecked(), friendsCheckBox.isChecked());
                }
                return true;
            }
        });
    }

    @Override
    public void showUserSelf(UserSelfModule self) {
        // Without a setting object the boxes keep their layout state and stay locked.
        if (self.getSelf() != null && self.getSelf().getSetting() != null) {
            squareCheckBox.setChecked(self.getSelf().getSetting().isIs_live_mike_invite_by_all());
            friendsCheckBox.setChecked(self.getSelf().getSetting().isIs_live_mike_invite_by_friend());
            settingLoaded = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.getDialog() != null) {
            Window wm = this.getDialog().getWindow();
            if (wm != null) {
                //分别是设置背景 弹出位置 宽
                wm.setGravity(Gravity.BOTTOM);
                wm.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
                wm.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = wm.getAttributes();
                // Half dim darkens the screen behind the sheet.
                lp.dimAmount = .5f;
                wm.setAttributes(lp);
                wm.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }
}
