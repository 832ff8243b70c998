/*
 * Lets a signed-in user replace the account password from settings. onViewCreated wraps the
 * layout's views in holder objects (findViews) and then sets their text, styling and listeners
 * (setupInputs), so the fields must be filled before setupInputs runs. The save button calls
 * submitPasswordChange, which checks both inputs, hashes each password with
 * SecurityHelper.sha1Salted keyed on the profile email, and hands a ChangeHashRequest to
 * sendChangeRequest. That method shows progress and passes a PasswordChangeCallback, which clears
 * progress, reports the outcome and can resend the same request through RetryClickListener.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.SecurityHelper;
import com.daltador.alive.rest.request.ChangeHashRequest;
import com.daltador.alive.services.ServiceCallbacks;

import app.fragment.factory.NavigatorListener;
import app.ui.views.PasswordInputView;
import app.ui.views.SettingsRowHolder;
import app.ui.views.ButtonHolder;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordFragment  extends BaseAccountFragment implements View.OnClickListener{

    private View backButton;
    private ButtonHolder saveButton;
    private SettingsRowHolder aboutView;
    private PasswordInputView oldPasswordInput;
    private PasswordInputView newPasswordInput;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned view itself.
        return inflater.inflate(R.layout.fragment_changepasswordsettings,container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findViews must run first: setupInputs dereferences every field it assigns. Both methods
        // read getView(), which is non-null only once onCreateView has returned a view.
        findViews();
        setupInputs();
        ServiceCallbacks.logWarning("Show Change Password");
    }

    private void setupInputs() {
        TextView txtHeader = (TextView)getView().findViewById(R.id.txtHeader);
        txtHeader.setText(ContextHelper.getString(R.string.change_password));
        backButton.setOnClickListener(this);

        // The holder is reset before it is reused. It then shows only the centered explanatory
        // text, with no header and no line limit, so long text wraps fully.
        aboutView.reset();
        aboutView.setValueText(ContextHelper.getString(R.string.about_change_password));
        aboutView.setHeaderVisible(false);
        aboutView.setContentWrap(true);
        aboutView.setValueMaxLines(Integer.MAX_VALUE);
        aboutView.setValueGravity(Gravity.CENTER);

        saveButton.setTintColor(R.color.transparent);
        saveButton.setSelectedState(false);
        saveButton.setText(ContextHelper.getString(R.string.change_password));
        saveButton.setBackgroundResource(R.drawable.skin_btn_green);

        // Saving goes through the holder's own click hook, not this fragment's onClick, which
        // handles only the back button.
        saveButton.attachClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPasswordChange();
            }
        });

        oldPasswordInput.setTitle(ContextHelper.getString(R.string.enter_old_password));
        oldPasswordInput.setLayoutWeight(0.6f);
        oldPasswordInput.setListener(new PasswordInputView.PasswordInputListener() {
            @Override
            public void onFocusChanged(boolean focused) {
                // Highlights the underline while the field has focus and turns it back to white
                // when focus leaves.
                oldPasswordInput.setLineColor(focused ? R.color.lrp_navi_settings :
                        R.color.lrp_white);
            }

            @Override
            public String validate(String input) {
                // Both fields share the same minimum-length rule, so the old password is also
                // flagged while it is under six characters.
                return validateNewPassword(input);
            }
        });

        newPasswordInput.setTitle(ContextHelper.getString(R.string.enter_new_password));
        newPasswordInput.setLayoutWeight(0.6f);
        newPasswordInput.setListener(new PasswordInputView.PasswordInputListener() {
            @Override
            public void onFocusChanged(boolean focused) {
                newPasswordInput.setLineColor(focused ? R.color.lrp_navi_settings :
                        R.color.lrp_white);
            }

            @Override
            public String validate(String input) {
                return validateNewPassword(input);
            }
        });
    }

    /**
     * Returns null for an acceptable password and a formatted message otherwise. For example,
     * "abc12" has length 5, so the message is filled with "6".
     */
    private String validateNewPassword(String input) {
        if (input.length() < 6)
            return String.format(ContextHelper.getString(R.string.password_is_to_short), String.valueOf(6));

        return null;
    }

    private void findViews() {
        backButton = getView().findViewById(R.id.btnBack);
        saveButton = new ButtonHolder(getView().findViewById(R.id.viewSave));
        aboutView = new SettingsRowHolder(getView().findViewById(R.id.viewAbout));
        oldPasswordInput = new PasswordInputView(getView().findViewById(R.id.viewTypeOldPassword));
        // Only the new-password field is given a maximum length, read from an integer resource.
        newPasswordInput = new PasswordInputView(getView().findViewById(R.id.viewTypeNewPassword),
                (getView().getResources().getInteger(R.integer.max_length_password_input_text)));
    }

    private void navigateBack() {
        // getCallbackTarget is cast to NavigatorListener. When it is null, nothing happens and the
        // screen stays open.
        NavigatorListener activityNavigator = (NavigatorListener) getCallbackTarget();
        if (activityNavigator != null) {
            activityNavigator.onBack(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == backButton.getId()) {
            hideKeyboard();
            navigateBack();
        }
    }

    private void submitPasswordChange() {
        // Returns silently when the program controller reports it is blocked; no toast is shown in
        // that case.
        if (ProgramControllerHelper.getController().isBlocked(true))
            return;

        String oldPassword = oldPasswordInput.getPassword();
        String newPassword = newPasswordInput.getPassword();

        // Checks run in a fixed order and stop at the first failure, each with its own toast:
        // empty old, empty new, new shorter than six characters, then new equal to old.
        if (TextUtils.isEmpty(oldPassword)) {
            ContextHelper.makeToast(getHostActivity(), ContextHelper.getString(R.string.old_password_is_empty), Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(newPassword)) {
            ContextHelper.makeToast(getHostActivity(), ContextHelper.getString(R.string.new_password_is_empty), Toast.LENGTH_SHORT).show();
            return;
        }

        if (newPassword.length() < 6) {
            ContextHelper.makeToast(getHostActivity(), String.format(ContextHelper.getString(R.string.password_is_to_short), String.valueOf(6)),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Compares the plain strings, case-sensitively, before any hashing.
        if (newPassword.equals(oldPassword)) {
            ContextHelper.makeToast(getHostActivity(), ContextHelper.getString(R.string.password_are_same), Toast.LENGTH_SHORT).show();
            return;
        }

        // The analytics event is sent only after every input check has passed.
        Map<String, String> map = new HashMap<>();
        map.put("Action", "Change Password");
        ServiceCallbacks.logWithExtras("Action Tab Settings", map);

        try {
            // Failures while building the profile, the hashes or the request are only logged. The
            // user gets no message, and progress was never turned on.
            ProfileUpdate userProfile = CurrentSession.toProfileObject(getAccountSession().getAccount());

            // both passwords are hashed with the profile's salt before sending
            String newHash = SecurityHelper.sha1Salted(userProfile.getEmail(), newPassword);
            String oldHash = SecurityHelper.sha1Salted(userProfile.getEmail(), oldPassword);
            // The old hash goes before the new hash in the constructor, together with the profile
            // API taken from the account session.
            ChangeHashRequest r = new ChangeHashRequest(getAccountSession().getProfileApi(), oldHash, newHash);
            sendChangeRequest(r);

        } catch (Exception e) {
            ErrorLogger.error(e);
        }
    }

    /**
     * Package-private so RetryClickListener can resend the same request, which reuses the stored
     * hashes instead of rereading the inputs.
     */
    void sendChangeRequest(final ChangeHashRequest r) {
        // Progress is turned on here. PasswordChangeCallback turns it off when a response arrives,
        // or the catch below does if changeHash throws at once.
        progress(true);
        try {
            CurrentSession.changeHash(getAccountSession(), r, new PasswordChangeCallback(this, r));
        } catch (Exception e) {
            progress(false);
            ErrorLogger.error(e);
        }
    }
}
