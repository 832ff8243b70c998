/*
 * Shows the address a verification email was sent to, and lets the user confirm it or resend the
 * email. onViewReady reads the email, password and "Type" flag from the arguments, then calls
 * presenter.showEmpty, or ActivityUtils.recover when no presenter was set. Resend calls
 * presenter.showMessage and confirm calls presenter.hideMessage. Their results arrive in
 * onModuleUpdated and onModuleFetched, and the resend countdown arrives through setTimer.
 * hideLoading opens the success dialog, which either finishes the activity or, via relogin, calls
 * the settings host's onSettingsClosed, depending on the flag.
 */
package app.personal.phone;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.EmailInfo;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.fragments.SettingsParentFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityPhone;

import app.dialog.MobileVerifySuccessDialog;
import app.profile.view.CountdownModuleView;
import app.profile.view.MessageView;
import errors.ActivityUtils;

public class VerifiedEmailFragment extends ViewFragmentBase implements View.OnClickListener, CountdownModuleView {
    private TextView tvEmail,tvConfirmPwd,tvResendEmail;
    private MessageView presenter;
    /**
     * Holds newInstance's isModify. It picks the dialog text, button, cancelability and exit path
     * in hideLoading.
     */
    private boolean type = false;
    private String email;
    /**
     * Password passed in from the previous screen, used only when resending the email.
     */
    private String pwd;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_personal_setting_verified_email;
    }

    @Override
    protected void onViewReady() {
        if (getArguments()==null)return;
        type = getArguments().getBoolean("Type");
        email = getArguments().getString("PersonalUserVerifiedEmail");
        pwd = getArguments().getString("PersonalUserVerifiedEmailPassword");
        tvEmail.setText(email);
        tvConfirmPwd.setOnClickListener(this);
        tvResendEmail.setOnClickListener(this);
        // setPresenter must have run before the view is ready; if it has not, recovery is handed
        // to ActivityUtils with the host activity.
        if(presenter != null){
            presenter.showEmpty();
        }else {
            if (getActivity()!=null)ActivityUtils.recover(getActivity());
        }
    }

    /**
     * Re-reads new arguments into an existing view. It needs the views from initControls, since
     * onViewReady writes to tvEmail and calls showEmpty again.
     */
    public void updateArguments(Bundle bundle) {
        setArguments(bundle);
        onViewReady();
    }

    @Override
    public void showLoading() {
        progress(false);
    }

    /**
     * Opens the success dialog when loading ends. It returns silently when detached or when
     * getAccountSession() is null.
     */
    @Override
    public void hideLoading() {
        Context context = getActivity();
        if (context == null) return;
        Resources res = context.getResources();
        if(getAccountSession() == null)return;
        MobileVerifySuccessDialog dialog = MobileVerifySuccessDialog.newInstance(email);
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(),dialog,null);
        // The title is fixed. With the flag true, the dialog reads verified_email, offers ok and
        // is cancelable; with it false, it reads new_email, offers login_again and is not
        // cancelable, so the action is the way out.
        dialog.withTitleRes(R.string.verified_successed).withText(res.getString(type ? R.string.verified_email : R.string.new_email))
                .withActionRes(type ? R.string.ok : R.string.login_again).withCancelable(type);
        // The flag true finishes the activity whenever the dialog is destroyed, however it closed.
        // The flag false relogs in only through the action button.
        if (type){
            dialog.setDestroyListener(() -> {
                this.finishWithSuccess();
            });
        }else {
            dialog.setActionListener(() -> {
                this.relogin();
            });
        }
    }

    private void finishWithSuccess () {
        ActivityPhone activity = (ActivityPhone) getActivity();
        if(activity == null)return;
        activity.setResult(Activity.RESULT_OK);
        activity.finishWithTransition();
    }

    /**
     * Hands the exit to the settings host through the narrowed callbacks below.
     */
    private void relogin () {
        getHostCallbacks().onSettingsClosed();
    }

    @Override
    public void initControls(View v) {
        // The email is shown in the view with id tvPhone.
        tvEmail = v.findViewById(R.id.tvPhone);
        tvConfirmPwd = v.findViewById(R.id.tvConfirmPwd);
        tvResendEmail = v.findViewById(R.id.tvResendEmail);
    }

    /**
     * Narrows the host callbacks; a host that is not a SettingsParentListener fails this cast.
     */
    @Override
    public SettingsParentFragment.SettingsParentListener getHostCallbacks() {
        return (SettingsParentFragment.SettingsParentListener) super.getHostCallbacks();
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (MessageView) presenter;
        getLifecycle().addObserver(this.presenter);
    }

    /**
     * isModify is stored under "Type" and read back into the boolean type field.
     */
    public static VerifiedEmailFragment newInstance(boolean isModify,String email,String pwd){
        Bundle bundle = new Bundle();
        bundle.putBoolean("Type",isModify);
        bundle.putString("PersonalUserVerifiedEmail",email);
        bundle.putString("PersonalUserVerifiedEmailPassword",pwd);
        VerifiedEmailFragment fragment = new VerifiedEmailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvConfirmPwd){
            progress(true);
            presenter.hideMessage();
        }else if (id == R.id.tvResendEmail){
            // Resend needs an address, so a missing email gives a long toast and no request;
            // confirm has no such check.
            if (TextUtils.isEmpty(email)){
                ContextHelper.showToastFromResource(R.string.email_empty,Toast.LENGTH_LONG);
                return;
            }
            progress(true);
            presenter.showMessage(email,pwd);
        }
    }

    @Override
    public void onModuleFetched(BaseModule module) {
        // Confirm result. Success lets the presenter dismiss its dialog; failure requires an
        // EmailInfo module so its message can be toasted.
        if (HttpStatusHelp.isSuccess(module)){
            presenter.dismissDialog();
        }else {
            EmailInfo data = (EmailInfo) module;
            ContextHelper.showToast(data.getMsg(),Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onModuleUpdated(BaseModule module) {
        // Resend result. Success calls showEmpty again, as onViewReady does, and confirms with a
        // toast; failure toasts the server message.
        if (HttpStatusHelp.isSuccess(module)){
            presenter.showEmpty();
            ContextHelper.showToastFromResource(R.string.about_email_change_successful,Toast.LENGTH_SHORT);
        }else {
            EmailInfo data = (EmailInfo) module;
            ContextHelper.showToast(data.getMsg(),Toast.LENGTH_SHORT);
        }
    }

    /**
     * Countdown tick. 0 makes resend clickable again with its plain label; any other value blocks
     * clicks and appends the seconds, so 42 shows the "again" text followed by "(42s)".
     */
    @Override
    public void setTimer(long time) {
        if (time == 0){
            tvResendEmail.setClickable(true);
            tvResendEmail.setText(ContextHelper.getString(R.string.please_enter_verification_email_resend));
        }else {
            tvResendEmail.setClickable(false);
            tvResendEmail.setText(ContextHelper.getString(R.string.please_enter_verification_email_again)+"(" +time+"s"+")");
        }
    }
}
