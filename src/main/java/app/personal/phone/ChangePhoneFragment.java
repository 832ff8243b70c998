/*
 * Screen for replacing the bound phone number or email, chosen by the Type argument: 0 means phone
 * and any other value means email. onViewReady() reads the arguments and shapes the form, clicks
 * are forwarded to the ProfileEditView presenter, and the presenter reports back through the
 * ModuleLoadView callbacks. isLoading() validates the input, onLoadFailed() asks the user to
 * confirm the target, and onConfirm() sends it. onModuleLoaded() or onModuleSaved() then moves the
 * hosting ActivityPhone to the code-entry or email-verification step in one fragment transaction.
 * The presenter must be bound before any click or callback arrives.
 */
package app.personal.phone;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.ErrorModule;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.TransparentWebViewDialog;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityPhone;
import com.daltador.alive.ui.personal_center.view.PasswordItem;

import app.profile.phone.PhonePickerController;
import app.profile.view.ModuleLoadView;
import app.profile.view.ProfileEditView;

public class ChangePhoneFragment extends ViewFragmentBase implements ModuleLoadView, View.OnClickListener{

    private TextView confirmButton;

    private TextView declareText;
    private RelativeLayout areaCodeLayout;
    private PasswordItem emailInput;
    private PasswordItem emailPasswordInput;

    /**
     * code and phone hold the parts of the current number from the arguments; type selects the
     * phone or email form.
     */
    private String code;
    private String phone;
    private int type;

    private PhonePickerController areaPicker;
    private ProfileEditView presenter;

    /**
     * The local code shadows the field: it is the picker's selected country code, not the bound
     * one. Only the email branch calls progress(true) before sending.
     */
    private void onConfirm(DialogInterface dialog, int which) {
        if (type == 0) {
            String code = areaPicker.getSelection().countryCode + "";
            String mobile = areaPicker.getSelection().nationalNumber;
            presenter.showDetails(code, mobile, null, null);
        } else {
            progress(true);
            presenter.showMessage(emailInput.getEtText(), emailPasswordInput.getEtText());
        }
    }

    private static void onCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static ChangePhoneFragment newInstance(int type, String personalMobileOrEmail, String code, String phone) {
        Bundle args = new Bundle();
        args.putInt("Type", type);
        args.putString("PersonalMobileOrEmail", personalMobileOrEmail);
        args.putString("Code", code);
        args.putString("Phone", phone);
        ChangePhoneFragment fragment = new ChangePhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void showLoading() {
        progress(false);
    }


    @Override
    public void onLoadFailed() {
        final Context activity = getActivity();
        // No dialog is shown when getActivity() returns null.
        if (activity == null) return;

        String confirm = activity.getResources().getString(R.string.confirm);
        String cancel = activity.getResources().getString(R.string.app_cancel);
        String title = type == 0 ? activity.getResources().getString(R.string.confirm_phonenum) : activity.getResources().getString
                (R.string.confirm_email);
        // Phone mode shows the picker's display string after the prompt, and email mode shows the
        // text typed into emailInput.
        String message = type == 0 ? activity.getResources().getString(R.string.we_will_send_mobile)
                + areaPicker.getSelection().toDisplayString() : activity.getResources().getString(R.string.we_will_send_email) + emailInput
                .getEtText();

        // Confirm leads to onConfirm(); cancel only dismisses the dialog.
        Dialogs.createMessageDialog(activity, title,
                message,
                confirm,
                (dialog, which) -> onConfirm(dialog, which),
                null,
                null,
                cancel,
                (dialog, which) -> onCancel(dialog, which));

    }


    @Override
    public void onModuleLoaded(BaseModule module) {
        // The cast requires the fragment to be hosted by ActivityPhone; any other host throws
        // ClassCastException.
        ActivityPhone context = (ActivityPhone) getActivity();
        if (context == null) return;
        if (HttpStatusHelp.isSuccess(module)) {
            String areaCode = areaPicker.getSelection().countryCode + "";
            String mobile = areaPicker.getSelection().nationalNumber;
            FragmentTransaction transaction = context.getSupportFragmentManager()
                    .beginTransaction();

            context.closeCurrentFragment(transaction);
            // Closing and showing happen in the same transaction. The combined number is the area
            // code followed by the mobile, so "44" and "1234" give "441234".
            context.showEnterCode(transaction, areaCode + mobile, areaCode, mobile);
        } else {
            // A failed module must be an EmptyModule for either cast to succeed. Ret 9 with a url
            // opens a web dialog; ret 9 with an empty url does nothing.
            if (module.getRet() == 9) {
                ErrorModule emptyModule = (EmptyModule) module;
                if (!TextUtils.isEmpty(emptyModule.getOther().getUrl())) {
                    TransparentWebViewDialog fd = (TransparentWebViewDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_web_code");
                    // The "dialog_web_code" tag keeps a second dialog from opening while one is
                    // present.
                    if (fd != null) return;
                    TransparentWebViewDialog webViewDialog = TransparentWebViewDialog.newInstance(emptyModule.getOther().getUrl());
                    String areaCode = areaPicker.getSelection().countryCode + "";
                    String mobile = areaPicker.getSelection().nationalNumber;
                    // The listener captures the area code and mobile as selected at this moment.
                    webViewDialog.setListener(new ChangePhoneWebCodeCallback(this, areaCode, mobile));
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), webViewDialog, "dialog_web_code");
                }
            } else {
                EmptyModule emptyModule = (EmptyModule) module;
                ContextHelper.showToast(emptyModule.getMsg(), Toast.LENGTH_SHORT);
            }

        }

    }

    @Override
    public void hideLoading() {
    }

    /**
     * Receives the result of the email path: on success this screen is replaced with email
     * verification, passing on the typed email and password.
     */
    @Override
    public void onModuleSaved(BaseModule module) {
        ActivityPhone context = (ActivityPhone) getActivity();
        if (context == null) return;
        if (HttpStatusHelp.isSuccess(module)) {
            FragmentTransaction transaction = context.getSupportFragmentManager()
                    .beginTransaction();
            context.closeCurrentFragment(transaction);
            context.showVerifyEmail(transaction, emailInput.getEtText(), emailPasswordInput.getEtText());
        } else {
            EmptyModule emptyModule = (EmptyModule) module;
            ContextHelper.showToast(emptyModule.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public boolean isLoading() {
        // Returns true only when the input may be sent. Each rejected case shows a toast, except a
        // missing activity or an empty bound value, which both return false silently.
        if (getActivity() == null) return false;
        String old = getArguments().getString("PersonalMobileOrEmail");
        if (TextUtils.isEmpty(old)) return false;
        if (type == 0) {
            String code = areaPicker.getSelection().countryCode + "";
            String mobile = areaPicker.getSelection().nationalNumber;
            if (TextUtils.isEmpty(code)) {
                ContextHelper.showToastFromResource(R.string.please_select_area_code, Toast.LENGTH_SHORT);
            } else if (TextUtils.isEmpty(mobile)) {
                ContextHelper.showToastFromResource(R.string.enter_your_mobile_number, Toast.LENGTH_SHORT);
            } else if (!old.equals(code + mobile)) {
                return true;
            } else {
                ContextHelper.showToastFromResource(R.string.replacement_number_cannot_same_as_bound_number, Toast.LENGTH_SHORT);
            }
        } else {
            String email = emailInput.getEtText();
            String password = emailPasswordInput.getEtText();
            if (TextUtils.isEmpty(email)) {
                ContextHelper.showToastFromResource(R.string.please_input_email, Toast.LENGTH_SHORT);
            } else if (TextUtils.isEmpty(password)) {
                ContextHelper.showToastFromResource(R.string.enter_a_password2, Toast.LENGTH_SHORT);
            } else if (!email.equals(old)) {
                return true;
            } else {
                ContextHelper.showToastFromResource(R.string.replacement_email_cannot_same_as_bound_email, Toast.LENGTH_SHORT);
            }
        }
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_personal_setting_change_phone;
    }

    @Override
    protected void initControls(View container) {
        areaPicker = new PhonePickerController(container,getAccountSession());
        declareText = container.findViewById(R.id.tvDeclare);
        areaCodeLayout = container.findViewById(R.id.rlAreaCode);
        confirmButton = container.findViewById(R.id.tvConfirmPwd);
        emailInput = container.findViewById(R.id.piEmail);
        emailPasswordInput = container.findViewById(R.id.piEmailPassword);
    }

    @Override
    protected void onViewReady() {
        // Returns before any listener is attached when the arguments or getActivity() are missing.
        if (getArguments() == null || getActivity() == null) return;
        code = getArguments().getString("Code");
        phone = getArguments().getString("Phone");
        type = getArguments().getInt("Type");
        // old is the bound phone or email. It is shown as is only in email mode; phone mode
        // rebuilds the text from Code and Phone.
        String old = getArguments().getString("PersonalMobileOrEmail");
        if (type == 0) {
            String phoneNumber = code + " " + phone;
            declareText.setText(ContextHelper.getString(R.string.fragment_change_mobile_number) + "+" + phoneNumber);
            // Falls back to 0 when the Code argument is null or not a whole number, and the picker
            // is prefilled with that value.
            int code = 0;
            try {
                code = Integer.parseInt(this.code);
            }catch (Exception ignored){
            }
            Bundle bundle = new Bundle();
            bundle.putInt("Code", code);
            areaPicker.prefillFromAccount(bundle);
        } else {
            declareText.setText(getActivity().getResources().getString(R.string.fragment_change_email) + old);
            areaCodeLayout.setVisibility(View.GONE);

            emailInput.setVisibility(View.VISIBLE);
            emailInput.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
            // Integer.MAX_VALUE removes any practical length limit on the email.
            emailInput.setInputLimit(Integer.MAX_VALUE);

            emailPasswordInput.setVisibility(View.VISIBLE);
        }
        confirmButton.setOnClickListener(this);
    }


    public void bindPresenter(ProfileEditView presenter) {
        this.presenter = presenter;
        // addObserver ties the presenter to this fragment's lifecycle, so it must be a
        // LifecycleObserver.
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvAreaCode || id == R.id.ivArea) {
            presenter.cancelLoading();
        } else if (id == R.id.tvConfirmPwd) {
            presenter.hideDialog();
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws if the object given is not a ProfileEditView.
        bindPresenter((ProfileEditView) presenter);
    }
}
