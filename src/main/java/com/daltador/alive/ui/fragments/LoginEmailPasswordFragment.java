/*
 * Runs the password step of email login for an email address taken from the arguments under
 * "Extra". A tap on the action button sends that email and the typed password to the presenter,
 * and the submitting flag ignores further taps until onLoginError clears it. The back button and
 * the hardware back key both post a LoginArgsHolder on EventBus that returns to the Email page
 * with the same arguments. "Forgot" posts the EmailVerify page instead. On success, the
 * activity-scoped SplashViewModel is asked for the gateway, with goToMain passed as the callback
 * that opens MainActivity.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.contract.LoadingView;
import app.contract.TwoStringView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.presenter.LoginEmailPasswordPresenter;
import com.daltador.alive.mvvm.SplashViewModel;
import com.daltador.alive.ui.activities.ActivityDeleteAccountSureOn;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.MainActivity;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import events.LoginArgsHolder;

import org.greenrobot.eventbus.EventBus;

public class LoginEmailPasswordFragment extends ViewFragmentBase implements View.OnClickListener, LoadingView, IKeyDownHandler, TextWatcher {
    /**
     * The icon shows whether the password is currently visible and is swapped on each toggle.
     */
    private ImageView passwordToggle;
    private EditText passwordEdit;
    private TextView emailText;
    /**
     * Read from the arguments in onViewReady and null when there are none; it is sent to the
     * presenter and to the forgot-password flow.
     */
    private String email;

    private View actionButton;
    /**
     * It becomes true when a login request is sent, and only onLoginError and onViewReady set it
     * back to false.
     */
    private boolean submitting;

    /**
     * onClick calls login on this without a null check, so a presenter must be attached before the
     * action button can be tapped.
     */
    private TwoStringView presenter;

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((TwoStringView) presenter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_login_email_password;
    }

    @Override
    protected void onViewReady() {
        if (getArguments() != null) {
            emailText.setText(getArguments().getString("Extra"));
            email = getArguments().getString("Extra");
        }
        // setOnClickListener also makes a view clickable, so the button is switched off here until
        // afterTextChanged sees a non-empty password.
        actionButton.setClickable(false);
        submitting = false;
    }

    public void attachPresenter(TwoStringView presenter) {
        this.presenter = presenter;
        this.getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View rootView) {
        SystemBarHelper.setPadding(getContext(), rootView.findViewById(R.id.viewAppBar));

        // The constructed presenter is not stored here; the field is filled only when setPresenter
        // or attachPresenter is called.
        new LoginEmailPasswordPresenter(this);

        emailText = rootView.findViewById(R.id.tvEmail);
        passwordEdit = rootView.findViewById(R.id.editPassword);
        actionButton = rootView.findViewById(R.id.tvAction);

        passwordToggle = rootView.findViewById(R.id.ivPassword);
        passwordToggle.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        rootView.findViewById(R.id.viewBack).setOnClickListener(this);
        rootView.findViewById(R.id.tvForgot).setOnClickListener(this);

        passwordEdit.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvAction) {
            // Repeated taps while a request is pending are ignored, which prevents duplicate login
            // calls.
            if (submitting)
                return;

            submitting = true;
            // The request event is tracked before the call, so it is counted even when the login
            // fails.
            AdjustUtils.trackEvent(AdjustUtils.emailLoginRequest);
            presenter.login(email, passwordEdit.getText().toString());
        } else if (id == R.id.viewBack) {
            // Passing the original arguments back lets the Email page receive the same "Extra"
            // value again.
            EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.Email, getArguments()));
        } else if (id == R.id.tvForgot) {
            Bundle bundle = new Bundle();
            // The verify page receives the email under "ScoreEmail" together with Type 2.
            bundle.putString("ScoreEmail", email);
            bundle.putInt("Type", 2);
            EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.EmailVerify, bundle));
        } else if (id == R.id.ivPassword) {
            // Only the exact hidden-password combination counts as hidden; any other input type
            // falls to the else branch and becomes hidden. For example, TEXT plus PASSWORD
            // switches to visible and shows the "see" icon.
            if (passwordEdit.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                updatePasswordIcon(passwordToggle, true);
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                Editable etext = passwordEdit.getText();
                // After the input type changes, the cursor is placed back after the last
                // character.
                Selection.setSelection(etext, etext.length());
            } else {
                updatePasswordIcon(passwordToggle, false);
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                Editable etext = passwordEdit.getText();
                Selection.setSelection(etext, etext.length());
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the on-screen back button, and returning true consumes the key so the activity
        // does not handle it as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.Email, getArguments()));
            return true;
        }
        return false;
    }

    @Override
    public void onLoginSuccess() {
        // The ViewModel is scoped to the activity, so this fragment shares one instance with the
        // activity's other users.
        new ViewModelProvider(requireActivity()).get(SplashViewModel.class).getGateway(this::goToMain);
        AdjustUtils.trackEvent(AdjustUtils.emailLoginSuccess);
    }

    private void goToMain() {
        startActivityFromFunction(MainActivity::createIntent);
    }

    /**
     * A true value shows the "see" icon and a false value shows the "hide" icon.
     */
    private void updatePasswordIcon(ImageView imageView, boolean isVisible) {
        if (isVisible) {
            imageView.setImageResource(R.drawable.ic_setting_see_password);
        } else {
            imageView.setImageResource(R.drawable.ic_setting_hide_password);

        }
    }

    @Override
    public void onLoginError() {
        // Clearing the flag lets the user tap the action button again to retry.
        submitting = false;
    }

    @Override
    public void showLogoutInfo() {
        startActivityFromFunction(ActivityDeleteAccountSureOn::createClearTopIntent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button is enabled only while the password is non-empty; deleting the last character
        // (length 0) deselects it and makes it unclickable again.
        actionButton.setSelected(s.length() > 0);
        actionButton.setClickable(s.length() > 0);
    }
}
