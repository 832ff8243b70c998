/*
 * Lets the user switch three gift notification options; the presenter passed to setPresenter does
 * the reading and the writing. initData calls presenter.start(), and the presenter answers through
 * showUserSelf. Every checkbox tap sends an option code with the box's new state back to the
 * presenter. The presenter is also returned as the lifecycle observer, so it must be set before
 * the dialog is created and before initData runs.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.lifecycle.LifecycleObserver;

import app.contract.GiftNotificationContractPresenter;
import app.contract.UserSelfView;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

import events.TextCarrier;

/**
 * Bottom sheet with three gift notification toggles. showUserSelf fills the checkboxes from the
 * user settings, and each tap is written back through the presenter.
 */
public class GiftNotificationDialog extends BaseDialogFragment implements UserSelfView, View.OnClickListener {
    /**
     * Set only through setPresenter or setGiftPresenter; a null presenter makes initData throw.
     */
    private GiftNotificationContractPresenter presenter;
    private View prizeVibrationView;
    private View luckAnimView;
    private View prizeSoundView;
    private CheckBox prizeVibrationCheck;
    private CheckBox prizeSoundCheck;
    private CheckBox luckAnimCheck;

    public static GiftNotificationDialog newInstance() {
        Bundle args = new Bundle();
        GiftNotificationDialog fragment = new GiftNotificationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_notification;
    }

    /**
     * Returns whatever presenter is set at the time of the call, so a presenter set later is not
     * the one observing the lifecycle.
     */
    @Override
    protected LifecycleObserver createLifecycleObserver() {
        return presenter;
    }

    @Override
    protected void initData() {
        presenter.start();
    }

    public void setGiftPresenter(GiftNotificationContractPresenter giftPresenter) {
        this.presenter = giftPresenter;
    }

    @Override
    protected void initControls(final View view) {
        luckAnimView = view.findViewById(R.id.viewLuckAnim);
        prizeSoundView = view.findViewById(R.id.viewPrizeSound);
        prizeVibrationView = view.findViewById(R.id.viewPrizeVibration);
        luckAnimCheck = view.findViewById(R.id.cbLuckAnim);
        prizeVibrationCheck = view.findViewById(R.id.cbPrizeVibration);
        prizeSoundCheck = view.findViewById(R.id.cbPrizeSound);
        prizeVibrationCheck.setOnClickListener(this);
        luckAnimCheck.setOnClickListener(this);
        prizeSoundCheck.setOnClickListener(this);
        view.findViewById(R.id.ivTip).setOnClickListener(this);
        view.findViewById(R.id.ivBack).setOnClickListener(this);
    }

    /**
     * A CheckBox has already flipped its state when its click listener runs, so isChecked() gives
     * the new value. Codes: 1 is vibration, 2 is sound, 3 is the luck animation. For example,
     * turning sound off sends setOption(2, false).
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cbPrizeSound) {
            presenter.setOption(2, prizeSoundCheck.isChecked());
        }
        else if (id == R.id.cbPrizeVibration) {
            presenter.setOption(1, prizeVibrationCheck.isChecked());
        }
        else if (id == R.id.cbLuckAnim) {
            presenter.setOption(3, luckAnimCheck.isChecked());
        }
        else if (id == R.id.ivBack) {
            dismiss();
        }
        else if (id == R.id.ivTip) {
            // Posts a TextCarrier carrying the gift live vfx value from ShareSettingHelper; the
            // dialog stays open.
            org.greenrobot.eventbus.EventBus.getDefault().post(new TextCarrier(ShareSettingHelper.getInstance().getGiftLiveVfx()));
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
            WindowManager.LayoutParams params = window.getAttributes();
            // Full width, content height, anchored to the bottom, transparent background and no
            // dim behind the sheet.
            params.dimAmount = 0;
            window.setAttributes(params);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The presenter's answer to start(). The three rows are made visible only here, once settings
     * exist. The module, its self and its setting must all be non-null or this throws. Sound maps
     * to is_gift_sound, vibration to is_gift_shock, and the luck animation to is_gift_live_msg.
     */
    @Override
    public void showUserSelf(UserSelfModule module) {
        luckAnimView.setVisibility(View.VISIBLE);
        prizeSoundView.setVisibility(View.VISIBLE);
        prizeVibrationView.setVisibility(View.VISIBLE);
        prizeSoundCheck.setChecked(module.getSelf().getSetting().isIs_gift_sound());
        prizeVibrationCheck.setChecked(module.getSelf().getSetting().isIs_gift_shock());
        luckAnimCheck.setChecked(module.getSelf().getSetting().isIs_gift_live_msg());
    }

    /**
     * Receives an untyped presenter; anything that is not a GiftNotificationContractPresenter
     * fails here with ClassCastException.
     */
    @Override
    public void setPresenter(Object presenter) {
        setGiftPresenter((GiftNotificationContractPresenter) presenter);
    }
}
