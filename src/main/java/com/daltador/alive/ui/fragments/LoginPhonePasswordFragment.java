/*
 * Second step of phone login: it shows the phone text passed in, takes a password and sends phone,
 * code and password to the presenter. initControls creates a LoginPhonePasswordPresenter with this
 * view, and setPresenter casts whatever presenter it receives to LiveRoomInfoView, stores it and
 * adds it as a lifecycle observer. The submit button is clickable only while the password is
 * non-empty. The back button and the back key post a LoginArgsHolder on the event bus with this
 * fragment's arguments to return to the phone page.
 */
package com.daltador.alive.ui.fragments;

import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.presenter.LoginPhonePasswordPresenter;
import com.daltador.alive.ui.activities.ActivityDeleteAccountSureOn;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.MainActivity;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import app.contract.ContextView;
import app.contract.LiveRoomInfoView;

import org.greenrobot.eventbus.EventBus;

import events.LoginArgsHolder;

public class LoginPhonePasswordFragment extends ViewFragmentBase implements View.OnClickListener, ContextView , IKeyDownHandler, TextWatcher
{
    private TextView         phoneLabel;
    private EditText         passwordInput;
    private View             submitButton;
    private ImageView        passwordToggle;

    private LiveRoomInfoView presenter;

    /**
     * Read from the arguments in onViewReady and passed unchanged to loginWithPassword; without
     * arguments phone stays null and code stays 0.
     */
    private String phone;
    private int code;

    /**
     * Changes only the icon; onClick changes the input type separately.
     */
    private void setPasswordVisible(final ImageView imageView, final boolean opened)
    {
        imageView.setImageResource(opened ? R.drawable.ic_setting_see_password : R.drawable.ic_setting_hide_password);
    }

    @Override
    public void showAccountSuspended()
    {
        // Opens the suspended-account screen using its clear-top intent factory.
        startActivityFromFunction(ActivityDeleteAccountSureOn::createClearTopIntent);
    }

    @Override
    public void afterTextChanged(final Editable s)
    {
        // Selected state and clickability follow whether any password text exists, so one typed
        // character enables submitting and deleting the last one disables it again.
        if(s.length() > 0) {
            this.submitButton.setSelected(true);
            this.submitButton.setClickable(true);
        }
        else {
            this.submitButton.setSelected(false);
            this.submitButton.setClickable(false);
        }
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_login_phone_password;
    }

    @Override
    protected void onViewReady()
    {
        if(this.getArguments() != null) {
            // "Extra" is the display text for the phone label, while "Phone" and "Code" are kept
            // for the login call.
            this.phoneLabel.setText(this.getArguments().getString("Extra"));
            this.code = this.getArguments().getInt("Code");
            this.phone = this.getArguments().getString("Phone");
        }
        // Starts disabled because the field starts empty and afterTextChanged has not run yet.
        this.submitButton.setClickable(false);
    }

    public void bindPresenter(final LiveRoomInfoView presenter)
    {
        this.presenter = presenter;
        // Registering the presenter as a lifecycle observer means it receives this fragment's
        // lifecycle events.
        this.getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(final View view)
    {
        final View toolbar = view.findViewById(R.id.viewAppBar);
        SystemBarHelper.setPadding(getContext(), toolbar);
        // The new presenter is not stored here; the presenter field is filled only through
        // setPresenter.
        new LoginPhonePasswordPresenter(this);
        this.phoneLabel = view.findViewById(R.id.tvPhone);
        this.passwordInput = view.findViewById(R.id.editPassword);
        this.submitButton = view.findViewById(R.id.tvAction);
        (this.passwordToggle = view.findViewById(R.id.ivPassword)).setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        view.findViewById(R.id.viewBack).setOnClickListener(this);
        view.findViewById(R.id.tvForgot).setOnClickListener(this);
        // The fragment itself is the watcher, so afterTextChanged drives the submit button.
        this.passwordInput.addTextChangedListener(this);
    }

    @Override
    public void onClick(final View view)
    {
        final int id = view.getId();
        if(id == R.id.tvAction) {
            // Sends the password exactly as typed, with no trimming.
            this.presenter.loginWithPassword(this.phone, this.code, this.passwordInput.getText().toString());
        }
        else if(id == R.id.viewBack) {
            // Both navigation posts carry this fragment's arguments unchanged, together with the
            // target page.
            EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.Phone, this.getArguments()));
        }
        else if(id == R.id.tvForgot) {
            EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.PasswordForget, this.getArguments()));
        }
        else if (id == R.id.ivPassword) {
            // The hidden type is a text input with the masked password variation, the shown type the
            // visible-password variation. The toggle flips between the two and updates the icon to
            // match.
            if (this.passwordInput.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                this.setPasswordVisible(this.passwordToggle, true);
                this.passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                final Editable text = this.passwordInput.getText();
                // Puts the cursor at the end after the type change, so further typing appends.
                Selection.setSelection(text, text.length());
            }
            else {
                this.setPasswordVisible(this.passwordToggle, false);
                this.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                final Editable text = this.passwordInput.getText();
                Selection.setSelection(text, text.length());
            }
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event)
    {
        // The back key goes to the phone page, like the back button, and
        // returning true consumes the key.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.Phone, this.getArguments()));
            return true;
        }
        return false;
    }

    @Override
    public void onLoginSuccess()

    {
        // Goes to the main screen once the presenter reports a successful login.
        this.startActivityFromFunction(MainActivity::createIntent);
    }

    @Override
    public void setPresenter(final Object presenter)
    {
        this.bindPresenter((LiveRoomInfoView)presenter);
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }
}
