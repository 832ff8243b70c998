/*
 * Collects an email or login on the email tab of the sign-in/register screen and passes it to the
 * login flow. On view creation it takes the shared session data, the flow and its own tab callback
 * from the parent SignRegisterFragment, then wires the buttons, the keyboard action and the
 * referral-code block. Next, from the button or the keyboard, trims and validates the text, stores
 * it as the priority email and in the session, and advances the flow. Typed text survives pause
 * and resume through the session. Referral events sent by the parent reach the referral holder
 * once the views are bound.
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

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.config.Compatibilities;
import com.daltador.alive.help_classes.ClearButtonWatcher;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.Tag;

import app.core2.AppConfig;
import app.login.LoginFlow;
import app.login.LoginType;
import app.login.LoginView;
import validation.InputClassifier;
import app.chat2.ReferralCodeHolder;

/**
 * Provides email sign-in/sign-up capabilities.
 */
public class EmailFragment extends Fragment implements View.OnClickListener, SignRegisterFragment.ReferralView, ReferralCodeHolder.ReferralCodeListener {

    //region Variables

    private LoginSession loginData;
    /**
     * Obtained from the parent fragment in onViewCreated and null before then, as are loginData
     * and callback.
     */
    private LoginFlow loginManager;
    private EmailCallback callback;

    private EditText emailField;
    private View btnNext;

    private View btnGoogle;
    private View socialHeader;

    /**
     * Created only in bindViews, so each referral callback below checks it for null before
     * forwarding.
     */
    private ReferralCodeHolder referralInput;

    //endregion

    //region Util

    private boolean isValidEmail(String email) {
        // TextUtils.isEmpty is true for both null and "", so an empty field shows the prompt and
        // is never classified.
        if (TextUtils.isEmpty(email)) {
            ContextHelper.makeToast(getActivity(),
                    getActivity().getString(R.string.input_email_or_login_before_tap_next), Toast.LENGTH_LONG).show();
            return false;
        }
        // The rules come from the app's local store, so what counts as valid depends on the
        // current configuration.
        if (!InputClassifier.isValid(
                email, AppConfig.getInstance().getLocalStore().getValidationRules())) {
            ContextHelper.makeToast(getActivity(),
                    ContextHelper.getContext().getString(R.string.login_not_exist), Toast.LENGTH_LONG).show();
            return false;
        } else if (email.startsWith("www.")) {
            email = email.substring(4, email.length());
            emailField.setText(email);
            ContextHelper.makeToast(getActivity(),
                    ContextHelper.getString(R.string.login_not_exist), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the next action is consumed. Returning false for any other action leaves it to the
        // default editor handling.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            submitEmail();
            return true;
        }
        return false;
    }

    /**
     * Submits email address for next step of login.
     */
    private void submitEmail() {
        // The trimmed value is written back so the field shows exactly what is validated and
        // submitted.
        String email = emailField.getText().toString().trim();
        emailField.setText(email);

        if (isValidEmail(email)) {
            // Stored app-wide before the session is updated, and restoreEmail falls back to this
            // value when the session has no email.
            AppConfig.getInstance().setPriorityEmail(email);

            loginData.setEmail(email);
            // The flow advances only after the session holds the email, so the next step can read
            // it.
            loginManager.getAccountActions().next();
        }
    }

    /**
     * The session email takes precedence, and the priority email is used only when the session
     * value is null.
     */
    private void restoreEmail() {
        if (loginData.getEmail() != null)
            emailField.setText(loginData.getEmail());
        else
            emailField.setText(AppConfig.getInstance().getPriorityEmail());
    }

    private void saveEmail() {
        // Saves the raw, untrimmed text; trimming happens only in submitEmail.
        loginData.setEmail(emailField.getText().toString());
    }

    private void updateSocialVisibility() {
        try {
            boolean visibility = loginManager.isCompatible(Compatibilities.GOOGLE_SIGN_IN);

            // Unsupported Google sign-in removes the button from the layout (GONE) but only hides
            // the header (INVISIBLE), so the header keeps its space.
            btnGoogle.setVisibility(visibility ? View.VISIBLE : View.GONE);
            socialHeader.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);

        } catch (Exception e) {
            LogHelper.error(e);
            // On any failure the error is logged and loginManager is re-attached to getActivity().
            // Visibility is left unchanged.
            loginManager.attach((LoginView) getActivity());
        }
    }

    private void bindViews(View root) {
        btnNext = root.findViewById(R.id.btnNext);
        emailField = root.findViewById(R.id.etxtEmail);
        btnGoogle = root.findViewById(R.id.btnGoogle);
        socialHeader = root.findViewById(R.id.pnlHeaderSocial);

        // Visibility depends on callback, so callback must already be assigned when bindViews
        // runs.
        referralInput = new ReferralCodeHolder(root.findViewById(R.id.colntolInputReferralCode), this);
        referralInput.setVisible(callback.isRegisterMode());

        btnNext.setOnClickListener(this);
        btnGoogle.setOnClickListener(this);

        emailField.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        // Links the field to its cancel button, which is handled by ClearButtonWatcher.
        new ClearButtonWatcher(emailField, root.findViewById(R.id.btnEmailCancel));
    }

    public void setEmailText(String text) {
        emailField.setText(text);
    }

    //endregion

    //region On Events

    @Override
    public void onReferralResult(boolean success) {
        if (referralInput  != null) referralInput.onFinished(success);
    }

    @Override
    public void onCopy() {
        callback.showReferralDialog();
    }

    @Override
    public void onReset() {
        callback.onBack();
    }

    @Override
    public void showLoading() {
        if (referralInput  != null) referralInput.showProgress();
    }

    @Override
    public String getReferralCode() {
        return callback.getReferralCode();
    }

    @Override
    public void setReferralCode(String referralCode) {
        if (referralInput  != null) referralInput.showCode(referralCode);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id, so the two listeners registered in bindViews are the only ones
        // handled here.
        if (v.getId() == btnNext.getId()) {
            submitEmail();

        } else if (v.getId() == btnGoogle.getId()) {
            loginManager.getAccountActions().signIn(LoginType.Google);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loginsignregisteremail, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        saveEmail();
    }

    @Override
    public void onResume() {
        super.onResume();
        restoreEmail();
        updateSocialVisibility();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SignRegisterFragment parentFragment = (SignRegisterFragment) getParentFragment();

        // The parent must be a SignRegisterFragment or the cast throws. These three assignments
        // must come before bindViews, which calls callback.isRegisterMode().
        loginData = parentFragment.getLoginData();
        loginManager = parentFragment.getLoginManager();
        callback = (EmailCallback) parentFragment.getTabCallback(SignRegisterFragment.LoginTab.Email);

        bindViews(view);
    }

    //endregion

    /**
     * Defines behavior of email tab based on user interaction.
     */
    public interface EmailCallback extends Tag {

        /**
         * Shows the referral code input dialog to user.
         */
        void showReferralDialog();

        /**
         * Resets the current authentication session.
         */
        void onBack();

        /**
         * Retrieves current referral code if defined by user.
         * @return A referral code or null.
         */
        String getReferralCode();

        /**
         *
         * @return Returns true, if operation is about registration.
         */
        boolean isRegisterMode();
    }
}
