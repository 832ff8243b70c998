/*
 * Collects a phone number for login, passes it to a presenter, and asks the user to confirm before
 * moving on to the code page. PhonePickerController reports each selection change through
 * onSelectionChanged, which enables the action view only for a valid number. onClick stores the
 * selection on ActivityLogin2 and calls presenter.submitPhone; showPasswordPage then shows a
 * confirm dialog. onViewReady reads the stored values back, so the picker is refilled when this
 * page is shown again. The back button and the back key both post a LoginArgsHolder event for the
 * Preview page instead of popping the fragment.
 */
package com.daltador.alive.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.common.authorize.IAuthorize;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.presenter.LoginPhonePresenter;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.MessageDialog;
import com.daltador.alive.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

import events.LoginArgsHolder;

import app.contract.NavigationView;
import app.contract.StateView;

import app.profile.phone.PhonePickerController;
import phone.PhoneCode;

public class LoginPhoneFragment extends ViewFragmentBase
        implements View.OnClickListener, PhonePickerController.PhoneSelectionListener, IKeyDownHandler, StateView {

    /**
     * The picker's current selection supplies the number that is submitted, stored on the activity
     * and shown in the confirm dialog.
     */
    private PhonePickerController loginPhoneHelper;
    private NavigationView presenter;
    private View actionView;
    private IAuthorize authorizer;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_login_phone;
    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((NavigationView) presenter);
    }

    public void attachPresenter(NavigationView presenter) {
        this.presenter = presenter;
        // Registering the presenter as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View view) {
        SystemBarHelper.setPadding(getContext(), view.findViewById(R.id.viewAppBar));
        // No reference to the new presenter is kept here; the presenter field is filled only
        // through setPresenter or attachPresenter.
        new LoginPhonePresenter(this);
        loginPhoneHelper = new PhonePickerController(view, getAccountSession(), this);
        actionView = view.findViewById(R.id.tvAction);
        actionView.setOnClickListener(this);
        view.findViewById(R.id.viewBack).setOnClickListener(this);
    }

    @Override
    public void onSubmit() {
    }

    @Override
    protected void onViewReady() {
        // The action starts disabled; onSelectionChanged enables it once the picker reports a
        // valid number.
        actionView.setClickable(false);
        // ActivityLogin2 holds the last submitted country code as its request code and the
        // national number as its source. They are repacked under the same Code and Phone keys that
        // onClick uses, so the picker can be restored.
        if ((getHostActivity() != null) && (getHostActivity() instanceof ActivityLogin2)) {
            ActivityLogin2 currentActivity = (ActivityLogin2) getHostActivity();
            int code = currentActivity.getRequestCode();
            String phone = currentActivity.getSource();
            Bundle bundle = new Bundle();
            bundle.putInt("Code", code);
            bundle.putString("Phone", phone);
            loginPhoneHelper.restoreState(bundle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (authorizer != null) {
            authorizer.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSelectionChanged(PhoneCode phoneCode) {
        // Selected state and clickability always follow validity together, so an invalid number
        // cannot be submitted.
        actionView.setSelected(phoneCode.isValid());
        actionView.setClickable(phoneCode.isValid());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvAction) {
            NetworkUtils.checkNetwork(getContext());
            // Extra carries the display form of the number, while Phone and Code carry its raw
            // parts.
            Bundle bundle = new Bundle();
            bundle.putString("Extra", loginPhoneHelper.getSelection().toDisplayString());
            bundle.putString("Phone", loginPhoneHelper.getSelection().nationalNumber);
            bundle.putInt("Code", loginPhoneHelper.getSelection().countryCode);

            // Saved on the activity so that onViewReady can refill the picker if this page is
            // shown again.
            if ((getHostActivity() != null) && (getHostActivity() instanceof ActivityLogin2)) {
                ActivityLogin2 currentActivity = (ActivityLogin2) getHostActivity();
                currentActivity.setRequestCode(loginPhoneHelper.getSelection().countryCode);
                currentActivity.setSource(loginPhoneHelper.getSelection().nationalNumber);
            }
            presenter.submitPhone(loginPhoneHelper.getSelection().nationalNumber,
                    loginPhoneHelper.getSelection().countryCode,
                    bundle);

        } else if (id == R.id.viewBack) {
            EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.Preview));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key so the host does not also handle it.
            EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.Preview));
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showPasswordPage(Bundle bundle) {
        Bundle extra = new Bundle();
        // The message text reads the picker's selection when the dialog opens, not the values in
        // the bundle.
        extra.putString("Message",
                ContextHelper.getString(R.string.we_will_send_mobile) + "\n" +
                        loginPhoneHelper.getSelection().toDisplayString());
        extra.putString("Title", ContextHelper.getString(R.string.confirm_phonenum));

        MessageDialog dialog = MessageDialog.newInstance(extra);
        dialog.setListener(new MessageDialog.ButtonClickListener() {
            @Override
            public void onSure() {
                dialog.dismiss();
                EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.PhoneCode, bundle));
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(),
                dialog, "dialog_container");
    }
}
