/*
 * Runs the first registration step by email. It sends a verification code to the address in the
 * arguments once the view is ready, confirms the code or resends one, and on success moves on
 * according to the Type argument. initControls sets the title, finds the views and creates a
 * LoginEmailVerifyPresenter, which is kept only when it returns through setPresenter. Results come
 * back through onCodeSent, updateCountdown and onVerifySuccess. Navigation uses EventBus
 * LoginArgsHolder events inside the login activities, and elsewhere the NavigatorListener callback
 * or a settings activity.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.presenter.LoginEmailVerifyPresenter;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.grp_login.ActivityLogin;
import com.daltador.alive.ui.personal_center.ui.activities.ActivitySetting;
import com.daltador.alive.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

import events.LoginArgsHolder;

import app.contract.EmailVerifyView;
import app.contract.StringResultView;
import app.fragment.factory.NavigatorListener;

public class RegisterEmailVerifyFragment extends ViewFragmentBase implements EmailVerifyView, View.OnClickListener, IKeyDownHandler {
    private String email;
    /**
     * Read from the boolean Extra argument; when it is true, the back view returns to the
     * IDLoginForgetVerify page instead of the Email page.
     */
    private boolean isIdLogin;
    private TextView emailText;
    private TextView confirmButton;
    private TextView resendButton;
    private StringResultView presenter;
    private int type;

    private boolean fromLogin;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_register_email_verify;
    }

    private Intent createSettingIntent(Bundle args, Activity activity) {
        return ActivitySetting.createPasswordEmailSetIntent(getHostActivity(), args);
    }

    private void closeHost() {
        NavigatorListener navigator = (NavigatorListener) this.getCallbackTarget();
        if (null != navigator) {
            navigator.onBack(this);
        }
    }

    @Override
    protected void onViewReady() {
        Bundle args = getArguments();
        // These defaults keep the fields set when no arguments were passed.
        email = "";
        isIdLogin = false;
        if(args != null) {
            email = args.getString("ScoreEmail");
            isIdLogin = args.getBoolean("Extra",false);
        }

        // The address is shown inside the check-your-email text, not on its own.
        emailText.setText(String.format(ContextHelper.getString(R.string.plz_check_your_email),email));
        confirmButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);
        presenter.sendEmailCode(email);
    }

    @Override
    protected void initControls(View root) {
        fromLogin = getHostActivity() instanceof ActivityLogin || getHostActivity() instanceof ActivityLogin2;
        if(fromLogin) {
            SystemBarHelper.setPadding(getContext(), root.findViewById(R.id.viewAppBar));
        }
        if(getArguments() == null) {
            return;
        }
        type = getArguments().getInt("Type",1);
        // The presenter is kept only after it is handed back through setPresenter, and onViewReady
        // needs it before it requests a code.
        new LoginEmailVerifyPresenter(this,type);

        TextView textView = root.findViewById(R.id.tvTitle);
        // The title shows the register label followed by (1/2).
        textView.setText(ContextHelper.getString(R.string.register) + "(1/2)");
        textView = root.findViewById(R.id.tvPhone);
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
        // Type 1 moves to LoginSetting with the address and Type 2. Type 2 goes to password reset,
        // either inside the login flow or through the settings activity.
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

    public void bindPresenter(StringResultView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvConfirmPwd) {
            // The network check runs before each request to the presenter.
            NetworkUtils.checkNetwork(this.getContext());
            presenter.verifyEmailCode(email);
        } else if (id == R.id.tvResendEmail) {
            NetworkUtils.checkNetwork(this.getContext());
            presenter.sendEmailCode(email);
        } else if (id == R.id.viewBack) {
            if(fromLogin) {
                // Inside the login flow the back view returns to the page that isIdLogin selects,
                // and passes the original arguments back.
                if(isIdLogin) {
                    EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.IDLoginForgetVerify,getArguments()));
                } else {
                    EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.Email,getArguments()));
                }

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
        // Unlike the back view, the hardware back key always posts the Email page, whether or not
        // a login activity is the host, and consumes the key.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.Email,getArguments()));
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((StringResultView) presenter);
    }

    @Override
    public void updateCountdown(long leftTime) {
        // Zero re-enables resend in orange. Any other value disables it in gray with the seconds
        // appended, so 30 reads as the resend label followed by (30s).
        if (0 == leftTime) {
            resendButton.setClickable(true);
            resendButton.setText(ContextHelper.getString(R.string.resend));
            resendButton.setTextColor(ContextHelper.getColor(R.color.lrp_orange25));
        } else {
            resendButton.setClickable(false);
            resendButton.setText(ContextHelper.getString(R.string.resend) + " (" + leftTime + "s)");
            resendButton.setTextColor(ContextHelper.getColor(R.color.lrp_gray19));
        }
    }

    @Override
    public void onCodeSent() {
        // Each completed send shows a short toast that repeats the check-your-email text with the
        // address.
        ContextHelper.showToast(String.format(ContextHelper.getString(R.string.plz_check_your_email),email),Toast.LENGTH_SHORT);
    }
}
