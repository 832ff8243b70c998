/*
 * Lets the user reset a password by email or by SMS, and passes the choice to the LoginFlow phone
 * handler. Back goes to the handler ActivityLogin returns for the SignPhoneResetPassword step.
 * onViewCreated takes the presenter, session and callbacks from the activity before wiring the
 * buttons. onResume, which follows it, fills in the email option from the session.
 */
package com.daltador.alive.ui.grp_login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.login.LoginFlow;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.help_classes.Tag;

public class ResetPasswordFragment extends Fragment implements
        IKeyDownHandler, View.OnClickListener {
    private LoginSession session;
    private View backButton;
    private TextView headerText, resetByEmailButton, resetBySmsButton;
    private LoginFlow loginController;
    private ResetPasswordCallbacks callbacks;

    /**
     * Implemented by the activity's handler for this step; it decides where back leads.
     */
    public interface ResetPasswordCallbacks extends Tag {
        void onBackRequested();
    }

    public ResetPasswordFragment() { }

    private void initViews(View root) {
        backButton = root.findViewById(R.id.btnBack);
        headerText = root.findViewById(R.id.txtHeader);
        resetByEmailButton = root.findViewById(R.id.btnResetByEmail);
        resetBySmsButton = root.findViewById(R.id.btnResetBySms);
        backButton.setOnClickListener(this);
        resetByEmailButton.setOnClickListener(this);
        resetBySmsButton.setOnClickListener(this);
    }

    private void goBack() {
        if (callbacks != null) callbacks.onBackRequested();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == backButton.getId()) {
            goBack();
        } else if (view.getId() == resetByEmailButton.getId()) {
            // Both reset choices go through the phone handler, not the account actions used on the
            // email password step.
            loginController.getPhoneHandler().resetByEmail();
        } else if (view.getId() == resetBySmsButton.getId()) {
            loginController.getPhoneHandler().resetBySms();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loginsignressetpassword, container, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the back key as handled; other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The email option appears only when the session has a lastName value, which becomes its
        // second line under the reset-by-email label. Otherwise it is made INVISIBLE and keeps its
        // layout space. This runs on every resume, so the option follows session changes.
        if (TextUtils.isEmpty(session.getLastName())) {
            resetByEmailButton.setVisibility(View.INVISIBLE);
        } else {
            resetByEmailButton.setText(String.format("%s\n%s",
                    ContextHelper.getString(R.string.reset_by_email),
                    session.getLastName()));
            resetByEmailButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes ActivityLogin is the host; the casts fail otherwise.
        ActivityLogin login = (ActivityLogin) getActivity();
        loginController = login.getPresenter();
        session = login.getLoginSession();
        callbacks = (ResetPasswordCallbacks) login.getHandler(ActivityLogin.LoginStep.SignPhoneResetPassword);
        initViews(view);
    }
}
