/*
 * Lets the user type a new password twice during the phone sign-in path and confirm it through the
 * login flow's phone handler. The session data and flow come from the hosting ActivityLogin in
 * onViewCreated. Fields are filled from the session on resume and written back on pause and on
 * Next. Next saves the fields first, then runs validatePasswords, and calls confirmPassword only
 * when it passes. Back, by button or hardware key, is handed to the phone handler.
 */
package com.daltador.alive.ui.grp_login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.help_classes.ClearButtonWatcher;
import com.daltador.alive.help_classes.PasswordVisibilityToggle;
import com.daltador.alive.help_classes.Tag;

import app.login.LoginFlow;

public class NewPasswordFragment extends Fragment implements IKeyDownHandler, View.OnClickListener {

	//region Variables

	private NewPasswordCallback passwordCallback;
	private LoginSession loginData;
	private LoginFlow loginManager;

	private EditText passwordField;
	private EditText confirmField;
	private TextView headerText;

	private View btnBack;
	private View btnNext;

	//endregion

	//region Private Util

	private void goBack() {
		// Back navigation is delegated to the flow's phone handler instead of popping this
		// fragment.
		loginManager.getPhoneHandler().back();
	}

	private void loadFields() {
		// Runs on every resume, so text typed before a pause is replaced by whatever the session
		// holds at that point.
		passwordField.setText(loginData.getSessionId());
		confirmField.setText(loginData.getPhoneHash());

		headerText.setText(loginData.getApiClient().getTitle());
	}

	private void saveFields() {
		// Called both on pause and before validation on Next, so text that fails validation is
		// still written into the session.
		loginData.setToken(passwordField.getText().toString());
		loginData.setFirstName(confirmField.getText().toString());
	}

	private void bindViews(View root) {
		btnBack = root.findViewById(R.id.btnBack);
		btnNext = root.findViewById(R.id.btnNext);

		headerText = root.findViewById(R.id.txtHeader);
		passwordField = root.findViewById(R.id.etxtPassword1);
		confirmField = root.findViewById(R.id.etxtPassword2);

		btnBack.setOnClickListener(this);
		btnNext.setOnClickListener(this);

		new ClearButtonWatcher(passwordField, root.findViewById(R.id.btnPasswordCancel));
		// Each field has its own clear button and its own visibility toggle, bound by separate
		// view ids.
		new PasswordVisibilityToggle(passwordField, (ImageView) root.findViewById(R.id.btnPasswordEye));

		new ClearButtonWatcher(confirmField, root.findViewById(R.id.btnPasswordCancel1));
		new PasswordVisibilityToggle(confirmField, (ImageView) root.findViewById(R.id.btnPasswordEye1));
	}

	/**
	 * Checks passwords matching.
	 *
	 * @return True, if pass of confirm passwords.
	 */
	private boolean validatePasswords(boolean showMessage) {
		// Checks run in order and stop at the first failure: empty, shorter than 6 characters,
		// then mismatch. For example "abc12" fails on length (5 < 6), and "abcdef" with "abcdeF"
		// passes the length check but fails because equals is case-sensitive.
		String password1 = passwordField.getText().toString();
		String password2 = confirmField.getText().toString();

		if (TextUtils.isEmpty(passwordField.getText())) {
			// With showMessage false the method checks silently and only returns the result.
			if (showMessage)
				ContextHelper.makeToast(ContextHelper.getContext(),
						ContextHelper.getString(R.string.password_cannot_be_empty), Toast.LENGTH_SHORT).show();

			return false;
		}

		if (password1.length() < 6) {
			if (showMessage)
				ContextHelper.makeToast(ContextHelper.getContext(),
						String.format(ContextHelper.getString(R.string.password_length_to_short),
								String.valueOf(6)), Toast.LENGTH_SHORT).show();
			return false;
		}

		if (!password1.equals(password2)) {
			if (showMessage)
				ContextHelper.makeToast(ContextHelper.getContext(),
						String.format(ContextHelper.getString(R.string.you_entered_two_different_passwords),
								String.valueOf(6)), Toast.LENGTH_SHORT).show();
			return false;
		}

		return true;
	}

	//endregion

	//region On Events

	@Override
	public void onClick(View v) {
		if (v.getId() == btnBack.getId()) {
			goBack();

		} else if (v.getId() == btnNext.getId()) {
			// Saving happens before validation, so the session keeps the typed values even when
			// confirmation is refused.
			saveFields();

			if (validatePasswords(true))
				loginManager.getPhoneHandler().confirmPassword();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_loginsignnewpassword, container, false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key so the host does not apply its default back
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}

		return false;
	}

	@Override
	public void onPause() {
		super.onPause();
		saveFields();
	}

	@Override
	public void onResume() {
		super.onResume();
		loadFields();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The host activity must be an ActivityLogin, or the cast throws.
		ActivityLogin activityLogin = (ActivityLogin) getActivity();

		loginData = activityLogin.getLoginSession();
		loginManager = activityLogin.getPresenter();

		passwordCallback = (NewPasswordCallback) activityLogin.getHandler(ActivityLogin.LoginStep.SignPhoneNewPassword);

		bindViews(view);
	}

	//endregion

	/**
	 * Defines behavior of new password tab based on user interaction.
	 */
	public interface NewPasswordCallback extends Tag {

	}
}
