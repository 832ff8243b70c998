/*
 * Lets the user set a new password for an email address passed in the arguments. There is a
 * password field, a confirmation field and a show/hide toggle for each. The submit button is
 * enabled only while both fields hold text. A click checks length and match before the presenter's
 * resetPassword receives the email and the new password. When the host activity is one of the two
 * login activities, navigation goes through EventBus LoginArgsHolder events; otherwise it goes
 * back through the NavigatorListener callback target. onPasswordReset is the view-contract call
 * for a finished reset.
 */
package com.daltador.alive.ui.fragments;

import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.presenter.EmailPasswordForgetPresenter;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.grp_login.ActivityLogin;

import org.greenrobot.eventbus.EventBus;

import events.LoginArgsHolder;

import app.contract.StringPairCallback;
import app.contract.EmailPasswordForgetView;
import app.fragment.factory.NavigatorListener;

public class PasswordForgetEmailFragment extends ViewFragmentBase implements EmailPasswordForgetView , View.OnClickListener, IKeyDownHandler, TextWatcher {

    /**
     * Set only through setPresenter or attachPresenter, and onClick needs it for a valid submit.
     */
    private StringPairCallback presenter;
    private EditText passwordEdit, confirmPasswordEdit;
    private TextView emailText;
    private View submitButton;
    private ImageView togglePasswordButton, toggleConfirmButton;
    /**
     * Read from the "Extra" argument; stays null when there are no arguments.
     */
    private String email;
    /**
     * True when the host is either login activity. It decides between EventBus events and the
     * navigator callback.
     */
    private boolean fromLogin;


    @Override
    public void onPasswordReset() {
        // Inside the login flow, a success toast is shown and the login screen is asked for its
        // Preview page. Elsewhere the fragment only goes back, without a toast.
        if (fromLogin) {
            ContextHelper.showToastFromResource(R.string.password_set_successfully, Toast.LENGTH_LONG);
            EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.Preview));
        } else {
            final NavigatorListener listener = (NavigatorListener) this.getCallbackTarget();

            if (listener != null) {
                listener.onBack(this);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_password_forget_email;
    }

    @Override
    protected void onViewReady() {
        if (getArguments() != null)
        {
            email=getArguments().getString("Extra");
            emailText.setText(email);
        }
        // Starts disabled, and afterTextChanged enables it once both fields have text.
        submitButton.setClickable(false);
    }

    @Override
    protected void initControls(View rootView) {
        SystemBarHelper.setPadding(getContext(), rootView.findViewById(R.id.viewAppBar));
        // The presenter object is not kept here. The field is filled through setPresenter.
        new EmailPasswordForgetPresenter(this);
        passwordEdit = rootView.findViewById(R.id.editPassword);
        confirmPasswordEdit = rootView.findViewById(R.id.editPasswordSure);
        emailText = rootView.findViewById(R.id.tvEmail);

        submitButton = rootView.findViewById(R.id.tvAction);
        submitButton.setOnClickListener(this);
        togglePasswordButton = rootView.findViewById(R.id.ivPassword);
        togglePasswordButton.setOnClickListener(this);
        toggleConfirmButton = rootView.findViewById(R.id.ivPasswordSure);
        toggleConfirmButton.setOnClickListener(this);
        rootView.findViewById(R.id.viewBack).setOnClickListener(this);
        // Both fields share this watcher, so an edit to either one re-checks the submit button.
        passwordEdit.addTextChangedListener(this);
        confirmPasswordEdit.addTextChangedListener(this);
        // Computed once here from the host activity.
        fromLogin = getHostActivity() instanceof ActivityLogin
                || getHostActivity() instanceof ActivityLogin2;
    }

    public void attachPresenter(StringPairCallback stringPairCallback) {
        presenter = stringPairCallback;
        getLifecycle().addObserver(presenter);
    }

    private boolean validateInputs() {
        // Length is checked first, then equality, and only the first failure is reported. For
        // example, "abc12" (5 characters) is rejected for length, while "abc123" with a
        // confirmation of "abc124" is rejected for mismatch.
        if (passwordEdit.getText().toString().length() < 6) {
            ContextHelper.showToastFromResource(R.string.password_must_be_6_or_more_symbols, Toast.LENGTH_LONG);
            return false;
        }
        if (!passwordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())) {
            ContextHelper.showToastFromResource(R.string.password_must_match, Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvAction) {
            if (validateInputs()) {
                presenter.resetPassword(email, passwordEdit.getText().toString());
            }
        } else if (id == R.id.ivPassword) { // 切换显示/隐藏密码图标
            // Only the exact hidden-text input type counts as hidden. Any other input type goes to
            // the else branch and is set back to hidden.
            if (passwordEdit.getInputType() == (InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                setPasswordVisibility(togglePasswordButton, true);
                // Set to the visible variation, so the next press compares unequal and hides again.
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                Editable text = passwordEdit.getText();
                // Keeps the caret after the last character once the input type changes.
                Selection.setSelection(text, text.length());
            } else {
                setPasswordVisibility(togglePasswordButton, false);
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                Editable text = passwordEdit.getText();
                Selection.setSelection(text, text.length());
            }
        }
        else if (id == R.id.ivPasswordSure) {
            // The same toggle as above, for the confirmation field and its own icon.
            if (confirmPasswordEdit.getInputType() == (InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                setPasswordVisibility(toggleConfirmButton, true);
                confirmPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                Editable text = confirmPasswordEdit.getText();
                Selection.setSelection(text, text.length());
            } else {
                setPasswordVisibility(toggleConfirmButton, false);
                confirmPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                Editable text = confirmPasswordEdit.getText();
                Selection.setSelection(text, text.length());
            }
        }else if (id == R.id.viewBack){
            if (fromLogin) {

                // Returns the login screen to its EmailPassword page and hands this fragment's
                // arguments along with it.
                EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.EmailPassword, getArguments()));
            } else {
                final NavigatorListener listener = (NavigatorListener) this.getCallbackTarget();
                if (listener != null) {
                    listener.onBack(this);
                }
            }
        }
    }

    private void setPasswordVisibility(ImageView button, boolean val) {
        // True shows the see-password icon while text is visible, and false shows the hide icon.
        int imgId = R.drawable.ic_setting_hide_password;
        if (val) {
            imgId = R.drawable.ic_setting_see_password;
        }
        button.setImageResource(imgId);
    }

    private boolean isInputEmpty() {
        // Either field being empty counts as empty input.
        if (TextUtils.isEmpty(passwordEdit.getText()) || TextUtils.isEmpty(confirmPasswordEdit.getText())) {
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(Object _presenter) {
        attachPresenter((StringPairCallback) _presenter);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Selected state and clickability both follow the emptiness check only. Length and match
        // are checked on click.
        submitButton.setSelected(!isInputEmpty());
        submitButton.setClickable(!isInputEmpty());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always posts the EmailPassword page event, whatever the host activity, and
        // consumes the key. Other keys return false and are left to the caller.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.EmailPassword, getArguments()));
            return true;
        }
        return false;
    }



}
