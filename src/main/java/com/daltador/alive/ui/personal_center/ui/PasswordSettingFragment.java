/*
 * Lets the user change or set the account password. onViewReady reads the "Extra" argument into
 * hasPassword and shows either the set layout, without the old-password field, or the change
 * layout with it. The confirm and set buttons hand off to the ItemListView presenter created in
 * initControls, and getSelectedItems validates the three fields, returning the old and new
 * password or null. Server results come back in onSaved and onEmptyResult, which answer with a
 * dialog or toast; a successful onEmptyResult also goes back through the navigator.
 */
package com.daltador.alive.ui.personal_center.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.ui.activities.HPActivityBase;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalSettingPasswordPresenter;
import com.daltador.alive.ui.personal_center.ui.activities.ActivitySetting;
import com.daltador.alive.ui.personal_center.view.PasswordItem;

import app.profile.view.ItemListView;
import app.profile.view.SelectableListView;
import app.fragment.factory.NavigatorListener;

import com.daltador.alive.rest.request.RequestParams;
import android.widget.Toast;

public class PasswordSettingFragment extends ViewFragmentBase implements SelectableListView, View.OnClickListener {
    private ImageView backButton;
    private TextView titleTopText;
    private TextView titleText;
    private PasswordItem oldPasswordItem;
    private PasswordItem newPasswordItem;
    private PasswordItem confirmPasswordItem;
    private ControlTextView confirmPasswordButton;
    private TextView forgetPasswordText;
    private ControlTextView setPasswordButton;
    private ItemListView presenter;
    private FragmentActivity activity;
    /**
     * Read from the "Extra" argument; when true the old-password field is hidden and not required.
     */
    private boolean hasPassword;

    /**
     * Clicks from the three PasswordItem views reach this listener too but match no branch, so
     * they do nothing.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            goBack();
        } else if (id == R.id.tvConfirmPwd) {
            presenter.refresh();
        } else if (id == R.id.tvSetPwd) {
            presenter.clearItems();
        } else if (id == R.id.tvForgetPassword) {
            // Opens ActivitySetting on the "forget_password" fragment.
            startActivityFromFunction(activity -> buildForgetPasswordIntent(activity));
        }
    }

    private void goBack() {
        NavigatorListener navigatorListener = (NavigatorListener) getCallbackTarget();
        if (navigatorListener != null) {
            navigatorListener.onBack(this);
        }
    }

    private boolean isValidPasswordLength(String password) {
        // Both bounds are inclusive: 5 characters fail, 6 and 20 pass, 21 fail.
        return password.length() >= 6 && password.length() <= 20;
    }

    private Intent buildForgetPasswordIntent(Activity activity) {
        return HPActivityBase.intentWithFragment(getActivity(), ActivitySetting.class, "forget_password");
    }

    @Override
    public void onSaved(RequestParams requestParams, EmptyModule emptyModule) {
        // activity is captured in onViewReady; while it is null no dialog is shown.
        if (activity != null) {
            if (emptyModule == null) {
                // A null module counts as a failed request: the dialog offers a retry that calls
                // showItem with the same request parameters, or cancel.
                Dialogs.createMessageDialog(activity, null, ContextHelper.getString(R.string.error_change_password), getResources().getString(R.string.try_again), (dialog, which) -> onRetryChange(requestParams, dialog, which), null, null, getResources().getString(R.string.app_cancel), null);
            } else if (!HttpStatusHelp.isSuccess(emptyModule)) {
                // A response that is not a success gets only an OK button, with no retry.
                Dialogs.createMessageDialog(activity, ContextHelper.getString(R.string.change_unsuccessful), ContextHelper.getString(R.string.the_password_you_entered_does_not_match_our_records), getResources().getString(R.string.ok), null, null, null, null, null);
            } else {
                // The account id is stored only after the user taps OK on the success dialog.
                Dialogs.createMessageDialog(activity, ContextHelper.getString(R.string.change_successful), ContextHelper.getString(R.string.about_password_change_successful), getResources().getString(R.string.ok), (dialog, which) -> onChangeSuccess(dialog, which), null, null, null, null);
            }
        }
    }

    private void onRetryChange(RequestParams requestParams, DialogInterface dialog, int which) {
        presenter.showItem(requestParams);
    }

    private void onChangeSuccess(DialogInterface dialog, int which) {
        // Stores the current profile's user id through CurrentSession.
        CurrentSession.storeAccountId(getAccount().getProfile().getUserId());
    }

    @Override
    public String[] getSelectedItems() {
        // While the controller reports blocked, null is returned before any field is read, so no
        // toast appears.
        if (ProgramControllerHelper.getController().isBlocked(true)) {
            return null;
        }
        String oldPwd = oldPasswordItem.getEtText();
        String newPwd = newPasswordItem.getEtText();
        String confirmPwd = confirmPasswordItem.getEtText();
        // Uses the activity captured in onViewReady.
        Resources resources = activity.getResources();

        // The old password is required unless hasPassword is true. Checks run in order and the
        // first failure shows its toast, so one message appears per attempt. Example with
        // hasPassword false, old "abc", new "abcdef", confirm "abcdeg": every check passes until
        // the equality test, which shows the mismatch toast.
        if (hasPassword || !TextUtils.isEmpty(oldPwd)) {
            if (TextUtils.isEmpty(newPwd)) {
                ContextHelper.showToast(resources.getString(R.string.new_password_is_empty), Toast.LENGTH_SHORT);
            } else if (!isValidPasswordLength(newPwd)) {
                ContextHelper.showToast(resources.getString(R.string.password_must_be_6_and_20), Toast.LENGTH_SHORT);
            } else if (TextUtils.isEmpty(confirmPwd)) {
                ContextHelper.showToast(resources.getString(R.string.confirm_password_is_empty), Toast.LENGTH_SHORT);
            } else {
                if (confirmPwd.equals(newPwd)) {
                    // The array holds old then new; oldPwd may be empty when hasPassword is true,
                    // and the confirmation is not included.
                    return new String[]{oldPwd, newPwd};
                }
                ContextHelper.showToast(resources.getString(R.string.confirmation_password_is_invalid_new_version), Toast.LENGTH_SHORT);
            }
        } else {
            ContextHelper.showToast(resources.getString(R.string.old_password_is_empty), Toast.LENGTH_SHORT);
        }
        // Every failed check falls through to here.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_personal_setting_password;
    }

    @Override
    protected void onViewReady() {
        activity = getActivity();
        // Reset each time the view is ready, so a missing argument bundle means false.
        hasPassword = false;
        if (getArguments() != null) {
            hasPassword = getArguments().getBoolean("Extra");
        }

        backButton.setOnClickListener(this);
        oldPasswordItem.setOnClickListener(this);
        newPasswordItem.setOnClickListener(this);
        confirmPasswordItem.setOnClickListener(this);
        confirmPasswordButton.setOnClickListener(this);
        forgetPasswordText.setOnClickListener(this);
        setPasswordButton.setOnClickListener(this);

        // true gives the set layout with only the new and confirm fields; false gives the change
        // layout with the old field, the forgot link and the confirm button.
        if (hasPassword) {
            newPasswordItem.hideTitle();
            confirmPasswordItem.hideTitle();
            oldPasswordItem.setVisibility(View.GONE);
            forgetPasswordText.setVisibility(View.GONE);
            confirmPasswordButton.setVisibility(View.GONE);
            forgetPasswordText.setVisibility(View.GONE);
            setPasswordButton.setVisibility(View.VISIBLE);
            titleTopText.setText(ContextHelper.getString(R.string.account_set_password));
        } else {
            oldPasswordItem.setVisibility(View.VISIBLE);
            forgetPasswordText.setVisibility(View.VISIBLE);
            confirmPasswordButton.setVisibility(View.VISIBLE);
            forgetPasswordText.setVisibility(View.VISIBLE);
            setPasswordButton.setVisibility(View.GONE);
            titleTopText.setText(ContextHelper.getString(R.string.personal_settings_change_password));
        }

        // Shows the account's user id after "ID: ".
        String uid = getAccount().getProfile().getUserId();
        titleText.setText("ID: " + uid);
    }

    @Override
    protected void initControls(View view) {
        backButton = (ImageView) view.findViewById(R.id.ivBack);
        titleTopText = (TextView) view.findViewById(R.id.tvTopTitle);
        titleText = (TextView) view.findViewById(R.id.tvTitle);
        oldPasswordItem = (PasswordItem) view.findViewById(R.id.oldPwd);
        newPasswordItem = (PasswordItem) view.findViewById(R.id.newPwd);
        confirmPasswordItem = (PasswordItem) view.findViewById(R.id.confirmPwd);
        confirmPasswordButton = (ControlTextView) view.findViewById(R.id.tvConfirmPwd);
        forgetPasswordText = (TextView) view.findViewById(R.id.tvForgetPassword);
        setPasswordButton = (ControlTextView) view.findViewById(R.id.tvSetPwd);
        // Only the old-password item gets this limit; the new and confirm items keep their
        // defaults, and their length is checked in getSelectedItems.
        oldPasswordItem.setInputLimit(Integer.MAX_VALUE);
        // The presenter is created and stored here, so onClick and onSaved can use the field.
        presenter = new PersonalSettingPasswordPresenter(this, getAccount());
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((ItemListView) presenter);
    }

    public void bindPresenter(ItemListView presenter) {
        // Unlike the assignment in initControls, this only registers the lifecycle observer and
        // leaves the field as it is.
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onEmptyResult(EmptyModule emptyModule) {
        // On failure the server's own message is shown; on success a fixed message is shown and
        // the fragment leaves through goBack.
        if (!HttpStatusHelp.isSuccess(emptyModule)) {
            ContextHelper.showToast(emptyModule.getMsg(), Toast.LENGTH_LONG);
        } else {
            ContextHelper.showToast(ContextHelper.getString(R.string.account_password_set_success), Toast.LENGTH_LONG);
            goBack();
        }
    }
}
