/*
 * A settings sheet whose checkbox round-trips through a presenter. initData wires the checkbox
 * click and asks the presenter to load settings. The presenter answers through showUserSelf, and
 * each click sends the new value back with setAutoInvite. A presenter must be attached through
 * attachPresenter or setPresenter before initData runs, since initData calls it directly. The
 * action icon posts a stored tip text on the event bus.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

import app.contract.LivePKSettingView;
import app.contract.ToggleCallback;
import events.TextCarrier;

/**
 * Bottom sheet with a single checkbox for the isIs_live_mike_invite_auto setting. The presenter
 * loads the current value and reports it through showUserSelf; each click pushes the new value
 * back.
 */
public class PkSettingDialog extends BaseDialogFragment implements View.OnClickListener, LivePKSettingView {

    private ToggleCallback presenter;
    private CheckBox settingCheckBox;

    public static PkSettingDialog newInstance(Bundle args) {
        // A null bundle is replaced, so the dialog always has arguments.
        args = args == null ? new Bundle() : args;
        PkSettingDialog pkSettingDialog = new PkSettingDialog();
        pkSettingDialog.setArguments(args);

        return pkSettingDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pk_setting;
    }

    @Override
    protected void initData() {
        settingCheckBox.setOnClickListener(this);
        presenter.loadSettings();
    }

    public void attachPresenter(ToggleCallback toggleCallback) {
        presenter = toggleCallback;
        // Registered as a lifecycle observer so the presenter follows this dialog's lifecycle
        // events.
        getLifecycle().addObserver(presenter);
    }

    @Override
    protected void initControls(View v) {
        settingCheckBox = v.findViewById(R.id.cbSetting);
        ((TextView)v.findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.pk_setting));
        ImageView imageView = v.findViewById(R.id.ivAction);
        imageView.setImageResource(R.drawable.ic_pk_rule);
        imageView.setOnClickListener(this);
        v.findViewById(R.id.ivBack).setOnClickListener(this);
    }

    @Override
    public void showUserSelf(UserSelfModule baseModule) {
        UserSelfModule userSelfModule = (UserSelfModule)baseModule;
        // The checkbox is made visible when the loaded value is applied.
        settingCheckBox.setVisibility(View.VISIBLE);
        settingCheckBox.setChecked(userSelfModule.getSelf().getSetting().isIs_live_mike_invite_auto());
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();

        if(id == R.id.ivBack) {
            dismiss();
        }
        else if(id == R.id.cbSetting) {
            // isChecked already reflects the toggle when the click listener runs, so the new state
            // is what gets sent.
            presenter.setAutoInvite(settingCheckBox.isChecked());
        }
        else if(id == R.id.ivAction) {
            String pkTip = ShareSettingHelper.getInstance().getMikeTip();
            // The tip is not shown here; it is posted as a TextCarrier for an event-bus subscriber
            // to handle.
            org.greenrobot.eventbus.EventBus.getDefault().post(new TextCarrier(pkTip));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null)
            return;

        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // A zero dim amount leaves the screen behind the sheet undimmed.
        params.dimAmount = 0.f;
        window.setAttributes(params);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setPresenter(Object presenter) {
        // The presenter is cast to ToggleCallback, so a presenter of any other type fails at this
        // cast.
        attachPresenter((ToggleCallback) presenter);
    }

}
