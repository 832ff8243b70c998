/*
 * Login screen that takes a numeric account id and a password and hands them to a
 * LoginIdPasswordPresenterContract. initControls looks up the views and wires this fragment as
 * click listener and as text watcher for both fields. The presenter is stored only when
 * setPresenter/attachPresenter is called, which also ties it to this fragment's lifecycle.
 * onViewReady reads an optional "Type" argument and prefills the id saved by the last successful
 * login. Moves within the login flow post LoginArgsHolder events on the default EventBus, and a
 * successful login saves the id and opens MainActivity through SplashViewModel.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.contract.LoginIdPasswordPresenterContract;
import app.contract.ContextLoadingView;
import app.throttle.ThrottleGuard;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.presenter.LoginIdPasswordPresenter;
import com.daltador.alive.mvvm.SplashViewModel;
import com.daltador.alive.ui.activities.ActivityDeleteAccountSureOn;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.MainActivity;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import org.greenrobot.eventbus.EventBus;

import events.LoginArgsHolder;

public class IdLoginFragment extends ViewFragmentBase implements ContextLoadingView, View.OnClickListener, IKeyDownHandler, TextWatcher {

    private LoginIdPasswordPresenterContract presenter;
    private EditText idInput, passwordInput;
    private View submitButton;
    private ImageView passwordToggle;
    /**
     * Read from the "Type" argument; it stays 0 when the fragment has no arguments.
     */
    private int loginType;


    @Override
    public void goToPassword(String message) {

    }

    @Override
    public boolean onLocalBack() {
        // Requests the same Preview page as the back view and the back key, then returns false.
        EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.Preview));
        return false;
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
        // The submit button is enabled and marked selected only while both fields are non-empty.
        // This is re-checked after every edit of either field.
        submitButton.setSelected(!isInputEmpty());
        submitButton.setClickable(!isInputEmpty());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_login_id;
    }

    @Override
    protected void onViewReady() {
        if (getArguments() != null) {
            loginType = getArguments().getInt("Type");
        }
        // Starts unclickable; afterTextChanged unlocks it once both fields hold text.
        submitButton.setClickable(false);
        // Uses the same key that onLoginSuccess writes, so the last id that logged in successfully
        // is offered again. With nothing saved, the field is left as it is.
        String savedId = SaveGlobalHelper.getInstance().get("last_login_id", null);
        if (savedId != null)
            idInput.setText(savedId);
    }

    @Override
    protected void initControls(View v) {
        SystemBarHelper.setPadding(getContext(), v.findViewById(R.id.viewAppBar));
        // The presenter instance is not kept here; the presenter field is set only through
        // setPresenter.
        new LoginIdPasswordPresenter(this);
        idInput = v.findViewById(R.id.editId);
        passwordInput = v.findViewById(R.id.editPassword);
        submitButton = v.findViewById(R.id.tvAction);
        submitButton.setOnClickListener(this);
        passwordToggle = v.findViewById(R.id.ivPassword);
        passwordToggle.setOnClickListener(this);
        v.findViewById(R.id.viewBack).setOnClickListener(this);
        v.findViewById(R.id.tvForgot).setOnClickListener(this);
        // Both fields report to the same watcher, so an edit in either one re-evaluates the submit
        // button.
        idInput.addTextChangedListener(this);
        passwordInput.addTextChangedListener(this);
    }

    public void attachPresenter(LoginIdPasswordPresenterContract presenter) {
        this.presenter = presenter;
        // Registered as a lifecycle observer, so the presenter receives this fragment's lifecycle
        // events.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvAction) {
            // Taps are ignored while ThrottleGuard reports throttling.
            if (ThrottleGuard.isThrottled())
                return;
            // The presenter is called only when validateInputs passes, and the Adjust event is
            // tracked right before each call.
            if (validateInputs()) {
                AdjustUtils.trackEvent(AdjustUtils.idLoginRequest);
                presenter.login(

                        idInput.getText().toString(),
                        passwordInput.getText().toString());
            }
        } else if (id == R.id.ivPassword) {
            // Only the exact text-plus-password input type counts as hidden. Any other type is
            // treated as visible, so a tap then switches the field to the hidden password type.
            if (passwordInput.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                updatePasswordVisibility(passwordToggle, true);
                passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                Editable text = passwordInput.getText();
                // Puts the caret back at the end of the text after the input type change.
                Selection.setSelection(text, text.length());
            } else {
                updatePasswordVisibility(passwordToggle, false);
                passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                Editable text = passwordInput.getText();
                Selection.setSelection(text, text.length());
            }
        } else if (id == R.id.viewBack) {
            EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.Preview));
        } else if (id == R.id.tvForgot) {
            EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.IDLoginForget));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and shows the Preview page. Other keys return false and are left
        // to the caller.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.Preview));
            return true;
        }

        return false;
    }

    @Override
    public void onLoginSuccess() {
        // Saves the id before navigating so that onViewReady can prefill it next time.
        SaveGlobalHelper.getInstance().put("last_login_id", idInput.getText().toString());
        // The SplashViewModel is scoped to the activity, and openMainScreen is passed to
        // getGateway as its callback.
        new ViewModelProvider(requireActivity())
                .get(SplashViewModel.class)
                .getGateway(this::openMainScreen);
    }

    private void openMainScreen() {
        startActivityFromFunction(this::createMainIntent);
    }

    private Intent createMainIntent(Activity activity) {
        // The activity argument is not used; the intent is built from the fragment's context.
        return MainActivity.createIntent(getContext());
    }

    private boolean isInputEmpty() {
        return TextUtils.isEmpty(idInput.getText()) || TextUtils.isEmpty(passwordInput.getText());
    }

    private boolean validateInputs() {
        if (!isValidAccountId(idInput.getText().toString())) {
            ContextHelper.showToastFromResource(R.string.account_id_invalid, Toast.LENGTH_LONG);
            return false;
        }

        // Checked after the id, so only one toast appears. For example, a 5-character password
        // fails here, while a 6-character one passes.
        if (passwordInput.getText().toString().length() < 6) {
            ContextHelper.showToastFromResource(R.string.password_must_be_6_or_more_symbols, Toast.LENGTH_LONG);
            return false;
        }

        return true;
    }

    private boolean isValidAccountId(String accountId) {
        if (accountId == null || accountId.isEmpty()) return false;
        // Accepts only ASCII digits: "123456" passes, while "12 34" or "12a4" fails.
        return accountId.matches("^[0-9]+$");
    }

    private void updatePasswordVisibility(ImageView imageView, boolean visible) {
        // true shows the see-password icon and false shows the hide-password icon.
        imageView.setImageResource(visible ? R.drawable.ic_setting_see_password : R.drawable.ic_setting_hide_password);
    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((LoginIdPasswordPresenterContract) presenter);
    }
}
