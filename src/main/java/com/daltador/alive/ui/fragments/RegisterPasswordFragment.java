/*
 * Runs the second registration step, collecting a nickname and a password. onViewReady reads
 * phone, code, email and type from the fragment arguments. A submit tap is throttled and
 * validated, then sends those values with the typed inputs to the presenter's register call. A
 * register success, or toggle(), asks the activity's SplashViewModel for the gateway and then
 * starts MainActivity. Both the back key and the back view ask for confirmation; OK posts a
 * LoginArgsHolder for the Preview login page on EventBus. The text watcher enables submit only
 * while both fields hold text.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.presenter.LoginSettingPresenter;
import com.daltador.alive.mvvm.SplashViewModel;
import com.daltador.alive.ui.activities.ActivityAppCompatBase;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.MainActivity;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import app.contract.ContextToggleView;
import app.contract.UpdateView;
import app.throttle.ThrottleGuard;

import org.greenrobot.eventbus.EventBus;

import events.LoginArgsHolder;

public class RegisterPasswordFragment extends ViewFragmentBase implements ContextToggleView, View.OnClickListener, TextWatcher {
    //region Class fieds
    private String phone;
    /**
     * Bundle.getInt gives 0 when the arguments or keys are absent, so code and type default to 0,
     * and phone and scoreEmail stay null.
     */
    private int code, type;
    private String scoreEmail;
    private EditText nicknameInput;
    private EditText passwordInput;
    private View submitView;
    private ImageView passwordToggle;
    /**
     * Set only through setPresenter or attachPresenter; the submit branch of onClick dereferences
     * it.
     */
    private UpdateView presenter;
    //endregion


    //region Util Methods
    private boolean isInputEmpty() {
        // TextUtils.isEmpty counts only zero length as empty, so a field holding only spaces
        // enables submit.
        return TextUtils.isEmpty(nicknameInput.getText()) || TextUtils.isEmpty(passwordInput.getText());
    }

    private boolean validateInput() {
        // Nickname length must be between 1 and 18 chars inclusive, so 19 is rejected. Only the
        // first failing rule shows a toast.
        if (nicknameInput.getText().toString().length() < 1 || nicknameInput.getText().toString().length() > 18) {
            ContextHelper.showToastFromResource(R.string.nickname_invail, Toast.LENGTH_LONG);
            return false;
        } else if (passwordInput.getText().toString().length() < 6) {
            ContextHelper.showToastFromResource(R.string.password_must_be_6_or_more_symbols, Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

    /**
     * Takes an Activity so it fits the function that startActivityFromFunction accepts as a method
     * reference.
     */
    private Intent createMainIntent(Activity activity) {
        return MainActivity.createIntent(getContext());
    }

    private void openMainScreen() {
        startActivityFromFunction(this::createMainIntent);
    }

    @Override
    public void setLoading(boolean loading) {
        // Progress is shown only when the host is an ActivityAppCompatBase; other hosts ignore
        // loading changes.
        if (getHostActivity() != null && getHostActivity() instanceof ActivityAppCompatBase) {
            ((ActivityAppCompatBase) getHostActivity()).progress(loading);
        }
    }

    @Override
    public void onRegisterSuccess() {
        // Scoped to the activity, so the fragment shares the SplashViewModel instance the activity
        // uses; the main screen opens in the gateway callback.
        SplashViewModel gatewayViewModel = new ViewModelProvider(requireActivity()).get(SplashViewModel.class);
        gatewayViewModel.getGateway(this::openMainScreen);
    }

    @Override
    public boolean onLocalBack() {
        // Only shows the dialog and returns false; leaving the screen happens later, when OK posts
        // the Preview page event.
        Dialogs.createMessageDialog(
                getContext(),
                ContextHelper.getString(R.string.tip),
                ContextHelper.getString(R.string.cancel_registration),
                ContextHelper.getString(R.string.ok),
                (dialog, which) -> EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.Preview)),
                null,
                null,
                ContextHelper.getString(R.string.app_cancel),
                null);
        return false;
    }

    private void setPasswordVisible(ImageView ivPassword, boolean isSee) {
        ivPassword.setImageResource(isSee ? R.drawable.ic_setting_see_password : R.drawable.ic_setting_hide_password);
    }
    //endregion

    //region Overrided Methods
    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException for any presenter that is not an UpdateView.
        attachPresenter((UpdateView) presenter);
    }

    public void attachPresenter(UpdateView presenter) {
        this.presenter = presenter;
        // Registers the presenter so it receives this fragment's lifecycle events.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvAction) {
            // Throttled taps return before validation, so a rapid double tap does not send
            // register twice.
            if (ThrottleGuard.isThrottled()) {
                return;
            }
            if (validateInput()) {
                // The argument order is phone, code, email, password, nickname, type.
                presenter.register(phone, code, scoreEmail, passwordInput.getText().toString(), nicknameInput.getText().toString(), type);
            }
        } else if (v.getId() == R.id.ivPassword) {
            // The check matches the value the hide branch writes, so taps alternate. Any other current
            // type, including the layout's initial one if it differs, is treated as visible and
            // gets hidden.
            if (passwordInput.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                setPasswordVisible(passwordToggle, true);
                // Sets the variation without the text class. The next tap therefore fails the
                // equality check above and hides the password again. The selection is reset to the
                // end after the type changes.
                passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                Editable etext = passwordInput.getText();
                Selection.setSelection(etext, etext.length());
            } else {
                setPasswordVisible(passwordToggle, false);
                passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                Editable etext = passwordInput.getText();
                Selection.setSelection(etext, etext.length());
            }
        } else if (v.getId() == R.id.viewBack) {
            // Same confirmation as onLocalBack, for the on-screen back view.
            Dialogs.createMessageDialog(
                    getContext(),
                    ContextHelper.getString(R.string.tip),
                    ContextHelper.getString(R.string.cancel_registration),
                    ContextHelper.getString(R.string.ok),
                    (dialog, which) -> EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.Preview)),
                    null,
                    null,
                    ContextHelper.getString(R.string.app_cancel),
                    null);
        }
    }
    //endregion

    //region TextWatcher callbacks
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reevaluated on every edit of either field, so clearing one field disables submit again.
        submitView.setSelected(!isInputEmpty());
        submitView.setClickable(!isInputEmpty());
    }
    //endregion

    //region Fragment lifecycle
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_login_setting;
    }

    @Override
    protected void onViewReady() {

        if (getArguments() != null) {
            // The keys are read one by one; a missing key leaves that field at its default while
            // the others are still read.
            code = getArguments().getInt("Code");
            phone = getArguments().getString("Phone");
            scoreEmail = getArguments().getString("ScoreEmail");
            type = getArguments().getInt("Type");
        }
        //以下值根据输入框有内容来判定是否可以点击
        submitView.setClickable(false);

    }

    @Override
    protected void initControls(View root) {
        // Pads the app bar so it clears the system status bar.
        SystemBarHelper.setPadding(getContext(), root.findViewById(R.id.viewAppBar));
        // The presenter is created here but not stored in this method; the field is filled only
        // through setPresenter.
        new LoginSettingPresenter(this);
        ((TextView) root.findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.register) + " (2/2)");
        nicknameInput = root.findViewById(R.id.editNickname);
        passwordInput = root.findViewById(R.id.editPassword);
        submitView = root.findViewById(R.id.tvAction);
        submitView.setOnClickListener(this);
        passwordToggle = root.findViewById(R.id.ivPassword);
        passwordToggle.setOnClickListener(this);
        root.findViewById(R.id.viewBack).setOnClickListener(this);
        nicknameInput.addTextChangedListener(this);
        passwordInput.addTextChangedListener(this);
    }
    //endregion

    @Override
    public void setToggled(boolean toggled) {
        // Maps the toggle contract onto the host's progress indicator.
        setLoading(toggled);
    }

    @Override
    public void toggle() {
        // A toggle call runs the same gateway-then-main-screen path as a register success.
        onRegisterSuccess();
    }
}
