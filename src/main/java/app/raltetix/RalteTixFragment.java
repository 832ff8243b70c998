/*
 * Screen where a signed-in user enters a new email and the current password to change the account
 * email. Field contents live in a RalteTixState owned by the hosting ActivityRalteTix, so they
 * survive pauses and account switches. saveFields copies the views into that state, and validation
 * then reads from it. On submit the fields are saved, the email and password are validated, and
 * two salted SHA-1 hashes are built from the same password and handed to the presenter as a
 * ChangePasswordRequest. That presenter also handles the back button.
 */
package app.raltetix;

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

import app.model3.RalteTixState;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.ClearButtonWatcher;
import com.daltador.alive.help_classes.PasswordVisibilityToggle;
import com.daltador.alive.help_classes.SecurityHelper;
import com.daltador.alive.help_classes.Tag;
import com.daltador.alive.rest.request.ChangePasswordRequest;
import com.daltador.alive.ui.activities.ActivityRalteTix;
import com.daltador.alive.ui.fragments.BaseAccountFragment;

public class RalteTixFragment extends BaseAccountFragment implements IKeyDownHandler, View.OnClickListener {

    /**
     * Implemented by the presenter that the host activity returns for this fragment type. It
     * receives the request and handles navigation back.
     */
    public interface RalteTixListener extends Tag {
        void onBackClicked();
        void submitEmailRequest(ChangePasswordRequest request);
    }

    private EditText emailField;
    private EditText passwordField;
    /**
     * Shared with the activity; holds the trimmed email and the raw password across view
     * lifecycles.
     */
    private RalteTixState form;
    private RalteTixListener listener;

    private View backButton;
    private View nextButton;

    /**
     * Reads from form, so saveFields must have run first. An empty email and an invalid one each
     * show their own toast and return false.
     */
    private boolean validateEmail() {
        String email = form.getEmail();

        if (TextUtils.isEmpty(email)) {
            ContextHelper.makeToast(getHostActivity(), getHostActivity().getString(R.string.input_email_or_login_before_tap_next), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!SecurityHelper.isValidEmail(email)) {
            ContextHelper.makeToast(getHostActivity(), ContextHelper.getContext().getString(R.string.type_valid_email), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private boolean validatePassword() {
        String password = form.getPassword();
        // Emptiness is checked on the view text but length on the saved form value, which submit
        // syncs first. A password shorter than 6 characters is refused; for example, "abc12" has
        // length 5.
        if (TextUtils.isEmpty(passwordField.getText())) {
            ContextHelper.makeToast(
                    ContextHelper.getContext(), ContextHelper.getString(R.string.password_cannot_be_empty), Toast.LENGTH_SHORT).show();
            return false;
        } else if (password.length() < 6) {
            ContextHelper.makeToast(
                    ContextHelper.getContext(),
                    String.format(ContextHelper.getString(R.string.password_length_to_short), String.valueOf(6)), Toast.LENGTH_SHORT)
                    .show();
            return false;
        }
        return true;
    }

    private void bindViews(View root) {
        backButton = root.findViewById(R.id.btnBack);
        nextButton = root.findViewById(R.id.btnNext);

        emailField = ((EditText) root.findViewById(R.id.etxtEmail));
        passwordField = ((EditText) root.findViewById(R.id.etxtPassword));

        emailField.setOnEditorActionListener(editorActionListener);
        passwordField.setOnEditorActionListener(editorActionListener);

        // Each watcher links a field with its clear button.
        new ClearButtonWatcher(emailField, root.findViewById(R.id.btnEmailCancel));
        new ClearButtonWatcher(passwordField, root.findViewById(R.id.btnPasswordCancel));

        // Wires the eye icon to show or hide the password text.
        new PasswordVisibilityToggle(passwordField, (ImageView) root.findViewById(R.id.btnPasswordEye));

        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_raltetix, container, false);
	}

	@Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host must be ActivityRalteTix, or the cast fails. form and listener are set here,
        // before bindViews attaches the handlers that use them.
        ActivityRalteTix activity = (ActivityRalteTix) getHostActivity();
        form = activity.getNavState();
        listener = (RalteTixListener) activity.getPresenter(ActivityRalteTix.FragmentType.RalteTix);
        bindViews(view);
    }

	@Override
    public void onPause() {
        super.onPause();
        // Saved so the entered values outlive the view when the user leaves the screen.
        saveFields();
	}

    @Override
    protected void onAccountChanged(UserSessionContext account) {
        super.onAccountChanged(account);
        // Keeps the typed values in form when the session changes.
        saveFields();
    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the Next action is handled. On the email field it moves focus and consumes the
            // event; on the password field it submits but still returns false.
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (v.getId() == emailField.getId()) {
                    passwordField.requestFocus();
                    return true;
                } else if (v.getId() == passwordField.getId()) {
                    submit();
                }
            }
            return false;
        }
    };

    private void submit() {
        // Must come first so that validation and hashing read the current view contents.
        saveFields();
        UserSessionContext account = getAccountSession();
        // The checks short-circuit, so at most one validation toast is shown. Without a session
        // nothing is sent.
        if (validateEmail() && validatePassword() && account != null) {
            // Both hashes use the same typed password; only the email passed first differs. The
            // current hash uses the account's stored email and the new hash uses the typed email.
            String oldPasswordHash = SecurityHelper.sha1Salted(CurrentSession.toProfileObject(account.getAccount()).getEmail(), form.getPassword());
            String newPasswordHash = SecurityHelper.sha1Salted(form.getEmail(), form.getPassword());
            listener.submitEmailRequest(new ChangePasswordRequest(account.getProfileApi())
                    .setEmail(form.getEmail())
                    .setPasswordHash(newPasswordHash)
                    .setCurPasswordHash(oldPasswordHash));
        }
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id. Back is forwarded only when a listener was found.
        if (v.getId() == backButton.getId()) {
            if (listener != null) {
                listener.onBackClicked();
            }
        } else if (v.getId() == nextButton.getId()) {
            submit();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Never consumes key events, so the host's default handling runs.
        return false;
    }

    private void restoreFields() {
        emailField.setText(form.getEmail());
        passwordField.setText(form.getPassword());
    }

    private void saveFields() {
        // The email is trimmed, but the password is kept exactly as typed.
        form.setEmail(emailField.getText().toString().trim());
        form.setPassword(passwordField.getText().toString());
    }
}
