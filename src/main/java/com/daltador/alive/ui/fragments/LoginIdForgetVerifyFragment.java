/*
 * Asks for an email address in the forgot-password flow of the login screen and requests a
 * verification for it. The action button is clickable only while the field holds text, and tapping
 * it passes the text to the presenter. Page changes are not made here: goToPassword, the back view
 * and the back key each post a LoginArgsHolder event naming the next login page, with a Bundle
 * where needed. Activity results are forwarded to the authorizer only when one is set.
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
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.presenter.LoginIdPasswordPresenter;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import org.greenrobot.eventbus.EventBus;

import events.LoginArgsHolder;

import app.contract.LoginIdPasswordPresenterContract;
import app.contract.ContextLoadingView;

public class LoginIdForgetVerifyFragment extends ViewFragmentBase implements View.OnClickListener, TextWatcher, IKeyDownHandler, ContextLoadingView
{
    private EditText emailInput;
    private View     verifyButton;

    private LoginIdPasswordPresenterContract   presenter;
    private IAuthorize authorizer;


    @Override
    public void showLogoutInfo()
    {

    }

    @Override
    public void onLoginSuccess()
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // Selected state and clickability move together. Clearing the field, e.g. from "a" to "",
        // disables the button again.
        verifyButton.setSelected(s.length() > 0);
        verifyButton.setClickable(s.length() > 0);
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_login_id_forget_verify;
    }

    /**
     * View callback that moves on to the EmailVerify page; the receiver of the event reads the
     * account under "ScoreEmail" together with "Type" 2 and "Extra" true.
     */
    @Override
    public void goToPassword(String account)

    {
        Bundle args = new Bundle();
        args.putString("ScoreEmail", account);
        args.putInt("Type", 2);
        args.putBoolean("Extra", true);

        EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.EmailVerify, args));
    }

    @Override
    protected void onViewReady()
    {
        // setOnClickListener in initControls makes the view clickable, and afterTextChanged runs
        // only on edits, so the button must be turned off here until text is typed.
        verifyButton.setClickable(false);
    }

    public void attachPresenter(LoginIdPasswordPresenterContract presenter)
    {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View root)
    {
        SystemBarHelper.setPadding(getContext(), root.findViewById(R.id.viewAppBar));

        // Built with this view but not stored here; the presenter field is filled only through
        // setPresenter or attachPresenter.
        new LoginIdPasswordPresenter(this);
        emailInput = root.findViewById(R.id.edEmail);
        verifyButton = root.findViewById(R.id.tvAction);
        verifyButton.setOnClickListener(this);
        root.findViewById(R.id.viewBack).setOnClickListener(this);

        emailInput.addTextChangedListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // With no authorizer set, results are dropped.
        if (authorizer != null)
        {
            authorizer.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.tvAction)
        {
            // The email is sent both as the argument and under "Extra" in the bundle handed to the
            // presenter.
            Bundle args = new Bundle();
            args.putString("Extra", emailInput.getText().toString());
            presenter.requestVerification(emailInput.getText().toString(), args);
        }
        else if (id == R.id.viewBack)
        {
            // The back view and the back key both return to the IDLoginForget page.
            EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.IDLoginForget));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning true consumes the back key so the caller does not handle it again; other keys
        // return false.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.IDLoginForget));
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(Object presenter)
    {
        // The cast throws ClassCastException for any other presenter type.
        attachPresenter((LoginIdPasswordPresenterContract) presenter);
    }
}
