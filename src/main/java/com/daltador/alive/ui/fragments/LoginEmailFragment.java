/*
 * Collects an email address and enables the continue button only while the field has text. On
 * continue, it hands the address to the presenter to request a verification email. When
 * goToEmailVerify is called with a bundle, a confirmation dialog repeats the typed address, and
 * only confirming moves on. The layout's back view and the hardware back key both ask for the
 * preview page.
 */
package com.daltador.alive.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.daltador.alive.R;
import com.daltador.alive.common.authorize.IAuthorize;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.presenter.LoginEmailPresenter;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.MessageDialog;
import com.daltador.alive.ui.dialogs.MessageDialog.ButtonClickListener;
import com.daltador.alive.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

import events.LoginArgsHolder;

import app.contract.BundleView;
import app.contract.LoginEmailView;

/**
 * Email step of the login flow. Navigation never happens here directly: each move posts a
 * LoginArgsHolder naming the next page on EventBus. presenter is assigned only through
 * setPresenter/bindPresenter.
 */
public class LoginEmailFragment extends ViewFragmentBase implements View.OnClickListener, IKeyDownHandler, LoginEmailView, TextWatcher {
    private EditText emailInput;

    private View actionView;
    private IAuthorize authorizer;
    private BundleView presenter;

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((BundleView) presenter);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button looks selected and takes clicks only while the field holds at least one
        // character; clearing the field turns both off again.
        actionView.setSelected(s.length() > 0);
        actionView.setClickable(s.length() > 0 );

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_login_email;
    }

    @Override
    public void goToEmailVerify(final Bundle args) {
        // The message is the localized notice, then a newline, then the address currently in the
        // field.
        final Bundle params = new Bundle();
        params.putString("Message", ContextHelper.getString(R.string.we_will_send_email) +
                "\n" + emailInput.getText().toString());
        params.putString("Title", ContextHelper.getString(R.string.confirm_email));

        final MessageDialog dialog = MessageDialog.newInstance(params);
        dialog.setListener(new ButtonClickListener() {
            @Override
            public void onSure() {
                dialog.dismiss();
                // The dialog is dismissed before posting, and the bundle forwarded is the one
                // handed to goToEmailVerify, not rebuilt here.
                EventBus.getDefault().post(
                        new LoginArgsHolder(ActivityLogin2.LoginPage.EmailVerify, args));
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_container");
    }

    @Override
    protected void onViewReady() {
        // Starts unclickable; afterTextChanged turns clicks on once text is typed.
        actionView.setClickable(false);

    }

    public void bindPresenter(BundleView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }


    @Override
    protected void initControls(View rootView) {

        SystemBarHelper.setPadding(getContext(), rootView.findViewById(R.id.viewAppBar));
        // The new presenter is not kept here; this.presenter is set only when setPresenter or
        // bindPresenter is called, and onClick depends on it.
        new LoginEmailPresenter(this);
        emailInput = rootView.findViewById(R.id.edEmail);
        actionView = rootView.findViewById(R.id.tvAction);
        actionView.setOnClickListener(this);
        rootView.findViewById(R.id.viewBack).setOnClickListener(this);
        // The fragment is its own TextWatcher, so every edit runs afterTextChanged.
        emailInput.addTextChangedListener(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only once an authorizer has been set.
        if (authorizer != null){
            authorizer.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.tvAction) {
            NetworkUtils.checkNetwork(getContext());
            final Bundle bundle = new Bundle();
            // The address reaches the presenter twice: as the first argument, and under "Extra" in
            // the bundle passed with it.
            bundle.putString("Extra", emailInput.getText().toString());

            presenter.requestEmailVerify(emailInput.getText().toString(), bundle);
            return;
        }

        if (id == R.id.viewBack) {
            EventBus.getDefault().post(
                    new LoginArgsHolder(ActivityLogin2.LoginPage.Preview));
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(
                    new LoginArgsHolder(ActivityLogin2.LoginPage.Preview));
            // Returning true reports the back key as handled; every other key returns false.
            return true;
        }
        return false;
    }


}
