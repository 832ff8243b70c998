/*
 * Runs the registration step where the user enters a display name and password and must tick both
 * the terms and the privacy boxes before continuing. Once the view exists, the host ActivityLogin
 * supplies the shared LoginSession, the LoginFlow presenter and a step listener. onResume copies
 * session values into the fields, and onPause, Back and Next copy them back. Next runs the name
 * checks, then the password check, then hands off to the phone handler when the login type is
 * Phone, or to account registration otherwise. The latest banned-word verdict is kept in a field
 * so saveFields can record it in the session status.
 */
package com.daltador.alive.ui.grp_login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.login.LoginFlow;
import app.login.LoginType;
import app.core.AppContainer;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.BannedWords;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.help_classes.ClearButtonWatcher;
import com.daltador.alive.help_classes.PasswordVisibilityToggle;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.Tag;
import com.daltador.alive.services.ServiceCallbacks;
import com.daltador.alive.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The host must be ActivityLogin: onViewCreated casts getActivity() to it, and every handler below
 * relies on user and authManager being set there.
 */
public class RegNamePasswordFragment extends Fragment implements IKeyDownHandler, View.OnClickListener {
    /**
     * Fetched from the host by login step; it is used only for the non-phone back path and for the
     * decline button.
     */
    public interface NamePasswordListener extends Tag {
        void onBack();

        void onDecline();
    }

    /**
     * May be null, so each use checks it first.
     */
    private NamePasswordListener listener;
    private LoginSession user;
    private LoginFlow authManager;

    private EditText nameField;
    private EditText passwordField;
    private View policyCheckBox;
    private View termsCheckBox;
    private View nextButton;
    private View backButton;
    private View declineButton;
    private TextView headerText;
    /**
     * Starts at OK, so a save before any Next press clears the status bit. Only
     * validateNameAndContinue updates it, and it keeps that verdict even when the user cancels the
     * dialog afterwards.
     */
    private BannedWords.EValidationResult validationResult = BannedWords.EValidationResult.OK;

    private void bindViews(View a_rootView) {
        backButton = a_rootView.findViewById(R.id.btnBack);
        nextButton = a_rootView.findViewById(R.id.btnNext);
        headerText = a_rootView.findViewById(R.id.txtHeader);
        nameField = a_rootView.findViewById(R.id.etxtName);
        passwordField = a_rootView.findViewById(R.id.etxtPassword);
        declineButton = a_rootView.findViewById(R.id.btnDecline);
        policyCheckBox = a_rootView.findViewById(R.id.btnCheckPolicy);
        termsCheckBox = a_rootView.findViewById(R.id.btnCheckTerms);

        // The same listener serves both fields, but it only acts for the name field, so the
        // password field's editor actions fall through to default IME handling.
        nameField.setOnEditorActionListener(editorActionListener);
        passwordField.setOnEditorActionListener(editorActionListener);

        a_rootView.findViewById(R.id.tVTermsOfUse).setOnClickListener(this);
        a_rootView.findViewById(R.id.tVPrivacyPolicy).setOnClickListener(this);

        // These helpers are built only for their side effects on the given views, so no reference
        // to them is kept.
        new ClearButtonWatcher(nameField, a_rootView.findViewById(R.id.btnNameCancel));
        new ClearButtonWatcher(passwordField, a_rootView.findViewById(R.id.btnPasswordCancel));
        new PasswordVisibilityToggle(passwordField, (ImageView) a_rootView.findViewById(R.id.btnPasswordEye));
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        declineButton.setOnClickListener(this);
        termsCheckBox.setOnClickListener(this);
        policyCheckBox.setOnClickListener(this);
    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView a_v, int a_actionId, KeyEvent a_event) {
            // Consumes the Next action only when it comes from the name field and moves focus to
            // the password; every other action returns false.
            if (a_actionId == EditorInfo.IME_ACTION_NEXT && a_v.getId() == nameField.getId()) {
                passwordField.requestFocus();
                return true;
            }
            return false;
        }
    };

    /**
     * With a_warn false the check is silent (from populateFields); with true it toasts the reason
     * (from goNext). The empty case is tested first so it gets its own message. After that, the
     * minimum is 6 characters: "abc12" fails and "abc123" passes.
     */
    private boolean validatePassword(boolean a_warn) {
        final String password = passwordField.getText().toString();
        if (TextUtils.isEmpty(passwordField.getText())) {
            if (a_warn)
                ContextHelper.makeToast(ContextHelper.getContext(), ContextHelper.getString(R.string.password_cannot_be_empty), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (password.length() < 6) {
            if (a_warn)
                ContextHelper.makeToast(ContextHelper.getContext(), String.format(ContextHelper.getString(R.string.password_length_to_short), String.valueOf(6)), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Saves before leaving, so the typed name and password are in the session if the user comes
     * back to this step.
     */
    private void goBack() {
        saveFields();
        // Phone logins step back through the presenter's phone handler. Every other login type
        // goes to the host listener.
        if (user.getLoginType() == LoginType.Phone) {
            authManager.getPhoneHandler().backFromNamePassword();
        } else {
            if (listener != null)
                listener.onBack();
        }
    }

    /**
     * The name is trimmed and lower-cased for checking only; saveFields stores the raw field text.
     * A restricted term is a hard stop. A WORDS_EXISTS result shows a dialog that only dismisses.
     * PART_OF_TEXT lets the user continue from the dialog. Any other result continues at once.
     */
    private void validateNameAndContinue() {
        FragmentActivity activity = getActivity();
        String name = nameField.getText().toString().trim().toLowerCase();
        if (name.isEmpty()) {
            ContextHelper.makeToast(activity, ContextHelper.getString(R.string.name_cannot_be_left_blank), Toast.LENGTH_SHORT).show();
            return;
        }

        if (BannedWords.containsRestrictedTerm(name)) {
            ContextHelper.makeToast(activity, ContextHelper.getString(R.string.please_use_a_different_name), Toast.LENGTH_SHORT).show();
            return;
        }

        final BannedWords.EValidationResult validation = BannedWords.validateText(name);
        // Stored before the switch, so a later saveFields reflects this verdict whichever dialog
        // button the user picks.
        this.validationResult = validation;
        switch (validation) {
            case WORDS_EXISTS:
                Dialogs.createMessageDialog(activity,
                        null,
                        ContextHelper.getString(R.string.name_contains_banned_word),
                        ContextHelper.getString(R.string.ok),
                        null,
                        null, null,
                        null, null);
                break;
            case PART_OF_TEXT:
                Dialogs.createMessageDialog(activity,
                        null,
                        ContextHelper.getString(R.string.name_contains_banned_word_partially),
                        ContextHelper.getString(R.string.app_cancel),
                        null,
                        null,
                        null,
                        ContextHelper.getString(R.string.txt_cont)
                        , new DialogInterface.OnClickListener() {
                            // Continuing from the partial-match dialog still goes through goNext,
                            // so the password check applies on this path too.
                            public void onClick(DialogInterface dialog, int id) {
                                goNext();
                            }
                        });
                break;
            default:
                goNext();
                break;
        }
    }

    /**
     * Both the terms and privacy links log the same "Privacy Policy Opened" action before opening
     * in the browser.
     */
    private void openLink(String a_url) {
        Map<String, String> params = new HashMap<>();
        params.put("Action", "Privacy Policy Opened");
        ServiceCallbacks.logWithExtras("Action Login", params);
        My.Device.openUrlInBrowser(ProgramControllerHelper.getController(), a_url);
    }

    /**
     * Fills the fields from the session. The header shows the formatted phone for the Phone tab,
     * the email for a manual email login and a Google label for a Google login. Any other
     * combination leaves the header as it was.
     */
    private void populateFields() {
        nameField.setText(user.getName());
        passwordField.setText(user.getToken());
        // Called with warnings off and its result ignored, so resuming never shows a toast.
        validatePassword(false);
        if (user.getLoginTab() == SignRegisterFragment.LoginTab.Phone) {
            headerText.setText(user.getApiClient().getFormattedPhone());
        } else if (user.getLoginTab() == SignRegisterFragment.LoginTab.Email) {
            switch (user.getLoginType()) {
                case Manual:
                    headerText.setText(user.getEmail());
                    break;
                case Google:
                    headerText.setText(ContextHelper.getString(R.string.google));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The password is checked here, after the name checks, so it runs on both the direct path and
     * the dialog path.
     */
    private void goNext() {
        if (!validatePassword(true))
            return;

        saveFields();
        if (user.getLoginType() == LoginType.Phone) {
            authManager.getPhoneHandler().submitNamePassword();
        } else {
            authManager.getAccountActions().register();
        }
    }

    /**
     * Overwrites the session's name and token with the current field text, untrimmed, even when
     * validation would fail.
     */
    private void saveFields() {
        user.setName(nameField.getText().toString());
        user.setToken(passwordField.getText().toString());

        // bit 1 marks a name that contains banned words
        int status = user.getStatus();
        // Any verdict other than OK sets the low bit and OK clears it, leaving the other bits as
        // they were. For example, status 4 with PART_OF_TEXT becomes 5, and 5 with OK becomes 4.
        if (validationResult != BannedWords.EValidationResult.OK) {
            status |= 1;
        } else {
            status &= ~1;
        }
        user.setStatus(status);
    }

    /**
     * Both Next and Decline need both boxes ticked. Unticking either box disables them again.
     */
    private void updateButtonsState() {
        boolean enabled = policyCheckBox.isSelected() && termsCheckBox.isSelected();
        declineButton.setEnabled(enabled);
        nextButton.setEnabled(enabled);
    }

    /*
     *  Event handlers
     *
     *
     */

    @Override
    public void onClick(View a_v) {
        final int id = a_v.getId();
        if (id == R.id.btnDecline) {
            if (listener != null)
                listener.onDecline();
        } else if (id == R.id.btnCheckTerms) {
            // The view's own selected flag is the checkbox state; no separate field mirrors it.
            termsCheckBox.setSelected(!termsCheckBox.isSelected());
            updateButtonsState();
        } else if (id == R.id.btnCheckPolicy) {
            policyCheckBox.setSelected(!policyCheckBox.isSelected());
            updateButtonsState();
        } else if (id == R.id.btnBack) {
            goBack();
        } else if (id == R.id.btnNext) {
            validateNameAndContinue();
        } else if (id == R.id.tVTermsOfUse) {
            final String link = AppContainer.getProfileData().getProfileTier().getLinks().getTermsOfUse();
            // If the profile tier has no link configured, the tap does nothing.
            if (TextUtils.isEmpty(link))
                return;
            openLink(UrlUtils.buildUrl("", link));
        } else if (id == R.id.tVPrivacyPolicy) {
            final String link = AppContainer.getProfileData().getProfileTier().getLinks().getPrivacyPolicy();
            if (TextUtils.isEmpty(link))
                return;
            openLink(UrlUtils.buildUrl("", link));
        }
    }


    /*
     *  Overrides
     *
     *
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes attachToRoot false, because the fragment manager attaches the view itself.
        return inflater.inflate(R.layout.fragment_loginregnamepassword, container, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and routes it through goBack, so the session is saved and the
        // presenter decides where to go.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on every pause keeps the session current even when the fragment is left without
        // Back or Next.
        saveFields();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so fields are refilled from the session values last saved in
        // onPause.
        populateFields();
    }

    @Override
    public void onViewCreated(View a_view, Bundle a_savedInstanceState) {
        super.onViewCreated(a_view, a_savedInstanceState);
        // The session and presenter must be taken before bindViews, because the later lifecycle
        // callbacks and click handlers all read them.
        ActivityLogin parent = (ActivityLogin) getActivity();
        this.user = parent.getLoginSession();
        this.authManager = parent.getPresenter();
        this.listener = (NamePasswordListener) parent.getHandler(ActivityLogin.LoginStep.RegNamePassword);
        bindViews(a_view);
    }
}
