/*
 * Runs the password step of login. It shows the email or formatted phone number being signed in,
 * keeps the typed password mirrored in the shared LoginSession, and hands submit, forgot-password
 * and back to the LoginFlow presenter or to the activity's step handler. onViewCreated must fetch
 * the session, presenter and callbacks before initViews wires the listeners, because every handler
 * reads those fields. The text is copied into the session on pause, back, submit and email
 * forgot-password, and copied back into the field on resume, so it survives leaving and returning
 * to the step.
 */
package com.daltador.alive.ui.grp_login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.login.LoginFlow;
import app.login.SignMethod;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.help_classes.ClearButtonWatcher;
import com.daltador.alive.help_classes.PasswordVisibilityToggle;
import com.daltador.alive.help_classes.SecurityHelper;
import com.daltador.alive.help_classes.Tag;

public class PasswordFragment extends Fragment implements
        IKeyDownHandler, View.OnClickListener {
    private LoginSession session;
    private View backButton, forgotPasswordButton, nextButton;
    private EditText passwordInput;
    private TextView headerText;
    private LoginFlow loginController;
    private PasswordCallbacks callbacks;

    /**
     * Implemented by the handler ActivityLogin returns for the SignPassword step; it decides where
     * back leads.
     */
    public interface PasswordCallbacks extends Tag {
        void onBackRequested();
    }

    public PasswordFragment() { }

    private void initViews(View root) {
        backButton = root.findViewById(R.id.btnBack);
        forgotPasswordButton = root.findViewById(R.id.btnForgotPassword);
        nextButton = root.findViewById(R.id.btnNext);
        headerText = root.findViewById(R.id.txtHeader);
        passwordInput = getView().findViewById(R.id.etxtPassword);
        passwordInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        passwordInput.setOnEditorActionListener(editorActionListener);
        // The clear and eye helpers are only constructed and attached to the input; they are not
        // kept in fields.
        new ClearButtonWatcher(passwordInput, root.findViewById(R.id.btnPasswordCancel));
        new PasswordVisibilityToggle(passwordInput, root.findViewById(R.id.btnPasswordEye));
        backButton.setOnClickListener(this);
        forgotPasswordButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    private void goBack() {
        // Saves the text first, so that returning to this step shows what was typed.
        savePasswordToSession();
        if (callbacks != null) callbacks.onBackRequested();
    }

    private void onForgotPassword() {
        // Only the email path saves the text before handing over; the phone path leaves the
        // session password as it was.
        if (session.getLoginTab() == SignRegisterFragment.LoginTab.Email) {
            savePasswordToSession();
            loginController.getAccountActions().forgotEmailPassword();
        } else {
            loginController.getPhoneHandler().forgotPhonePassword();
        }
    }

    private void submitPassword() {
        // The raw text is saved before the empty check, so even a rejected empty submit updates
        // the session. On the email tab the session password is then replaced with
        // sha1Salted(email, text) before loginByEmailPassword, so the presenter gets the salted
        // value; the phone tab passes the raw text. A later onPause writes the field's raw text
        // back over it.
        savePasswordToSession();
        if (StringHelper.isEmpty(passwordInput.getText().toString())) {
            ContextHelper.makeToast(
                    ContextHelper.getContext(),
                    ContextHelper.getString(R.string.incorrect_password),
                    Toast.LENGTH_SHORT).show();
        } else {
            if (session.getLoginTab() == SignRegisterFragment.LoginTab.Email) {
                session.setPassword(SecurityHelper.sha1Salted(
                        session.getEmail(), passwordInput.getText().toString()));
                loginController.getAccountActions().loginByEmailPassword();
            } else {
                loginController.getPhoneHandler().loginByPhonePassword();
            }
        }
    }

    private void restorePasswordFields() {
        passwordInput.setText(session.getPassword());
        // Tabs other than Phone and Email leave the header text as laid out.
        if (session.getLoginTab() == SignRegisterFragment.LoginTab.Phone) {
            headerText.setText(session.getApiClient().getFormattedNumber());
        } else if (session.getLoginTab() == SignRegisterFragment.LoginTab.Email) {
            headerText.setText(session.getEmail());
        }
    }

    private void savePasswordToSession() {
        session.setPassword(passwordInput.getText().toString());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == backButton.getId()) {
            goBack();
        } else if (view.getId() == nextButton.getId()) {
            // Only the Next button marks the attempt as a login; the keyboard Done action submits
            // without setting the sign method.
            session.setSignMethod(SignMethod.Login);
            submitPassword();
        } else if (view.getId() == forgotPasswordButton.getId()) {
            onForgotPassword();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loginsignpassword, container, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true reports the back key as handled; every other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        savePasswordToSession();
    }

    @Override
    public void onResume() {
        super.onResume();
        restorePasswordFields();
    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Done with empty text does nothing here, while the Next button shows a toast;
            // returning false lets the editor's default Done handling still run.
            if (actionId == EditorInfo.IME_ACTION_DONE && !TextUtils.isEmpty(passwordInput.getText())) {
                submitPassword();
            }
            return false;
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes ActivityLogin is the host; the casts fail otherwise.
        ActivityLogin login = (ActivityLogin) getActivity();
        session = login.getLoginSession();
        loginController = login.getPresenter();
        // Called on every view creation, before the views are wired.
        loginController.preparePasswordStep();
        callbacks = (PasswordCallbacks) login.getHandler(ActivityLogin.LoginStep.SignPassword);
        initViews(view);
    }
}
