/*
 * Shows a user who has forgotten the password how to recover it or set one, based on the phone and
 * email bindings loaded for the account. onViewReady wires the clickable rows and creates a
 * PersonalSafeVerifyPresent. The result arrives in onModuleFetched, which fills the binding fields
 * and chooses between the retrieve section and the set-password section. onClick then reads those
 * same fields to build bundles or intents for the recovery or setting activities. Each path that
 * starts an activity also posts goBack 200 ms later, so this fragment is popped through the
 * navigator after the launch.
 */
package com.daltador.alive.ui.personal_center.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserBindListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.MessageDialog;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalSafeVerifyPresent;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityPhone;
import com.daltador.alive.ui.personal_center.ui.activities.ActivitySetting;

import app.profile.view.BindView;
import app.profile.view.RecordView;
import app.fragment.factory.NavigatorListener;

import java.util.concurrent.atomic.AtomicBoolean;

public class ForgetPasswordFragment extends ViewFragmentBase implements BindView, View.OnClickListener {
    private ImageView backButton;
    private View retrievePasswordView; // 找回密码布局
    private View retrieveByPhoneView;  // 找回手机布局
    private View retrieveByEmailView;  // 找回邮箱布局
    private View setPasswordView;      // 设置密码布局
    private View setByPhoneView;       // 设置手机密码
    private View setByEmailView;       // 设置邮箱密码
    private TextView phoneText;
    private TextView emailText;
    /**
     * Set only by bindPresenter.
     */
    private RecordView presenter;

    private boolean hasPhone; // 手机是否有绑定过
    private boolean hasEmail; // 邮箱是否有绑定过

    /**
     * Zone and mobile are joined with no separator, e.g. zone "44" and mobile "12345" give
     * "4412345".
     */
    private String phoneNumber;
    private String phoneZone; // 手机区号
    private String mobile; // 手机(未拼接区号的)
    private String email; // 邮箱
    /**
     * True when the loaded profile reports no password; it is passed on unchanged to
     * ActivityPhone.
     */
    private boolean hasNoPassword; // 是否没有密码

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Bundle bundle;
        int id = view.getId();
        if (id == R.id.ivBack) {
            goBack();
        } else if (id == R.id.viewRetrieveByPhone) {
            bundle = new Bundle();
            // If phoneZone is null or not a whole number, the exception is swallowed and the
            // bundle simply has no "Code" entry, while "Phone" and "Extra" are still sent; with
            // zone "44" the entry is the int 44.
            try {
                bundle.putInt("Code", Integer.parseInt(phoneZone));
            } catch (Exception e) {
            }
            bundle.putString("Phone", mobile);
            bundle.putString("Extra", phoneNumber);

            startActivityFromFunction(activity -> buildPhoneIntent(bundle, activity));

            // Posting on the row delays goBack by 200 ms, so the activity launch is issued before
            // this fragment is removed.
            retrieveByPhoneView.postDelayed(() -> returnAfterPhoneRetrieve(), 200);
        } else if (id == R.id.viewRetrieveByEmail) {
            bundle = new Bundle();
            // The body is the explanatory text, a line break, then the bound address, so the user
            // sees which mailbox is meant before confirming.
            bundle.putString("Message", ContextHelper.getString(R.string.we_will_send_email) + "\n" + email);
            bundle.putString("Title", ContextHelper.getString(R.string.confirm_email));//title
            final MessageDialog dialog = MessageDialog.newInstance(bundle);
            dialog.setListener(new MessageDialog.ButtonClickListener() {
                @Override // com.daltador.alive.ui.dialogs.MessageDialog.ButtonClickListener
                public void onSure() {
                    // The dialog is dismissed before the activity starts, so it is not left on top
                    // when the user returns.
                    dialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("ScoreEmail", email);
                    bundle.putInt("Type", 2);
                    startActivityFromFunction(activity -> buildIntent(bundle, activity));
                    retrieveByEmailView.postDelayed(() -> returnToParent(), 200);
                }

                @Override // com.daltador.alive.ui.dialogs.MessageDialog.ButtonClickListener
                public void onCancel() {
                    dialog.dismiss();
                }

                // The activity parameter is not read; the intent is built from getActivity().
                private Intent buildIntent(Bundle bundle, Activity activity) {
                    return ActivitySetting.createPasswordEmailVerifyIntent(getActivity(), bundle);
                }

                private void returnToParent() {
                    goBack();
                }
            });
            // Shown as a child fragment of this one under the tag "dialog_container"; nothing is
            // launched until onSure runs.
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_container");
        } else if (id == R.id.viewSetByPhone) {
            // Wraps the inverse of hasPhone, so it starts true when no phone is bound.
            AtomicBoolean atomicBoolean = new AtomicBoolean(!hasPhone);
            startActivity(ActivityPhone.newModifyIntent(getActivity(), 0, phoneNumber, atomicBoolean, hasNoPassword, phoneZone, mobile));
            setByPhoneView.postDelayed(() -> returnAfterSetByPhone(), 200);
        } else if (id == R.id.viewSetByEmail) {
            AtomicBoolean atomicBoolean = new AtomicBoolean(!hasEmail);
            // Same pattern as the phone branch, with 1 instead of 0, the email address and the
            // email-binding flag; zone and mobile are not passed.
            startActivity(ActivityPhone.newIntent(getActivity(), 1, email, atomicBoolean, hasNoPassword));
            setByEmailView.postDelayed(() -> returnAfterSetByEmail(), 200);
        }
    }

    private Intent buildPhoneIntent(Bundle bundle, Activity activity) {
        return ActivitySetting.createPhoneRetrieveIntent(getActivity(), bundle);
    }

    private void returnAfterPhoneRetrieve() {
        goBack();
    }

    private void returnAfterSetByPhone() {
        goBack();
    }

    private void returnAfterSetByEmail() {
        goBack();
    }

    private void goBack() {
        // Throws ClassCastException if the callback target is not a NavigatorListener; a null
        // target makes the call a no-op.
        NavigatorListener listener = (NavigatorListener) getCallbackTarget();
        if (listener != null) {
            listener.onBack(this);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_personal_forget_password;
    }

    @Override
    protected void onViewReady() {
        backButton.setOnClickListener(this);
        retrieveByPhoneView.setOnClickListener(this);
        retrieveByEmailView.setOnClickListener(this);
        setByPhoneView.setOnClickListener(this);
        setByEmailView.setOnClickListener(this);
        // The new presenter is not kept here; hideContent on the next line goes through the field
        // that setPresenter fills, so that field must already be bound at this point.
        new PersonalSafeVerifyPresent(this, getAccount());
        presenter.hideContent();
    }

    @Override
    public void onModuleFetched(BaseModule baseModule) {
        // A failed fetch leaves both sections and all fields as they were; only a success updates
        // them.
        if (HttpStatusHelp.isSuccess(baseModule)) {
            UserSelfModule userSelfModule = (UserSelfModule) baseModule;
            UserSelfModule.SelfBean self = userSelfModule.getSelf();
            UserSelfModule.SelfBean.BindingBean binding = self.getBinding();
            hasPhone = binding.isIs_mobile();
            hasEmail = binding.isIs_email();
            phoneNumber = binding.getZone() + binding.getMobile();
            phoneZone = binding.getZone();
            mobile = binding.getMobile();
            email = binding.getEmail();
            hasNoPassword = !self.isIs_password();
            // If either channel is bound, the retrieve section shows with one row per bound
            // channel, and both labels are filled even for a hidden row. Example: phone bound and
            // email not gives only the phone row, reading "+4412345".
            if (hasPhone || hasEmail) {
                retrievePasswordView.setVisibility(View.VISIBLE);
                setPasswordView.setVisibility(View.GONE);
                retrieveByPhoneView.setVisibility(hasPhone ? View.VISIBLE : View.GONE);
                phoneText.setText("+" + phoneNumber);
                retrieveByEmailView.setVisibility(hasEmail ? View.VISIBLE : View.GONE);
                emailText.setText(email);
                return;
            }
            // Reached only when neither phone nor email is bound, so recovery is replaced by the
            // set-password section.
            retrievePasswordView.setVisibility(View.GONE);
            setPasswordView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This and the other empty BindView callbacks below do nothing on this screen.
     */
    @Override
    public void showBindList(UserBindListModule userBindListModule) {
    }

    @Override
    public void setBindCount(int count) {
    }

    @Override
    protected void initControls(View view) {
        backButton = (ImageView) view.findViewById(R.id.ivBack);
        retrievePasswordView = view.findViewById(R.id.viewRetrievePassword);
        retrieveByPhoneView = view.findViewById(R.id.viewRetrieveByPhone);
        retrieveByEmailView = view.findViewById(R.id.viewRetrieveByEmail);
        setPasswordView = view.findViewById(R.id.viewSetPassword);
        setByPhoneView = view.findViewById(R.id.viewSetByPhone);
        setByEmailView = view.findViewById(R.id.viewSetByEmail);
        phoneText = (TextView) view.findViewById(R.id.tvPhone);
        emailText = (TextView) view.findViewById(R.id.tvEmail);
    }

    @Override
    public void setPresenter(Object presenter) {
        // Throws ClassCastException if the object is not a RecordView.
        bindPresenter((RecordView) presenter);
    }

    public void bindPresenter(RecordView presenter) {
        this.presenter = presenter;
        // Registering the presenter as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onBindDone() {
    }
}
