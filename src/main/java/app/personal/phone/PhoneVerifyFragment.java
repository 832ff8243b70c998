/*
 * Binds a phone number or an email, chosen by the "Type" argument: 0 is the phone flow and any
 * other value is the email flow. In the phone flow, tvGetVerify asks the presenter to send a code
 * for the picked area code and number. tvConfirmPwd then submits the number, the code and the
 * encrypted password through showDialog, and onModuleChanged finishes the activity on success. In
 * the email flow, tvConfirmPwd sends the email and password through showNotice, and a successful
 * onModuleSaved replaces this screen with the email-verification screen. "NeedPassword" decides
 * whether a new password and its confirmation are asked for.
 */
package app.personal.phone;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.help_classes.SecurityHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.TransparentWebViewDialog;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityPhone;

import app.profile.phone.PhonePickerController;
import app.profile.view.NoticeView;
import app.profile.view.ProfileView;

public class PhoneVerifyFragment extends ViewFragmentBase implements ProfileView, View.OnClickListener {
    /**
     * Area code and number picker. Its getSelection() supplies countryCode and nationalNumber for
     * every phone request, for validation and for the web code dialog.
     */
    private PhonePickerController areaCodeController;
    private View areaCodeLayout;
    private TextView tvDeclare;
    private View viewLine2;
    private EditText etVerifiedCodeOrEmail,etPassword,etPasswordSure;
    private TextView tvGetVerify, tvConfirmPwd;
    private ImageView ivPassword,ivPasswordSure;
    private View viewPassword,viewPasswordSure;
    private NoticeView presenter;
    /**
     * 0 selects the phone flow; any other value selects the email flow. It is read once in
     * onViewReady.
     */
    private int type;
    /**
     * When true, the password field asks for a new password and the confirmation row is shown and
     * checked.
     */
    private boolean needPassword;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_personal_setting_verify_phone;
    }

    @Override
    protected void onViewReady() {
        if (getArguments()==null)return;
        type = getArguments().getInt("Type");
        needPassword = getArguments().getBoolean("NeedPassword");
        if (type == 0){
            // phone
            if (!needPassword){
                // 修改手机号不需要密码
                viewPassword.setVisibility(View.GONE);
            }
        }else {
            // Email flow: the picker and the send-code button are hidden, and the code field is
            // reused for the email address, so its explanation, hint and input type change.
            areaCodeLayout.setVisibility(View.GONE);
            tvGetVerify.setVisibility(View.GONE);
            tvDeclare.setText(R.string.personal_settings_verify_email_explain);
            etVerifiedCodeOrEmail.setHint(R.string.please_enter_verification_email);
            etVerifiedCodeOrEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        // This applies to both flows. Needing a password shows the separator and the confirmation
        // row with a "new password" hint; otherwise both are hidden and the hint asks for the
        // current password.
        if(needPassword){
            viewLine2.setVisibility(View.VISIBLE);
            etPassword.setHint(ContextHelper.getString(R.string.enter_your_new_password));
            viewPasswordSure.setVisibility(View.VISIBLE);
        }else {
            viewLine2.setVisibility(View.GONE);
            etPassword.setHint(ContextHelper.getString(R.string.please_enter_your_password));
            viewPasswordSure.setVisibility(View.GONE);
        }
        // Listeners are attached only after the arguments have been read, so a fragment without
        // arguments has no working buttons.
        tvGetVerify.setOnClickListener(this);
        tvConfirmPwd.setOnClickListener(this);
        ivPassword.setOnClickListener(this);
        ivPasswordSure.setOnClickListener(this);

    }

    @Override
    public void showLoading() {
        progress(false);
    }


    @Override
    public void initControls(View v) {
        // The picker controller must exist before any getSelection() call in validation,
        // requestVerifyCode or showError.
        areaCodeController = new PhonePickerController(v,getAccountSession());
        areaCodeLayout = v.findViewById(R.id.flAreaCode);
        tvDeclare = v.findViewById(R.id.tvDeclare);
        viewLine2 = v.findViewById(R.id.viewLine2);

        etVerifiedCodeOrEmail = v.findViewById(R.id.etVerifiedCodeOrEmail);
        etPassword = v.findViewById(R.id.etPassword);
        tvGetVerify = v.findViewById(R.id.tvGetVerify);
        tvConfirmPwd = v.findViewById(R.id.tvConfirmPwd);
        ivPassword = v.findViewById(R.id.ivPassword);
        viewPassword = v.findViewById(R.id.viewPassword);

        viewPasswordSure = v.findViewById(R.id.viewPasswordSure);
        etPasswordSure = v.findViewById(R.id.etPasswordSure);
        ivPasswordSure = v.findViewById(R.id.ivPasswordSure);
    }

    /**
     * type 0 gives the phone flow and other values the email flow. needPassword turns on the
     * new-password and confirmation fields.
     */
    public static PhoneVerifyFragment newInstance(int type,boolean needPassword){
        Bundle bundle = new Bundle();
        bundle.putInt("Type",type);
        bundle.putBoolean("NeedPassword",needPassword);
        PhoneVerifyFragment fragment = new PhoneVerifyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (NoticeView) presenter;
        getLifecycle().addObserver(this.presenter);
    }

    /**
     * Acts as a form check. It returns true only when every required field passes; otherwise it
     * toasts the first failing rule and returns false. Phone flow: area code, number and code must
     * be present, and with needPassword the password must be present, at least 6 characters after
     * trimming, and equal to the trimmed confirmation. Email flow: the email and password are
     * always required, and the length and match rules apply only with needPassword. Example:
     * "abc12 " trims to length 5 and fails the 6-character rule.
     */
    @Override
    public boolean isLoading() {
        Context context = getActivity();
        // A detached fragment has no resources for the messages, so the check fails.
        if (context == null)return false;
        String code = etVerifiedCodeOrEmail.getText().toString().trim();
        Resources res = context.getResources();

        if (type == 0){
            String phone = areaCodeController.getSelection().nationalNumber;
            // Concatenating with "" turns the picker's country code into the String used for the
            // checks and requests.
            String areaCode = "" + areaCodeController.getSelection().countryCode;
            String pwd = etPassword.getText().toString().trim();
            if (TextUtils.isEmpty(areaCode)){
                ContextHelper.showToast(res.getString(R.string.please_select_area_code),Toast.LENGTH_SHORT);
            }else if (TextUtils.isEmpty(phone)){
                ContextHelper.showToast(res.getString(R.string.enter_your_mobile_number),Toast.LENGTH_SHORT);
            }else if (TextUtils.isEmpty(code)){
                ContextHelper.showToast(res.getString(R.string.please_enter_verification_code),Toast.LENGTH_SHORT);
            }else {
                if (needPassword){
                    if (TextUtils.isEmpty(pwd)){
                        ContextHelper.showToast(res.getString(R.string.please_enter_a_password),Toast.LENGTH_SHORT);
                        return false;
                    }else if (pwd.length() < 6){
                        ContextHelper.showToast(res.getString(R.string.password_must_be_6_or_more_symbols),Toast.LENGTH_SHORT);
                        return false;
                    }else if (!pwd.equals(etPasswordSure.getText().toString().trim())){
                        ContextHelper.showToast(res.getString(R.string.password_must_match),Toast.LENGTH_SHORT);
                        return false;
                    }
                }
                return true;
            }
        }else {
            String pwd = etPassword.getText().toString().trim();
            if (TextUtils.isEmpty(code)){
                ContextHelper.showToast(res.getString(R.string.please_enter_verification_email),Toast.LENGTH_SHORT);
            }else if (TextUtils.isEmpty(pwd)){
                ContextHelper.showToast(res.getString(R.string.please_enter_a_password),Toast.LENGTH_SHORT);
            }else {
                if (needPassword){
                    if (pwd.length() < 6){
                        ContextHelper.showToast(res.getString(R.string.password_must_be_6_or_more_symbols),Toast.LENGTH_SHORT);
                        return false;
                    }else if (!pwd.equals(etPasswordSure.getText().toString().trim())){
                        ContextHelper.showToast(res.getString(R.string.password_must_match),Toast.LENGTH_SHORT);
                        return false;
                    }
                }
                return true;
            }
        }
        // Every toast branch that does not return ends here, so every failed check yields false.
        return false;
    }

    /**
     * clearText true shows the "see" icon for visible text; false shows the "hide" icon.
     */
    private void setPasswordIconState(ImageView ivPassword,boolean clearText){
        ivPassword.setImageResource(clearText?
                R.drawable.ic_setting_see_password
                :
                R.drawable.ic_setting_hide_password);
    }

    /**
     * Checks the area code and then the number, toasting the first missing one; otherwise the
     * presenter is asked to send a code. Unlike submitPhoneBinding, no progress is shown here.
     */
    private void requestVerifyCode () {
        String country = "" + areaCodeController.getSelection().countryCode;
        String phoneNumber = areaCodeController.getSelection().nationalNumber;
        if (TextUtils.isEmpty(country)){
            ContextHelper.showToastFromResource(R.string.please_select_area_code,Toast.LENGTH_SHORT);
        }else if (TextUtils.isEmpty(phoneNumber)){
            ContextHelper.showToastFromResource(R.string.certification_phone_hint,Toast.LENGTH_SHORT);
        }else {
            // The button itself goes to the presenter, and onDestroyView sets it enabled again
            // when the view goes away.
            presenter.showPrompt(tvGetVerify,country, phoneNumber,null,null);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvGetVerify){
            requestVerifyCode();
        }else if (id == R.id.tvConfirmPwd){
            if (type == 0){
                // phone
                submitPhoneBinding();
            }else {
                // The email flow sends the trimmed email and the password as typed, with no field
                // checks here, after showing progress.
                String mail = etVerifiedCodeOrEmail.getText().toString().trim();
                progress(true);
                presenter.showNotice(mail,etPassword.getText().toString());
            }
        }else if (id == R.id.ivPassword){
            // The toggle compares the exact input type. Only plain text with the password
            // variation switches to visible text; every other type falls back to the hidden
            // password type. Moving the selection to the end keeps the cursor after the last
            // character once the input type is replaced.
            if (etPassword.getInputType() == (InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD)){
                setPasswordIconState(ivPassword,true);
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                Editable etext = etPassword.getText();
                Selection.setSelection(etext, etext.length());
            }else {
                setPasswordIconState(ivPassword,false);
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                Editable etext = etPassword.getText();
                Selection.setSelection(etext, etext.length());
            }
        }else if (id == R.id.ivPasswordSure){
            // Same toggle for the confirmation field, with its own icon and input type.
            if (etPasswordSure.getInputType() == (InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD)){
                setPasswordIconState(ivPasswordSure,true);
                etPasswordSure.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                Editable etext = etPasswordSure.getText();
                Selection.setSelection(etext, etext.length());
            }else {
                setPasswordIconState(ivPasswordSure,false);
                etPasswordSure.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                Editable etext = etPasswordSure.getText();
                Selection.setSelection(etext, etext.length());
            }
        }
    }

    /**
     * Checks the area code, the number and the SMS code in that order, toasting the first one
     * missing. The password itself is not checked here. After the checks pass, progress is shown
     * and the password is sent encrypted with SecurityHelper's default key, untrimmed.
     */
    private void submitPhoneBinding () {
        String country = "" + areaCodeController.getSelection().countryCode;
        String phoneNumber = areaCodeController.getSelection().nationalNumber;
        String verifiedNumber = etVerifiedCodeOrEmail.getText().toString().trim();
        if (TextUtils.isEmpty(country)){
            ContextHelper.showToastFromResource(R.string.please_select_area_code,Toast.LENGTH_SHORT);
        }else if (TextUtils.isEmpty(phoneNumber)){
            ContextHelper.showToastFromResource(R.string.certification_phone_hint,Toast.LENGTH_SHORT);
        }else if (TextUtils.isEmpty(verifiedNumber)){
            ContextHelper.showToastFromResource(R.string.certification_sms_hint,Toast.LENGTH_SHORT);
        }else {
            progress(true);
            presenter.showDialog(country,phoneNumber,verifiedNumber,SecurityHelper.encryptWithDefaultKey(etPassword.getText().toString()));
        }
    }

    /**
     * Result of the phone binding. On success it toasts, sets RESULT_OK and closes the activity,
     * unless the fragment is detached. On failure the module must be an EmptyModule so its message
     * can be toasted.
     */
    @Override
    public void onModuleChanged(BaseModule module) {
        if (HttpStatusHelp.isSuccess(module)){
            ActivityPhone activity = (ActivityPhone) getActivity();
            if(activity == null)return;
            ContextHelper.showToast(getResources().getString(R.string.bind_phone_successfully),Toast.LENGTH_SHORT);
            activity.setResult(Activity.RESULT_OK);
            activity.finishWithTransition();
        }else {
            EmptyModule data = (EmptyModule) module;
            ContextHelper.showToast(data.getMsg(),Toast.LENGTH_SHORT);
        }
    }

    /**
     * Only failures need feedback here. A success changes nothing on screen.
     */
    @Override
    public void onModuleLoaded(BaseModule module) {
        if (!HttpStatusHelp.isSuccess(module)){
            EmptyModule data = (EmptyModule) module;
            ContextHelper.showToast(data.getMsg(),Toast.LENGTH_SHORT);
        }
    }

    /**
     * An empty message does nothing. The tag lookup keeps repeated errors from stacking dialogs: a
     * new one is created only when none with "dialog_web_code" is attached. The new dialog gets a
     * SendCodeCallback holding the area code and number selected at that moment.
     */
    @Override
    public void showError(String message) {
        if (!TextUtils.isEmpty(message)){
            TransparentWebViewDialog dialog = (TransparentWebViewDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_web_code");
            if (dialog == null){
                dialog = TransparentWebViewDialog.newInstance(message);
                String country = "" + areaCodeController.getSelection().countryCode;
                String phoneNumber = areaCodeController.getSelection().nationalNumber;
                dialog.setListener(new SendCodeCallback(this,country,phoneNumber));
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(),dialog,"dialog_web_code");
            }
        }
    }

    /**
     * Success in the email flow closes this fragment and shows the email-verification screen with
     * the trimmed email and password. Both steps go through one transaction taken from the
     * activity's fragment manager.
     */
    @Override
    public void onModuleSaved(BaseModule module) {
        if (HttpStatusHelp.isSuccess(module)){
            ActivityPhone activity = (ActivityPhone) getActivity();
            if (activity == null)return;
            FragmentManager childFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            activity.closeCurrentFragment(transaction);
            activity.showVerifyEmail(transaction, etVerifiedCodeOrEmail.getText().toString().trim(), etPassword.getText().toString().trim());
        }else {
            EmptyModule data = (EmptyModule) module;
            ContextHelper.showToast(data.getMsg(),Toast.LENGTH_SHORT);
        }
    }

    /**
     * The presenter builds the timer; this only starts it.
     */
    @Override
    public void setCountdownTimer(CountDownTimer timer) {
        timer.start();
    }

    /**
     * Cancels pending presenter work when the view is torn down, and sets tvGetVerify enabled so
     * it is not left disabled.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null){
            presenter.cancel();
        }
        tvGetVerify.setEnabled(true);
    }
}
