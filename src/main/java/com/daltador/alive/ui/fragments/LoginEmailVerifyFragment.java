/*
 * Drives an email verification-code page. It sends a code to the address in the arguments as soon
 * as the view is ready, lets the user confirm or resend, and on success moves on according to the
 * Type argument. initControls finds the views and creates a LoginEmailVerifyPresenter, which the
 * fragment holds only once it comes back through setPresenter; onViewReady then uses both.
 * Navigation goes through EventBus LoginArgsHolder events when a login activity hosts the page,
 * and otherwise through the NavigatorListener callback or a settings activity.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.presenter.LoginEmailVerifyPresenter;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.grp_login.ActivityLogin;
import com.daltador.alive.ui.personal_center.ui.activities.ActivitySetting;

import org.greenrobot.eventbus.EventBus;

import events.LoginArgsHolder;

import app.contract.EmailVerifyView;
import app.contract.StringResultView;
import app.fragment.factory.NavigatorListener;

public class LoginEmailVerifyFragment extends ViewFragmentBase implements EmailVerifyView, View.OnClickListener, IKeyDownHandler {
    private String email;
    private TextView emailText;
    private TextView confirmButton;
    private TextView resendButton;
    private StringResultView presenter;
    /**
     * Flow selector read from the Type argument, defaulting to 1; onVerifySuccess acts only on 1
     * and 2.
     */
    private int type;
    /**
     * True when the host is either login activity. It is set once in initControls and chooses
     * EventBus routing over the navigator callback.
     */
    private boolean fromLogin;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_login_email_verify;
    }

    /**
     * Builds the password-email settings intent for the host activity with the given arguments,
     * for use with startActivityFromFunction.
     */
    private Intent createSettingIntent(Bundle args, Activity activity) {
        return ActivitySetting.createPasswordEmailSetIntent(getHostActivity(), args);
    }

    /**
     * Asks the callback target, cast to NavigatorListener, to pop this fragment; nothing happens
     * when there is no callback target.
     */
    private void closeHost() {
        NavigatorListener navigator = (NavigatorListener) this.getCallbackTarget();
        if (null != navigator) {
            navigator.onBack(this);
        }
    }

    @Override
    protected void onViewReady() {
        // Reads the address stored under ScoreEmail, shows it, wires both buttons and requests the
        // first code at once, so the views and presenter from initControls must already be set.
        Bundle args = getArguments();
        email = args.getString("ScoreEmail");
        emailText.setText(email);
        confirmButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);
        presenter.sendEmailCode(email);
    }

    @Override
    protected void initControls(View root) {
        // Padding under the system bar is applied only inside the login activities.
        fromLogin = getHostActivity() instanceof ActivityLogin || getHostActivity() instanceof ActivityLogin2;
        if(fromLogin) {
            SystemBarHelper.setPadding(getContext(), root.findViewById(R.id.viewAppBar));
        }
        // Without arguments the method stops before it creates the presenter or finds the text
        // views.
        if(getArguments() == null) {
            return;
        }
        type = getArguments().getInt("Type",1);
        // The new presenter is not stored here; the presenter field is filled only when the
        // presenter is handed back through setPresenter.
        new LoginEmailVerifyPresenter(this,type);

        TextView textView = root.findViewById(R.id.tvPhone);
        emailText = textView;
        textView = root.findViewById(R.id.tvConfirmPwd);
        confirmButton = textView;
        textView = root.findViewById(R.id.tvResendEmail);
        resendButton = textView;
        root.findViewById(R.id.viewBack).setOnClickListener(this);
    }

    @Override
    public void onVerifySuccess() {
        Bundle args = new Bundle();
        // Type 1 reopens the login flow at the LoginSetting page with the same address and Type 2.
        // Type 2 continues to password reset, either inside the login flow as EmailPasswordForget
        // with the address under Extra, or by starting the settings activity.
        if(type == 1) {
            args.putString("ScoreEmail",email);
            args.putInt("Type",2);
            EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.LoginSetting,args));
        } else if(type == 2) {
            args.putString("Extra",email);
            if(fromLogin) {
                EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.EmailPasswordForget,args));
            } else {
                startActivityFromFunction(activity -> createSettingIntent(args, activity));
                // Close this page once the settings screen has been started
                confirmButton.postDelayed(() -> closeHost(), 200);
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((StringResultView) presenter);
    }

    @Override
    public void onCodeSent() {

    }

    /**
     * Keeps the presenter for click handling and registers it as an observer of this fragment's
     * lifecycle.
     */
    public void bindPresenter(StringResultView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvConfirmPwd) {
            presenter.verifyEmailCode(email);
        } else if (id == R.id.tvResendEmail) {
            presenter.sendEmailCode(email);
        } else if (id == R.id.viewBack) {
            // Inside the login flow the back view returns to the Email login page and passes this
            // page's original arguments back; elsewhere it pops through the navigator.
            if(fromLogin) {
                EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.Email,getArguments()));
            } else {
                NavigatorListener navigator = (NavigatorListener) this.getCallbackTarget();
                if (null != navigator) {
                    navigator.onBack(this);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back returns to the Email login page inside the login flow, and goes back
        // through the navigator callback elsewhere.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(fromLogin) {
                EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.Email,getArguments()));
            } else {
                closeHost();
            }
            // Returning true marks the back key as consumed; other keys return false and are left
            // to the caller.
            return true;
        }
        return false;
    }

    @Override
    public void updateCountdown(long leftTime) {

        // Zero re-enables the resend button with its resend label. Any other value disables the
        // button and appends the seconds left, so 42 shows the again label followed by (42s).
        if (0 == leftTime) {
            resendButton.setClickable(true);
            resendButton.setText(ContextHelper.getString(R.string.please_enter_verification_email_resend));
        } else {
            resendButton.setClickable(false);
            resendButton.setText(ContextHelper.getString(R.string.please_enter_verification_email_again) + "(" + leftTime + "s)");
        }
    }
}
