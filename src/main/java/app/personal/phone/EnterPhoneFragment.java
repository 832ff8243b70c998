/*
 * Second step of changing the phone number: it shows the new number from the arguments, requests a
 * verification code through the PromptView presenter, and submits the code. onViewReady() reads
 * Code and Phone into fields that onGetCode(), onConfirm() and the success dialog all use, so the
 * number sent is always the argument value. The presenter reports back through onModuleLoaded()
 * and onModuleChanged(). bindPresenter() or setPresenter() must run before onViewReady(), which
 * calls presenter.bindTextView().
 */
package app.personal.phone;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.ErrorModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.TransparentWebViewDialog;
import com.daltador.alive.ui.fragments.SettingsParentFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityPhone;
import com.daltador.alive.ui.personal_center.view.PasswordItem;

import app.dialog.MobileVerifySuccessDialog;
import app.profile.view.CountdownView;
import app.profile.view.PromptView;

public class EnterPhoneFragment extends ViewFragmentBase implements CountdownView, View.OnClickListener {

    private ControlTextView confirmButton;
    private PasswordItem mobileInput;
    private PasswordItem codeInput;
    private ControlTextView getCodeButton;

    private PromptView presenter;
    /**
     * code and phone come from the arguments and are not reread from mobileInput.
     */
    private String code;
    private String phone;
    private ActivityPhone activity;


    public static EnterPhoneFragment newInstance(String personalMobileOrEmail, String code, String phone) {
        Bundle args = new Bundle();
        args.putString("PersonalMobileOrEmail", personalMobileOrEmail);
        args.putString("Code", code);
        args.putString("Phone", phone);
        EnterPhoneFragment fragment = new EnterPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_personal_setting_enter_phone;
    }

    @Override
    protected void initControls(View container) {
        mobileInput = container.findViewById(R.id.piMobile);
        codeInput = container.findViewById(R.id.piVerifyCode);
        getCodeButton = container.findViewById(R.id.tvGetVerify);
        confirmButton = container.findViewById(R.id.tvConfirmPwd);
    }

    public void bindPresenter(PromptView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(presenter);
    }

    @Override
    protected void onViewReady() {
        // Stops silently without a host activity or arguments, leaving no click listeners
        // attached.
        activity = (ActivityPhone) getActivity();
        if (activity == null) return;
        if (getArguments() == null) return;
        getArguments().getString("PersonalMobileOrEmail");
        phone = getArguments().getString("Phone");
        code = getArguments().getString("Code");
        // Displays "+44 1234" for code "44" and phone "1234".
        mobileInput.setInputText("+" + code + " " + phone)
                .setInputEnabled(true)
                .setInputType(InputType.TYPE_CLASS_TEXT);
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        getCodeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        presenter.bindTextView(getCodeButton);
    }

    /**
     * Replaces the arguments and reruns onViewReady(), which re-reads the number, reattaches the
     * listeners and binds getCodeButton to the presenter again.
     */
    public void reload(Bundle args) {
        setArguments(args);
        onViewReady();
    }

    @Override
    public void showLoading() {
        progress(false);
    }


    /**
     * Both checks use the argument values. On success, getCodeButton is handed to the presenter
     * with the number and two null extras.
     */
    private void onGetCode() {
        if (TextUtils.isEmpty(code)) {
            ContextHelper.showToastFromResource(R.string.please_select_area_code, Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(phone)) {
            ContextHelper.showToastFromResource(R.string.certification_phone_hint, Toast.LENGTH_SHORT);
        } else {
            presenter.showPrompt(getCodeButton, code, phone, null, null);
        }
    }

    private void onConfirm() {
        String code = this.code;
        String phone = this.phone;
        String verifyCode = codeInput.getEtText();
        if (TextUtils.isEmpty(code)) {
            ContextHelper.showToastFromResource(R.string.please_select_area_code, Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(phone)) {
            ContextHelper.showToastFromResource(R.string.certification_phone_hint, Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(verifyCode)) {
            ContextHelper.showToastFromResource(R.string.certification_sms_hint, Toast.LENGTH_SHORT);
        } else {
            // progress(true) is called only once all three values are present.
            progress(true);
            presenter.showSuccess(code, phone, verifyCode);

        }
    }

    private void onDialogDismissed() {
        presenter.dismiss();
    }

    @Override
    public void onModuleChanged(BaseModule module) {
        if (HttpStatusHelp.isSuccess(module)) {
            // The cast requires an ActivityPhone host; without an activity no dialog is shown.
            ActivityPhone activity = (ActivityPhone) getActivity();
            if (activity == null) return;

            // The dialog is not cancelable, and its action listener ends the flow through
            // presenter.dismiss().
            final MobileVerifySuccessDialog dialog = MobileVerifySuccessDialog.newInstance("+" + code + " " + phone);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, null);
            dialog.withCancelable(false);
            dialog.setActionListener(() -> onDialogDismissed());
        } else {
            // A failed module must be an EmptyModule for the cast to succeed.
            EmptyModule emptyModule = (EmptyModule) module;
            ContextHelper.showToast(emptyModule.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onModuleLoaded(BaseModule module) {
        // Success needs no handling here. Ret 9 with a non-empty url opens a web dialog, ret 9
        // without one does nothing, and other codes show the server message.
        if (!HttpStatusHelp.isSuccess(module)) {
            if (module.getRet() == 9) {
                ErrorModule emptyModule = (EmptyModule) module;
                if (!TextUtils.isEmpty(emptyModule.getOther().getUrl())) {
                    TransparentWebViewDialog fd = (TransparentWebViewDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_web_code");
                    // The tag keeps a second web dialog from opening while one is present.
                    if (fd != null) return;
                    TransparentWebViewDialog webViewDialog = TransparentWebViewDialog.newInstance(emptyModule.getOther().getUrl());
                    webViewDialog.setListener(new EnterPhoneWebCodeCallback(this));
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), webViewDialog, "dialog_web_code");
                }
            } else {
                EmptyModule emptyModule = (EmptyModule) module;
                ContextHelper.showToast(emptyModule.getMsg(), Toast.LENGTH_SHORT);
            }

        }
    }

    @Override
    public void setCountdownTimer(CountDownTimer timer) {
        // The timer is started as soon as it is handed over.
        timer.start();
    }

    @Override
    public void startCountdown() {
        (getHostCallbacks()).onSettingsClosed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvGetVerify) {
            onGetCode();
        } else if (id == R.id.tvConfirmPwd) {
            onConfirm();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requires a bound presenter. getCodeButton is re-enabled so it is not left disabled once
        // the view is torn down.
        presenter.cancel();
        getCodeButton.setEnabled(true);
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((PromptView) presenter);
    }

    @Override
    public SettingsParentFragment.SettingsParentListener getHostCallbacks() {
        // The cast throws ClassCastException if the host callbacks are not a
        // SettingsParentListener.
        return ((SettingsParentFragment.SettingsParentListener) super.getHostCallbacks());
    }
}
