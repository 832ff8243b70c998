/*
 * Handles the first of two registration steps. It sends an SMS code for the phone number in the
 * arguments, shows a resend countdown, and verifies the code once four digits are typed. The
 * presenter field is filled only through setPresenter or bindPresenter. initControls builds a
 * PhoneCodePresenter with this view and keeps no reference, so onViewReady depends on that binding
 * having happened. Navigation uses LoginArgsHolder events: a successful check goes to the
 * LoginSetting page, and back or the back key returns to the Phone page with the original
 * arguments.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.presenter.PhoneCodePresenter;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.custom.pin_entry.PinEntryView;
import com.daltador.alive.ui.dialogs.TransparentWebViewDialog;

import org.greenrobot.eventbus.EventBus;

import events.LoginArgsHolder;

import app.contract.MessageSendView;
import app.contract.PhoneCodeView;

public class PhoneCodeFragment extends ViewFragmentBase implements View.OnClickListener, IKeyDownHandler, PhoneCodeView, TextWatcher {

    private TextView phoneView;
    private TextView timerView;
    private TextView resendView;

    private MessageSendView presenter;
    private PinEntryView pinEntryView;

    private String phone;
    /**
     * Read from the "Code" argument and passed unchanged to the presenter and to the next page.
     */
    private int code;
    /**
     * Read from the "Extra" argument and shown both in the prompt and in the toast after each
     * send.
     */
    private String registerCode;

    /**
     * An empty url is ignored. An existing dialog found by tag is reused, so repeated calls never
     * stack a second web dialog.
     */
    @Override
    public void openVerifyUrl(String url) {

        if (!TextUtils.isEmpty(url)) {

            TransparentWebViewDialog dialog = (TransparentWebViewDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_web_code");
            if (dialog == null) {
                dialog = TransparentWebViewDialog.newInstance(url);
                dialog.setListener(new LuckyBagDialogListener(this));
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_web_code");
            }
        }

    }

    /**
     * Zero enables the resend button and hides the timer. Any other value disables resend and
     * shows the remaining time, for example 45 becomes "(45s)".
     */
    @Override
    public void showCountdown(long second) {

        if (second == 0) {
            resendView.setClickable(true);
            resendView.setTextColor(ContextHelper.getColor(R.color.lrp_orange25));
            timerView.setVisibility(View.GONE);
        } else {
            resendView.setClickable(false);
            resendView.setTextColor(ContextHelper.getColor(R.color.lrp_gray19));
            timerView.setVisibility(View.VISIBLE);
            timerView.setText("(" + second + "s)");
        }

    }


    /**
     * The toast appears only when the "Extra" argument supplied a non-empty register code.
     */
    @Override
    public void onCodeSent() {

        if (!TextUtils.isEmpty(registerCode)) {
            ContextHelper.showToast(String.format(ContextHelper.getString(R.string.plz_enter_register_code), registerCode), Toast.LENGTH_LONG);
        }
    }

    /**
     * On success, hands "Phone", "Code" and a "Type" of 1 to the LoginSetting page. On failure,
     * clears the pin so the user can retype. The cleared text has length 0, so the check is not
     * re-triggered.
     */
    @Override
    public void onCodeChecked(EmptyModule emptyModule) {
        if (HttpStatusHelp.isSuccess(emptyModule)) {
            Bundle bundle = new Bundle();
            bundle.putString("Phone", phone);
            bundle.putInt("Code", code);
            bundle.putInt("Type", 1);
            EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.LoginSetting, bundle));
        } else {
            pinEntryView.clear();
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Verify as soon as all four digits are entered
        if (editable.length() == 4) {
            // Sends the trimmed pin together with the phone and code taken from the arguments.
            presenter.verifyCode(phone, code, pinEntryView.getText().toString().trim());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_phone_code;
    }

    @Override
    protected void onViewReady() {

        // Without arguments, phone stays null and code stays 0, and the send below still runs with
        // those values.
        if (getArguments() != null) {
            registerCode = getArguments().getString("Extra");
            phoneView.setText(String.format(ContextHelper.getString(R.string.plz_enter_register_code), registerCode));
            code = getArguments().getInt("Code");
            phone = getArguments().getString("Phone");
        }

        // A code is requested every time the view becomes ready, before the user presses resend.
        presenter.sendCode(phone, code, null, null);
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((MessageSendView) presenter);
    }

    public void bindPresenter(MessageSendView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View v) {
        SystemBarHelper.setPadding(getContext(), v.findViewById(R.id.viewAppBar));
        // The instance is not stored. The presenter field is set only when setPresenter is called
        // with it.
        new PhoneCodePresenter(this);
        pinEntryView = v.findViewById(R.id.etxtSmsCode);
        timerView = v.findViewById(R.id.txtTimer);
        phoneView = v.findViewById(R.id.tvPhone);
        resendView = v.findViewById(R.id.tvResendCode);
        ((TextView) v.findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.register) + "(1/2)");
        resendView.setOnClickListener(this);
        v.findViewById(R.id.viewBack).setOnClickListener(this);
        // Registers this fragment as the watcher, so typing reaches afterTextChanged.
        pinEntryView.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // Resend uses the same arguments as the first send. It can be tapped only after
        // showCountdown reaches zero.
        if (id == R.id.tvResendCode) {
            presenter.sendCode(phone, code, null, null);
        } else if (id == R.id.viewBack) {
            EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.Phone, getArguments()));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Posts the same event as the back view and returns true so the activity does not also
        // handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.Phone, getArguments()));
            return true;
        }

        return false;
    }

    @Override
    public void onCountdown(long time) {
        showCountdown(time);
    }

    /**
     * Sends the code again, as the resend button does.
     */
    @Override
    public void onRefresh() {
        presenter.sendCode(phone, code, null, null);
    }

    /**
     * Any EmptyModule the presenter delivers here is treated as a code-check result.
     */
    @Override
    public void showEmpty(EmptyModule emptyModule) {
        onCodeChecked(emptyModule);
    }

    @Override
    public void showError(String str) {
        ContextHelper.showToast(str, Toast.LENGTH_LONG);
    }
}
